package com.valritor.sunnywords;

/**
 * Growing stack of products; m_data holds m_length items from the bottom up.
 */
class c_Stack3{
	c_Product[] m_data=new c_Product[0];
	int m_length=0;
	public final c_Stack3 m_Stack_new(){
		return this;
	}
	public final void p_Push(c_Product t_value){
		if(m_length==m_data.length){
			// Capacity grows 0, 8, 24, 56 and so on, which keeps pushes cheap on average.
			c_Product[] t_grown=new c_Product[m_length*2+8];
			System.arraycopy(m_data,0,t_grown,0,m_length);
			m_data=t_grown;
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final int p_Length2(){
		return m_length;
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return new c_Enumerator2().m_Enumerator_new(this);
	}
}
