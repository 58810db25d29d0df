package com.valberen.megafarmer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Monkey's native renderer gxtkGraphics: a plain renderer that draws with
 * android.graphics.Canvas into the bitmap the GameView shows. Colour (0-255) tints images and
 * fills rects; alpha is 0-1; blend 0 is alpha blending, 1 additive.
 */
class gxtkGraphics{
	Bitmap bitmap;
	Canvas canvas;
	Matrix matrix=new Matrix();
	Paint paint=new Paint(Paint.FILTER_BITMAP_FLAG);
	Paint rectPaint=new Paint();
	Xfermode additive=new PorterDuffXfermode(PorterDuff.Mode.ADD);
	Rect src=new Rect();
	RectF dst=new RectF();

	/**
	 * 0 while the view has no bitmap yet (not laid out); nothing is drawn then.
	 */
	int BeginRender(){
		Bitmap b=BBAndroidGame._androidGame._view._bitmap;
		if(b==null) return 0;
		if(b!=bitmap){
			bitmap=b;
			canvas=new Canvas(b);
		}
		return 1;
	}

	void EndRender(){
		BBAndroidGame._androidGame._view.invalidate();
	}

	void Cls(float r,float g,float b){
		canvas.drawColor(Color.rgb((int)r,(int)g,(int)b));
	}

	void SetColor(float r,float g,float b){
		int c=Color.rgb((int)r,(int)g,(int)b);
		int a=rectPaint.getAlpha();
		rectPaint.setColor(c);
		rectPaint.setAlpha(a);
		paint.setColorFilter(c==Color.WHITE ? null : new LightingColorFilter(c,0));
	}

	void SetAlpha(float alpha){
		int a=Math.max(0,Math.min(255,(int)(alpha*255.0f)));
		paint.setAlpha(a);
		rectPaint.setAlpha(a);
	}

	void SetBlend(int blend){
		Xfermode mode=blend==1 ? additive : null;
		paint.setXfermode(mode);
		rectPaint.setXfermode(mode);
	}

	/**
	 * x' = ix*x + jx*y + tx, y' = iy*x + jy*y + ty.
	 */
	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		matrix.setValues(new float[]{ix,jx,tx,iy,jy,ty,0,0,1});
		canvas.setMatrix(matrix);
	}

	void DrawRect(float x,float y,float w,float h){
		canvas.drawRect(x,y,x+w,y+h,rectPaint);
	}

	/**
	 * Draws the srcw x srch rect at (srcx,srcy) of the surface with its top left at (x,y).
	 */
	void DrawSurface2(gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch){
		src.set(srcx,srcy,srcx+srcw,srcy+srch);
		dst.set(x,y,x+srcw,y+srch);
		canvas.drawBitmap(surface.bitmap,src,dst,paint);
	}

	/**
	 * A PNG asset (monkey://data/PATH is the asset PATH); null when it is missing or unreadable.
	 */
	gxtkSurface LoadSurface(String path){
		InputStream in=BBAndroidGame._androidGame.OpenAsset(path);
		if(in==null) return null;
		Bitmap b=BitmapFactory.decodeStream(in);
		try{
			in.close();
		}catch(IOException ex){
		}
		return b==null ? null : new gxtkSurface(b);
	}
}
