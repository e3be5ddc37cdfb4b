/*
 * Callback asked to show the purchase dialog for a given currency id.
 */
package com.valritor.sunnywords;

interface c_ICoinCounterCallback{
	void p_showPurchaseDialog(int t_currencyId);
}
