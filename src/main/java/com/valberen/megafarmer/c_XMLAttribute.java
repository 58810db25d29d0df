/*
 * Holds one XML attribute as an id/value string pair, both empty until set through
 * m_XMLAttribute_new.
 */
package com.valberen.megafarmer;

class c_XMLAttribute {
	String m_id;
	String m_value;
	public c_XMLAttribute(){
		m_id="";
		m_value="";
	}
	public final c_XMLAttribute m_XMLAttribute_new(final String p_id,final String p_value){
		m_id=p_id;
		m_value=p_value;
		return this;
	}
	public final c_XMLAttribute m_XMLAttribute_new2(){
		return this;
	}
}
