/*
 * Credits a completed purchase. The currency manager maps the product identifier to a currency and
 * a SKU index, that SKU's quantity is added to the balance, and shared preferences record that a
 * purchase happened. A record is then built with the market, the languages, the country, the unit
 * and whichever device fields the device-info JSON holds. That record is passed to the logger when
 * an instance exists. p_restorePurchases does nothing.
 */
package com.valritor.sunnywords;

class c_PurchaseDataProcessor implements c_IPurchaseDataProcessor{
	c_CurrencyManager m_currencyManager=null;
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new(c_CurrencyManager t_currencyManager){
		m_currencyManager=t_currencyManager;
		return this;
	}
	public final void p_savePurchase(c_Product t_product,int t_amount){
		int t_currencyId=m_currencyManager.p_getSkuCurrencyId(t_product.p_Identifier());
		if(!(m_currencyManager.p_isValidCurrency(t_currencyId))){
			bb_std_lang.print("ERROR: cannot resolve currency from "+t_product.p_Identifier());
			return;
		}
		int t_skuIndex=m_currencyManager.p_getSkuIndex(t_product.p_Identifier());
		// An identifier that cannot be resolved is printed and skipped before any change, so no
		// balance or flag is written.
		if(t_skuIndex<0 || t_skuIndex>=bb_std_lang.length(m_currencyManager.m_skuQuantity[t_currencyId])){
			bb_std_lang.print("ERROR: cannot resolve item index from "+t_product.p_Identifier());
			return;
		}
		bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
		m_currencyManager.p_setBalance(t_currencyId,m_currencyManager.p_getBalance(t_currencyId)+m_currencyManager.m_skuQuantity[t_currencyId][t_skuIndex]);
		// For currency 1, reaching the regeneration cap cancels bonus alarm 0.
		if(t_currencyId==1 && m_currencyManager.p_getBalance(t_currencyId)>=c_BonusManager.m_MAX_REGENERATION_BALANCE){
			c_BonusManager.m_cancelBonusAlarm(0);
		}
		c_JSONObject t_dict=bb_std_lang.as(c_JSONObject.class, (c_JSONData.m_ReadJSON(nuts.androidDeviceInfo())));
		c_JSONObject t_deviceInfo=new c_JSONObject().m_JSONObject_new();
		t_deviceInfo.p_AddPrim2("marketId",1);
		t_deviceInfo.p_AddPrim4("uiLang",bb_director.g_uiLanguageCode(false));
		// The unit is the product identifier with the app's package prefix removed.
		t_deviceInfo.p_AddPrim4("unit",bb_std_lang.replace(t_product.p_Identifier(),"com.valritor.sunnywords.",""));
		t_deviceInfo.p_AddPrim4("country",nuts.userCountry());
		t_deviceInfo.p_AddPrim4("lang",nuts.userLanguage());
		// Each device field is copied only when present, so a missing key is left out rather than
		// given a default.
		if(t_dict.m_values.p_Contains("sdk")){
			t_deviceInfo.p_AddPrim2("sdk",t_dict.p_GetItem3("sdk",0));
		}
		if(t_dict.m_values.p_Contains("brand")){
			t_deviceInfo.p_AddPrim4("brand",t_dict.p_GetItem2("brand",""));
		}
		if(t_dict.m_values.p_Contains("device")){
			t_deviceInfo.p_AddPrim4("device",t_dict.p_GetItem2("device",""));
		}
		if(t_dict.m_values.p_Contains("model")){
			t_deviceInfo.p_AddPrim4("model",t_dict.p_GetItem2("model",""));
		}
		if(t_dict.m_values.p_Contains("ABI")){
			t_deviceInfo.p_AddPrim4("ABI",t_dict.p_GetItem2("ABI",""));
		}
		if(t_dict.m_values.p_Contains("ABI2")){
			t_deviceInfo.p_AddPrim4("ABI2",t_dict.p_GetItem2("ABI2",""));
		}
		if(c_ParseLogger.m_instance!=null){
			c_ParseLogger.m_instance.p_log(t_deviceInfo);
		}
	}
	public final void p_restorePurchases(c_Product[] t_products){
	}
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new2(){
		return this;
	}
}
