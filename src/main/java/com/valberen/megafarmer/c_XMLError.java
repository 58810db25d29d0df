package com.valberen.megafarmer;

/**
 * Result of g_ParseXML: m_error is set when the text could not be parsed, with a message and the
 * 1-based line where parsing stopped.
 */
class c_XMLError extends Object{
	boolean m_error;
	String m_message;
	int m_line;
	public final c_XMLError m_XMLError_new(){
		return this;
	}
	{
		m_error=false;
		m_message="";
		m_line=0;
	}
}
