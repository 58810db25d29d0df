/*
 * Growable array of c_Product entries that can be counted, pushed onto and copied out.
 */
package com.valberen.megafarmer;

class c_Stack2 extends Object{
	c_Product[] m_data;
	int m_length;
	static c_Product m_NIL;
	public final c_Stack2 m_Stack_new(){
		return this;
	}
	{
		m_data=new c_Product[0];
		m_length=0;
	}
	public final int p_Length(){
		return m_length;
	}
	/**
	 * When full, capacity becomes m_length*2+10: 0, then 10, 30, 70.
	 */
	public final int p_Push4(c_Product t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_Product[])bb_std_lang.resize(m_data,m_length*2+10,c_Product.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
		return 0;
	}
	/**
	 * Copies only the first m_length entries, so spare capacity is left out.
	 */
	public final c_Product[] p_ToArray(){
		c_Product[] t_t=new c_Product[m_length];
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			t_t[t_i]=m_data[t_i];
		}
		return t_t;
	}
}
