package com.valberen.megafarmer;

/**
 * The root element of a parsed document. A failed parse gives an invalid one.
 */
class c_XMLDoc extends c_XMLNode{
	public final c_XMLDoc m_XMLDoc_new(String t_name){
		super.m_XMLNode_new(t_name);
		return this;
	}
	public final c_XMLDoc m_XMLDoc_new2(){
		super.m_XMLNode_new2();
		return this;
	}
}
