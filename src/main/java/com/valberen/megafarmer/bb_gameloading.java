/*
 * Holds one global c_TLoading reference, g_GameInitor, reachable from other code.
 */
package com.valberen.megafarmer;

class bb_gameloading
{
	static c_TLoading g_GameInitor;
}
