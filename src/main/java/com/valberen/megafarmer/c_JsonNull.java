/*
 * JSON null value whose p_ToJson always writes the literal null.
 */
package com.valberen.megafarmer;

class c_JsonNull extends c_JsonValue{
	static c_JsonNull m__instance;
	public final c_JsonNull m_JsonNull_new(){
		super.m_JsonValue_new();
		return this;
	}
	public final String p_ToJson(){
		return "null";
	}
}
