package com.valberen.megafarmer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Monkey's native BBAndroidGame: binds BBGame to the Activity and its GameView. The
 * Activity's onResume starts the game the first time and resumes it later, onPause suspends it;
 * while it runs, frames come on the main thread's Handler at the update rate (update, then render
 * into the view's bitmap). Touches and the back key go to the delegate. An error thrown out of
 * the game ends it and finishes the Activity: quietly for the empty message of bb_app.g_EndApp,
 * printed first for any other.
 */
class BBAndroidGame extends BBGame{
	static BBAndroidGame _androidGame;
	AndroidGame _activity;
	AndroidGame.GameView _view;
	Handler _handler=new Handler(Looper.getMainLooper());
	Runnable _frame=this::Frame;
	boolean _started;
	boolean _ended;

	BBAndroidGame(AndroidGame activity,AndroidGame.GameView view){
		_androidGame=this;
		_activity=activity;
		_view=view;
	}

	/**
	 * Runs one call into the game; false when the game has ended, now or before.
	 */
	boolean Call(Runnable call){
		if(_ended) return false;
		try{
			call.run();
			return true;
		}catch(Throwable ex){
			_ended=true;
			_handler.removeCallbacks(_frame);
			if(!"".equals(ex.getMessage())) ex.printStackTrace();
			_activity.finish();
			return false;
		}
	}

	void NextFrame(){
		if(_updateRate>0) _handler.postDelayed(_frame,1000/_updateRate);
	}

	void Frame(){
		if(Call(()->{
			_delegate.UpdateGame();
			_delegate.RenderGame();
		})) NextFrame();
	}

	void onResume(){
		boolean first=!_started;
		_started=true;
		if(Call(first ? _delegate::StartGame : _delegate::ResumeGame)) NextFrame();
	}

	void onPause(){
		_handler.removeCallbacks(_frame);
		Call(_delegate::SuspendGame);
	}

	/**
	 * The back key arrives as key 27 (Escape), down then up.
	 */
	void onBack(){
		Call(()->{
			_delegate.KeyEvent(BBGameEvent.KeyDown,27);
			_delegate.KeyEvent(BBGameEvent.KeyUp,27);
		});
	}

	/**
	 * Each finger is a touch numbered by its pointer id, at view (device) pixels. A move reports
	 * every finger; a down or up only the finger that changed; a cancel lifts all.
	 */
	boolean onTouchEvent(MotionEvent e){
		int action=e.getActionMasked();
		int event=BBGameEvent.TouchMove;
		if(action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_POINTER_DOWN) event=BBGameEvent.TouchDown;
		if(action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_POINTER_UP || action==MotionEvent.ACTION_CANCEL) event=BBGameEvent.TouchUp;
		int kind=event;
		Call(()->{
			for(int i=0;i<e.getPointerCount();i++){
				if(kind==BBGameEvent.TouchMove || action==MotionEvent.ACTION_CANCEL || i==e.getActionIndex()){
					_delegate.TouchEvent(kind,e.getPointerId(i),e.getX(i),e.getY(i));
				}
			}
		});
		return true;
	}

	/**
	 * monkey://data/PATH is the asset PATH; null for other paths and missing files.
	 */
	InputStream OpenAsset(String path){
		if(!path.startsWith("monkey://data/")) return null;
		try{
			return _activity.getAssets().open(path.substring(14));
		}catch(IOException ex){
			return null;
		}
	}

	String LoadString(String path){
		InputStream in=OpenAsset(path);
		if(in==null) return "";
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		byte[] buf=new byte[8192];
		try{
			for(int n;(n=in.read(buf))>0;) out.write(buf,0,n);
			in.close();
		}catch(IOException ex){
			return "";
		}
		return new String(out.toByteArray(),java.nio.charset.StandardCharsets.UTF_8);
	}

	String LoadState(){
		return _activity.getSharedPreferences("monkeystate",Context.MODE_PRIVATE).getString("state","");
	}

	void SaveState(String state){
		_activity.getSharedPreferences("monkeystate",Context.MODE_PRIVATE).edit().putString("state",state).commit();
	}

	void OpenUrl(String url){
		_activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
	}

	int GetDeviceWidth(){
		return _view.getWidth();
	}

	int GetDeviceHeight(){
		return _view.getHeight();
	}

	BBDisplayMode[] GetDisplayModes(){
		return new BBDisplayMode[]{GetDesktopMode()};
	}

	BBDisplayMode GetDesktopMode(){
		DisplayMetrics m=_activity.getResources().getDisplayMetrics();
		return new BBDisplayMode(m.widthPixels,m.heightPixels);
	}
}
