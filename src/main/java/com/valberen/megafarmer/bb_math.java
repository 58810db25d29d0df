/*
 * Provides integer and float maximum and absolute-value helpers.
 */
package com.valberen.megafarmer;

class bb_math
{
	public static int g_Max(int x,int y)
	{
		if(x>y){
			return x;
		}
		return y;
	}
	
	public static float g_Max2(float x,float y)
	{
		if(x>y){
			return x;
		}
		return y;
	}
	
	public static int g_Abs(int x)
	{
		if(x<0){
			// Negating Integer.MIN_VALUE wraps back to Integer.MIN_VALUE under int arithmetic.
			return -x;
		}
		return x;
	}
	
	public static float g_Abs2(float x)
	{
		if(x>=0.0f){
			return x;
		}
		return -x;
	}
}
