package com.valberen.megafarmer;

/**
 * Thrown by bb_json.g_ThrowError when JSON text cannot be parsed.
 */
class c_JsonError extends ThrowableObject{
	public final c_JsonError m_JsonError_new(){
		return this;
	}
}
