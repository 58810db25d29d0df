/*
 * Tool with ID 14 that keeps the base defaults for every query.
 */
package com.valberen.megafarmer;

class c_TToolSense extends c_TTool
{
	public c_TToolSense()
	{
	}
	public final c_TToolSense m_TToolSense_new(){
		super.m_TTool_new();
		m_ToolID = 14;
		return this;
	}
}
