package com.valberen.megafarmer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric: starts MonkeyGame as Android does, lets its frames
 * run on the main looper's clock, and hands it a player's touches, back key, suspend and resume.
 */
class GameRunner{
	final ActivityController<MonkeyGame> controller=Robolectric.buildActivity(MonkeyGame.class);
	final MonkeyGame activity;

	GameRunner(){
		activity=controller.setup().get();
	}

	View view(){
		return ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	void waitMs(long ms){
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void touch(int action,float x,float y){
		long t=SystemClock.uptimeMillis();
		MotionEvent e=MotionEvent.obtain(t,t,action,x,y,0);
		view().dispatchTouchEvent(e);
		e.recycle();
	}

	void hold(float x,float y,long ms){
		touch(MotionEvent.ACTION_DOWN,x,y);
		waitMs(ms);
		touch(MotionEvent.ACTION_UP,x,y);
		waitMs(100);
	}

	void tap(float x,float y){
		hold(x,y,100);
	}

	void back(){
		activity.onBackPressed();
		waitMs(100);
	}

	void suspend(){
		controller.pause();
	}

	void resume(){
		controller.resume();
		waitMs(100);
	}

	/**
	 * Waits in frames until the condition holds; false when it doesn't within ms.
	 */
	boolean waitFor(long ms,java.util.function.BooleanSupplier condition){
		for(long t=0;t<ms;t+=50){
			if(condition.getAsBoolean()) return true;
			waitMs(50);
		}
		return condition.getAsBoolean();
	}

	/**
	 * The head of the alert page on screen, or null while no alert shows.
	 */
	static String shownAlert(){
		if(!c_TGameHandler.m_AlertEnabled) return null;
		c_TAlert t_alert=c_TGameHandler.m_GameAlert;
		return t_alert.m_CurrentText.m_SiteText.p_GetHead(t_alert.m_CurrentSite);
	}

	/**
	 * The head of the first page of the alert text id, in the current language.
	 */
	static String alertHead(String t_id){
		c_TTextReader t_text=new c_TTextReader().m_TTextReader_new();
		t_text.p_Load(bb_gameconfig.g_GameEngine.p_GetTextPath("game_text",t_id,""),"");
		return t_text.m_SiteText.p_GetHead(1);
	}

	/**
	 * Runs frames until the main menu shows.
	 */
	GameRunner toMainMenu(){
		waitFor(10000,()->bb_worlddata.g_GameManager!=null && bb_worlddata.g_GameManager.m_GameState==99);
		return this;
	}

	void shot(File png) throws IOException{
		View v=view();
		Bitmap b=Bitmap.createBitmap(v.getWidth(),v.getHeight(),Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try(FileOutputStream out=new FileOutputStream(png)){
			b.compress(Bitmap.CompressFormat.PNG,100,out);
		}
	}

	/**
	 * Copies the app's own files (save games, slot list, purchases) and its saved settings to dir.
	 */
	void keepFiles(File dir) throws IOException{
		File[] files=activity.getFilesDir().listFiles();
		for(File f : files==null ? new File[0] : files){
			Files.copy(f.toPath(),new File(dir,f.getName()).toPath(),StandardCopyOption.REPLACE_EXISTING);
		}
		Files.writeString(new File(dir,"state.txt").toPath(),BBGame.Game().LoadState());
	}
}
