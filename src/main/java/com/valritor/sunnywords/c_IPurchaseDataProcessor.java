/*
 * Handles saving one product purchase with an amount and restoring a product array.
 */
package com.valritor.sunnywords;

interface c_IPurchaseDataProcessor{
	void p_savePurchase(c_Product t_product,int t_amount);
	void p_restorePurchases(c_Product[] t_products);
}
