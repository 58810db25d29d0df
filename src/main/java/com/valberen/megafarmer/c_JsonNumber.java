package com.valberen.megafarmer;

/**
 * Keeps the number as the text it was read from, so it is written back unchanged.
 */
class c_JsonNumber extends c_JsonValue{
	static c_JsonNumber m__zero;
	String m__data;
	public final c_JsonNumber m_JsonNumber_new(String t_data){
		super.m_JsonValue_new();
		this.m__data=t_data;
		return this;
	}
	{
		m__data="0";
	}
	public final String p_ToJson(){
		return m__data;
	}
}
