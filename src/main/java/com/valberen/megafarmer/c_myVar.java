/*
 * Abstract named variable; in c_myVarsystem, type code 1 selects the bool accessors and 0 the int
 * accessors.
 */
package com.valberen.megafarmer;

abstract class c_myVar{
	String m_name;
	int m_type;
	public c_myVar(){
		m_name="";
		m_type=0;
	}
	public abstract boolean p_GetValueBool();

	public abstract int p_GetValueInt();
	public abstract void p_SetValue(int value);

	public abstract void p_SetValue3(boolean value);
	public abstract String p_GetVarString();

	public final c_myVar m_myVar_new(){
		return this;
	}
}
