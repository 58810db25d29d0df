package com.valberen.megafarmer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Monkey's native AndroidGame: the Activity the game runs in. It passes onResume,
 * onPause and the back key to the game (BBAndroidGame).
 */
public class AndroidGame extends Activity{
	@Override
	protected void onResume(){
		super.onResume();
		BBAndroidGame._androidGame.onResume();
	}

	@Override
	protected void onPause(){
		super.onPause();
		BBAndroidGame._androidGame.onPause();
	}

	@Override
	public void onBackPressed(){
		BBAndroidGame._androidGame.onBack();
	}

	/**
	 * Shows the current frame: _bitmap, the size of the view, which gxtkGraphics draws into.
	 * Touches go to the game.
	 */
	public static class GameView extends View{
		Bitmap _bitmap;

		public GameView(Context context){
			super(context);
		}

		@Override
		protected void onSizeChanged(int w,int h,int oldw,int oldh){
			_bitmap=w>0 && h>0 ? Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888) : null;
		}

		@Override
		protected void onDraw(Canvas canvas){
			if(_bitmap!=null) canvas.drawBitmap(_bitmap,0,0,null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event){
			return BBAndroidGame._androidGame.onTouchEvent(event);
		}
	}
}
