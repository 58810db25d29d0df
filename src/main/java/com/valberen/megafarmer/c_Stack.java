/*
 * Growable array of c_DisplayMode entries, filled by Push and copied out by ToArray.
 */
package com.valberen.megafarmer;

class c_Stack extends Object{
	c_DisplayMode[] m_data;
	int m_length;
	public final c_Stack m_Stack_new(){
		return this;
	}
	{
		m_data=new c_DisplayMode[0];
		m_length=0;
	}
	public final int p_Push(c_DisplayMode t_value){
		// When full, capacity becomes m_length*2+10: 0, then 10, 30, 70.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_DisplayMode[])bb_std_lang.resize(m_data,m_length*2+10,c_DisplayMode.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
		return 0;
	}
	/**
	 * Copies only the first m_length entries, so spare capacity is left out.
	 */
	public final c_DisplayMode[] p_ToArray(){
		c_DisplayMode[] t_t=new c_DisplayMode[m_length];
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			t_t[t_i]=m_data[t_i];
		}
		return t_t;
	}
}
