/*
 * Hoe tool with ID 11 that keeps the base defaults for every query.
 */
package com.valberen.megafarmer;

class c_TToolHoe extends c_TTool
{
	public c_TToolHoe()
	{
	}
	public final c_TToolHoe m_TToolHoe_new(){
		super.m_TTool_new();
		m_ToolID = 11;
		return this;
	}
}
