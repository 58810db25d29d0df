/*
 * Wraps an int array that starts as the shared empty int array; the constructor sets nothing else.
 */
package com.valberen.megafarmer;

class c_my2dList
{
	int[] m_arr=bb_std_lang.emptyIntArray;
	public final c_my2dList m_my2dList_new(){
		return this;
	}
}
