/*
 * Stores a grab value in a static field through one setter.
 */
package com.valberen.megafarmer;

class bb_gui_label
{
	static int g__my_Grab;
	
	public static void g_fnSetFontMinGrab(int grab)
	{
		g__my_Grab = grab;
		return;
	}
}
