package com.valberen.megafarmer;

/**
 * Base of the JSON values. Each kind writes itself back as JSON text.
 */
class c_JsonValue extends Object{
	public final c_JsonValue m_JsonValue_new(){
		return this;
	}
	public String p_ToJson(){
		bb_json.g_ThrowError();
		return "";
	}
}
