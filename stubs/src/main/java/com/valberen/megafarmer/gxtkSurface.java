package com.valberen.megafarmer;

import android.graphics.Bitmap;

/**
 * Stand-in for Monkey's native gxtkSurface: a loaded image's pixels, drawn by gxtkGraphics.
 */
class gxtkSurface{
	Bitmap bitmap;

	gxtkSurface(Bitmap bitmap){
		this.bitmap=bitmap;
	}

	int Width(){
		return bitmap.getWidth();
	}

	int Height(){
		return bitmap.getHeight();
	}

	void Discard(){
		bitmap.recycle();
	}
}
