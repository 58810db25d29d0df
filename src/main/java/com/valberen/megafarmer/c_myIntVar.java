/*
 * Holds a named integer setting with type code 0. p_SetValue overwrites the value, p_GetValueInt
 * returns it and p_GetVarString returns it as decimal text, while the boolean accessors do nothing
 * or return false.
 */
package com.valberen.megafarmer;

class c_myIntVar extends c_myVar
{
	int m_valueINT;
	public c_myIntVar() { m_valueINT = 0; }
	public final void p_SetValue3(boolean t__set){
	}
	public final boolean p_GetValueBool(){
		return false;
	}
	public final int p_GetValueInt(){
		return m_valueINT;
	}
	public final c_myIntVar m_myIntVar_new(int t__standard,String t__name)
	{
		super.m_myVar_new();
		m_type=0;
		m_name=t__name;
		m_valueINT=t__standard;
		return this;
	}
	public final c_myIntVar m_myIntVar_new2()
	{
		super.m_myVar_new();
		return this;
	}
	public final void p_SetValue(int t__set){
		m_valueINT=t__set;
	}
	public final String p_GetVarString(){
		return String.valueOf(m_valueINT);
	}
}
