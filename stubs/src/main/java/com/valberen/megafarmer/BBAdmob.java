package com.valberen.megafarmer;

/**
 * Stand-in for the native AdMob banner, which can't be had here: no ad is loaded, only whether
 * the banner would be shown is kept.
 */
class BBAdmob{
	static BBAdmob _admob;
	boolean _shown;
	String _unitId;
	int _style;

	static BBAdmob GetAdmob(){
		if(_admob==null){
			_admob=new BBAdmob();
		}
		return _admob;
	}
	void InitAdView(int style,String unitId){
		_style=style;
		_unitId=unitId;
	}
	void ShowAdView(){
		_shown=true;
	}
	void HideAdView(){
		_shown=false;
	}
}
