/*
 * Draws floats in [0,1) from a shared linear congruential seed, then scales and offsets them to a
 * range.
 */
package com.valberen.megafarmer;

class bb_random
{
	static int g_Seed;
	
	public static float g_Rnd()
	{
		g_Seed=g_Seed*1664525+1013904223|0;
		return (float)(g_Seed>>8&16777215)/1.6777216E7f;
	}
	
	public static float g_Rnd2(float low,float high)
	{
		return g_Rnd3(high-low)+low;
	}
	
	public static float g_Rnd3(float range)
	{
		return g_Rnd()*range;
	}
}
