/*
 * Holds the shared c_ParseClientLite, which bb_.bbInit sets back to null.
 */
package com.valritor.sunnywords;

class bb_parselite{
	static c_ParseClientLite g_parseClientLite;
}
