/*
 * Throws a newly built c_JsonError from a single static helper method.
 */
package com.valberen.megafarmer;

class bb_json
{
	public static void g_ThrowError()
	{
		throw new c_JsonError().m_JsonError_new();
	}
}
