package com.valberen.megafarmer;

import android.os.SystemClock;

/**
 * Stand-in for Monkey's native BBGame: the game's link to the platform. It keeps the delegate the
 * game runs through, the update rate and the clock; BBAndroidGame supplies the rest from the
 * Activity.
 */
abstract class BBGame{
	static BBGame _game;
	BBGameDelegate _delegate;
	int _updateRate;
	long _startMillis=SystemClock.uptimeMillis();

	BBGame(){
		_game=this;
	}

	static BBGame Game(){
		return _game;
	}

	void SetDelegate(BBGameDelegate delegate){
		_delegate=delegate;
	}

	/**
	 * Frames per second; 0 runs no frames.
	 */
	void SetUpdateRate(int hertz){
		_updateRate=hertz;
	}

	/**
	 * Milliseconds since the game was created.
	 */
	int Millisecs(){
		return (int)(SystemClock.uptimeMillis()-_startMillis);
	}

	/**
	 * The text of a monkey://data/ file, or "" when it is missing.
	 */
	abstract String LoadString(String path);
	/**
	 * The string last given to SaveState, also from an earlier run; "" when none was saved.
	 */
	abstract String LoadState();
	abstract void SaveState(String state);
	abstract void OpenUrl(String url);
	abstract int GetDeviceWidth();
	abstract int GetDeviceHeight();
	abstract BBDisplayMode[] GetDisplayModes();
	abstract BBDisplayMode GetDesktopMode();
}
