package com.valberen.megafarmer;

/**
 * One name and value pair of a c_ConfigNode.
 */
class c_ConfigAttribute extends Object{
	String m_name;
	String m_value;
	public final c_ConfigAttribute m_ConfigAttribute_new(String t_name,String t_value){
		this.m_name=t_name;
		this.m_value=t_value;
		return this;
	}
	{
		m_name="";
		m_value="";
	}
	public final int p_SetValue2(String t_value){
		this.m_value=t_value;
		return 0;
	}
}
