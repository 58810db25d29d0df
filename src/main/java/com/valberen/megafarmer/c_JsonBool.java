/*
 * JSON boolean value: p_ToJson writes the literal true or false from m__data, which starts as
 * false until the constructor sets it.
 */
package com.valberen.megafarmer;

class c_JsonBool extends c_JsonValue{
	static c_JsonBool m__true;
	static c_JsonBool m__false;
	boolean m__data;
	public final c_JsonBool m_JsonBool_new(boolean t_data){
		super.m_JsonValue_new();
		this.m__data=t_data;
		return this;
	}
	{
		m__data=false;
	}
	public final String p_ToJson(){
		if(m__data){
			return "true";
		}
		return "false";
	}
}
