/*
 * Registers every SKU of every currency with the store at construction, then looks up each
 * purchase by identifier before buying it and notifying the scene.
 */
package com.valritor.sunnywords;

/**
 * Sends purchases of the currency manager's SKUs to the store and reports each result to the
 * current scene when it is a c_IPurchaseListener: 0 paid (credited first through the data
 * processor), 2 cancelled, 4 unknown SKU.
 */
class c_PurchaseManager{
	c_IPurchaseDataProcessor m_processor=null;
	BBMonkeyStore m_store=new BBMonkeyStore();
	c_Stack3 m_products=new c_Stack3().m_Stack_new();
	public final c_PurchaseManager m_PurchaseManager_new(c_IPurchaseDataProcessor t_processor){
		m_processor=t_processor;
		c_CurrencyManager t_cm=bb_.g_currencyManager;
		for(int t_c=0;t_c<bb_std_lang.length(t_cm.m_skuPrice);t_c=t_c+1){
			for(int t_i=0;t_i<bb_std_lang.length(t_cm.m_skuPrice[t_c]);t_i=t_i+1){
				c_Product t_product=new c_Product().m_Product_new();
				m_store.OpenProduct(t_product,t_cm.p_getSku(t_c,t_i),t_cm.m_skuPrice[t_c][t_i]);
				m_products.p_Push(t_product);
			}
		}
		return this;
	}
	/**
	 * Linear scan of the registered products; null when no identifier matches.
	 */
	public final c_Product p_getProduct(String t_sku){
		c_Enumerator2 t_enumerator=m_products.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_Product t_product=t_enumerator.p_NextObject();
			if(t_product.p_Identifier().equals(t_sku)){
				return t_product;
			}
		}
		return null;
	}
	public final void p_sendPurchaseRequest(String t_sku){
		c_Product t_product=p_getProduct(t_sku);
		// Stays 4 when the SKU is unknown; the listener then gets a null product and an empty
		// receipt.
		int t_result=4;
		String t_receipt="";
		if(t_product!=null){
			t_receipt=m_store.BuyProduct(t_product);
			// A null receipt counts as cancelled and is replaced by an empty one, so the listener
			// never receives null.
			if(t_receipt!=null){
				// Credited before the listener is told, so crediting happens before the scene
				// reacts.
				m_processor.p_savePurchase(t_product,1);
				t_result=0;
			}else{
				t_receipt="";
				t_result=2;
			}
		}
		c_IPurchaseListener t_listener=bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_currentScene);
		if(t_listener!=null){
			t_listener.p_onPurchaseComplete(t_result,t_product,bb_.g_currencyManager.p_getSkuIndex(t_sku),t_receipt);
		}
	}
}
