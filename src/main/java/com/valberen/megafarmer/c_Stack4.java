/*
 * Growable array of c_DataBuffer entries that can be counted, pushed onto and enumerated.
 */
package com.valberen.megafarmer;

class c_Stack4 extends Object{
	c_DataBuffer[] m_data;
	int m_length;
	static c_DataBuffer m_NIL;
	public final c_Stack4 m_Stack_new(){
		return this;
	}
	{
		m_data=new c_DataBuffer[0];
		m_length=0;
	}
	public final int p_Length(){
		return m_length;
	}
	/**
	 * When full, capacity becomes m_length*2+10: 0, then 10, 30, 70.
	 */
	public final int p_Push10(c_DataBuffer t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_DataBuffer[])bb_std_lang.resize(m_data,m_length*2+10,c_DataBuffer.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
		return 0;
	}
	/**
	 * Hands this stack to a new c_Enumerator3.
	 */
	public final c_Enumerator3 p_ObjectEnumerator(){
		return (new c_Enumerator3()).m_Enumerator_new(this);
	}
}
