/*
 * Spade tool with ID 12 that keeps the base defaults for every query.
 */
package com.valberen.megafarmer;

class c_TToolSpade extends c_TTool
{
	public c_TToolSpade()
	{
	}
	public final c_TToolSpade m_TToolSpade_new(){
		super.m_TTool_new();
		m_ToolID = 12;
		return this;
	}
}
