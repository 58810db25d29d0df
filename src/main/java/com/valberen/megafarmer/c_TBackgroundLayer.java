/*
 * Base class with coordinate fields whose update and render do nothing and return 0.
 */
package com.valberen.megafarmer;

class c_TBackgroundLayer
{
	int m_coordX;
	int m_coordY;
	int m_renderY;
	int m_renderX;
	public final c_TBackgroundLayer m_TBackgroundLayer_new()
	{
		return this;
	}
	public int p_OnUpdate()
	{
		return 0;
	}
	public int p_OnRender()
	{
		return 0;
	}
}
