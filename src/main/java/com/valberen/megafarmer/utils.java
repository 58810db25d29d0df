/*
 * Static helpers for the Android host: the current language code, opening a URL in a viewing
 * activity, a read-once clicked-button value, and a check for whether a package is installed.
 * Intent and package calls go through the activity held by BBAndroidGame.
 */
package com.valberen.megafarmer;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.util.List;
import java.util.Locale;

class utils {

	public static AlertDialog.Builder alert;
	public static String clickedButton="null";
	public static Boolean bIsAlert = false;
	
	static String GetLocalisation() {
		Locale locale = Locale.getDefault();
		// This returns only the language code, for example "de" and not "de_DE".
		return locale.getLanguage(); 
	}

	static void OpenBrowser( String URL ){
		Uri uriUrl = Uri.parse(URL);
		Intent launchBrowserActivity = new Intent(Intent.ACTION_VIEW,uriUrl);
		BBAndroidGame._androidGame._activity.startActivity(launchBrowserActivity);
	}
	static boolean IsAlert(){
		return bIsAlert;
	}

	// Alerts are not shown; this does nothing.
	static void ShowAlert( String title, String message, String caption ){
	}
	static String GetClickedButton(){
		// The value is read once. It is reset to the string "null", so a second call returns
		// "null" until clickedButton is set again.
		String returned_value = clickedButton;
		clickedButton = "null";
		return returned_value;
	}
	static boolean isApplicationIstalledByPackageName(String packageName) {

	    boolean isInstalledFlag = false;

	    List<PackageInfo> packageInfoList = BBAndroidGame._androidGame._activity.getPackageManager().getInstalledPackages(0); 
	    String packageNameInstalled = null;

	    // A null package name or a null list yields false.
	    if (packageInfoList != null && packageName != null) {
	        for (PackageInfo packageInfo : packageInfoList) {
	            packageNameInstalled = packageInfo.packageName;               
	            if(packageName.equals(packageNameInstalled)) {
	                isInstalledFlag = true;
	                break;
	            }
	        }
	    }
	    return isInstalledFlag;
	}
}
