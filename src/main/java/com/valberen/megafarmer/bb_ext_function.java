package com.valberen.megafarmer;

class bb_ext_function
{
	/**
	 * X of the first of t_count centred items t_itemSize apart around t_center, e.g. (120,3,480)
	 * gives 360, so the items sit at 360, 480 and 600.
	 */
	public static int g_fnCalcListStart(int t_itemSize,int t_count,int t_center)
	{
		return t_center-(t_count-1)*t_itemSize/2;
	}
}
