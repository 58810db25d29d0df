package com.valberen.megafarmer;

/**
 * Stand-in for the native AdMob fullscreen (interstitial) ad, which can't be had here: no ad is
 * ever loaded, so ShowAd answers that none was shown.
 */
class BBDAdmobInterstitial{
	String _unitId;

	static BBDAdmobInterstitial GetAdmobInterstitial(String unitId){
		BBDAdmobInterstitial ad=new BBDAdmobInterstitial();
		ad._unitId=unitId;
		return ad;
	}
	boolean ShowAd(){
		return false;
	}
}
