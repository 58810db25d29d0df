/*
 * Boolean variable with a name and type code 1, built from a default value. The int accessors are
 * inert here, returning 0 and ignoring writes.
 */
package com.valberen.megafarmer;

class c_myBoolVar extends c_myVar
{
	boolean m_valueBOOL=false;
	public final c_myBoolVar m_myBoolVar_new(boolean t__standard,String t__name){
		super.m_myVar_new();
		this.m_type=1;
		this.m_name=t__name;
		this.m_valueBOOL=t__standard;
		return this;
	}
	public final c_myBoolVar m_myBoolVar_new2(){
		super.m_myVar_new();
		return this;
	}
	public final boolean p_GetValueBool(){
		return this.m_valueBOOL;
	}
	public final void p_SetValue3(boolean t__set){
		this.m_valueBOOL=t__set;
	}
	/**
	 * Always 0 here, whatever the stored boolean.
	 */
	public final int p_GetValueInt(){
		return 0;
	}
	public final void p_SetValue(int t__set){
	}
	public final String p_GetVarString(){
		// The string form is the literal "true" or "false", as when a variable is written out as
		// text.
		return !this.m_valueBOOL ? "false" : "true";
	}
}
