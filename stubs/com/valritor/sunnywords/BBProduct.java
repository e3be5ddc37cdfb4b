package com.valritor.sunnywords;

/** Stands in for the app store's native product record (filled in by BBMonkeyStore). */
class BBProduct{
	String price="";
	boolean owned=false;
	String identifier="";
}
