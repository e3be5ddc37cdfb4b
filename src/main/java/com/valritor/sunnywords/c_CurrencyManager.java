package com.valritor.sunnywords;

/**
 * Balances of currency 0 (coins) and currency 1 (the regenerating bonus currency), kept in the
 * shared preferences under "balance<id>", and the table of SKUs sold for each currency.
 */
class c_CurrencyManager{
	static int m_HINT_COST_LETTER=10;
	static int m_HINT_COST_WORD=30;
	static int m_HINT_COST_MARKER=20;
	/**
	 * Balance of a player who has nothing stored yet, per currency.
	 */
	int[] m_startBalance=new int[]{100,c_BonusManager.m_MAX_REGENERATION_BALANCE};
	/**
	 * SKU names per currency; the full id is p_SKUPrefix() plus the name.
	 */
	String[][] m_skuName=null;
	String[][] m_skuPrice=null;
	int[][] m_skuQuantity=null;
	public final c_CurrencyManager m_CurrencyManager_new(){
		// The three tables run in parallel: the same currency and index give one product's name,
		// price and quantity. Currency 1 sells nothing, so p_getSkuCurrencyId never returns 1.
		m_skuName=new String[][]{new String[]{"coins_100","coins_300","coins_1000"},new String[]{}};
		m_skuPrice=new String[][]{new String[]{"$0.99","$2.49","$6.99"},new String[]{}};
		m_skuQuantity=new int[][]{new int[]{100,300,1000},new int[]{}};
		return this;
	}
	public final String p_SKUPrefix(){
		return bb_globals.g_packageId[1]+".";
	}
	public final int p_getBalance(int t_currencyId){
		return bb_director.g_sharedPreferences.p_GetItem3("balance"+String.valueOf(t_currencyId),m_startBalance[t_currencyId]);
	}
	public final void p_setBalance(int t_currencyId,int t_value){
		bb_director.g_sharedPreferences.p_AddPrim2("balance"+String.valueOf(t_currencyId),t_value);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public final void p_addToBalance(int t_currencyId,int t_amount){
		// The sum is written and committed at once by p_setBalance.
		p_setBalance(t_currencyId,p_getBalance(t_currencyId)+t_amount);
	}
	public final String p_getSku(int t_currencyId,int t_index){
		return p_SKUPrefix()+m_skuName[t_currencyId][t_index];
	}
	public final boolean p_isValidCurrency(int t_currencyId){
		// Validity follows the SKU table's length, so currency 1 counts as valid even with no
		// SKUs.
		return t_currencyId>=0 && t_currencyId<bb_std_lang.length(m_skuName);
	}
	/**
	 * Currency selling the SKU, or -1 when no currency sells it.
	 */
	public final int p_getSkuCurrencyId(String t_sku){
		for(int t_c=0;t_c<bb_std_lang.length(m_skuName);t_c=t_c+1){
			for(int t_i=0;t_i<bb_std_lang.length(m_skuName[t_c]);t_i=t_i+1){
				if(t_sku.equals(p_getSku(t_c,t_i))){
					return t_c;
				}
			}
		}
		return -1;
	}
	/**
	 * Index of the SKU within its currency's table, or -1 when unknown.
	 */
	public final int p_getSkuIndex(String t_sku){
		int t_c=p_getSkuCurrencyId(t_sku);
		if(t_c<0){
			return -1;
		}
		// The search runs again within the currency found, comparing full prefixed ids.
		for(int t_i=0;t_i<bb_std_lang.length(m_skuName[t_c]);t_i=t_i+1){
			if(t_sku.equals(p_getSku(t_c,t_i))){
				return t_i;
			}
		}
		return -1;
	}
}
