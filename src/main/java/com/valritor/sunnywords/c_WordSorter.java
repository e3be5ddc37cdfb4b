/*
 * Orders word data by the length of the cleaned word, shorter first; equal lengths compare as
 * zero.
 */
package com.valritor.sunnywords;

class c_WordSorter extends c_IComparator{
	public final c_WordSorter m_WordSorter_new(){
		super.m_IComparator_new();
		return this;
	}
	public final int p_Compare3(Object t_first,Object t_second){
		c_WordData t_word1=bb_std_lang.as(c_WordData.class,t_first);
		c_WordData t_word2=bb_std_lang.as(c_WordData.class,t_second);
		return t_word1.m_word.length()-t_word2.m_word.length();
	}
}
