/*
 * Parses a case-insensitive true or false string with a fallback, and allocates a rectangular
 * two-dimensional int array.
 */
package com.valberen.megafarmer;

class bb_myengine
{
	public static boolean g_ConvertToBool(String in,boolean defaultValue)
	{
		if(in.compareTo("")!=0){
			String s=in.toLowerCase();
			if(s.compareTo("true")==0){
				return true;
			}else{
				if(s.compareTo("false")==0){
					return false;
				}
			}
		}
		// Text such as "yes" or "TRUE1" falls through to defaultValue.
		return defaultValue;
	}
	
	public static int[][] g_InArr2D(int x,int y)
	{
		int[][] tmp=new int[x][];
		for(int i=0;i<x;i=i+1){
			tmp[i]=new int[y];
		}
		return tmp;
	}
}
