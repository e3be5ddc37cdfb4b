package com.valritor.sunnywords;

class c_ArrayUtil2{
	/**
	 * Same length and the same value at every index.
	 */
	public static boolean m_areEqual(int[] t_a,int[] t_b){
		// Both arrays must be non-null; two empty arrays are equal.
		if(t_a.length!=t_b.length){
			return false;
		}
		for(int t_i=0;t_i<t_a.length;t_i=t_i+1){
			if(t_a[t_i]!=t_b[t_i]){
				return false;
			}
		}
		return true;
	}
}
