package com.valritor.sunnywords;

/**
 * Receives store results; t_result is 0 success, 2 cancelled, 4 error.
 */
interface c_IPurchaseListener{
	/**
	 * Of the codes listed above, only t_result 0 means success.
	 */
	void p_onPurchaseComplete(int t_result,c_Product t_product,int t_remain,String t_receipt);
	void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products);
}
