package com.valberen.megafarmer;

/**
 * Stand-in for Monkey's native BBDisplayMode: one screen size in pixels.
 */
class BBDisplayMode{
	int width;
	int height;
	BBDisplayMode(int width,int height){
		this.width=width;
		this.height=height;
	}
}
