package com.valberen.megafarmer;

/**
 * Stand-in for the native AppBrain ad SDK, which can't be had here: Init only records that it ran.
 */
class BBAppBrain{
	static BBAppBrain _appBrain;
	boolean _initialized;

	static BBAppBrain GetAppBrain(){
		if(_appBrain==null){
			_appBrain=new BBAppBrain();
		}
		return _appBrain;
	}
	void Init(){
		_initialized=true;
	}
}
