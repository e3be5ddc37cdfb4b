/*
 * Holds the shared c_PurchaseManager, which bb_.bbInit sets back to null.
 */
package com.valritor.sunnywords;

class bb_purchasemanager{
	static c_PurchaseManager g_purchaseManager;
}
