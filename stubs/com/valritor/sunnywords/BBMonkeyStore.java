package com.valritor.sunnywords;

/** Stands in for the phone's app store: no payment can be made here, so every purchase answers unpaid. */
class BBMonkeyStore{
	/** Only a test's own call may set this; nothing else switches it. */
	private static boolean paid=false;
	private static int orders=0;

	static void answerPaidForTests(boolean b){
		paid=b;
	}

	/** Fills in the product as the store reports it. */
	void OpenProduct(BBProduct product,String identifier,String price){
		product.identifier=identifier;
		product.price=price;
		product.owned=false;
	}

	/** Returns the purchase receipt when paid, null when the purchase is cancelled (always, unless a test asked otherwise). */
	String BuyProduct(BBProduct product){
		if(!paid){
			return null;
		}
		orders+=1;
		return "order-"+orders+":"+product.identifier;
	}
}
