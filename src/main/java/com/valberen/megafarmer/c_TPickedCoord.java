/*
 * Holds an x/y integer pair; the first constructor sets both, the second changes nothing.
 */
package com.valberen.megafarmer;

class c_TPickedCoord {
	int m_x = 0;
	int m_y = 0;

	public final c_TPickedCoord m_TPickedCoord_new(final int x, final int y) {
		this.m_x = x;
		this.m_y = y;
		return this;
	}

	public final c_TPickedCoord m_TPickedCoord_new2() {
		return this;
	}
}
