/*
 * Tracks whether banner ads are activated and currently shown, and routes show, hide and
 * fullscreen requests to the ad objects that g_InitAds creates. g_AppAdsActivated gates every show
 * request, and g_DisableAds hides the banner before it clears that flag, so later show calls do
 * nothing. g_AppAdsRunning makes repeated show or hide calls no-ops. g_InitAds must run before
 * g_ShowFullscreenAd, which calls the interstitial object directly.
 */
package com.valberen.megafarmer;

class bb_app_special {
    static BBAppBrain g_GameAppbrain;
    static BBAdmob g_GoogleAdmob;
    static boolean g_AppAdsRunning;
    static boolean g_AppAdsActivated;
    static int g_CurrentDayEnd;
    static BBGameService g_GoogleService;
    static BBDAdmobInterstitial g_GoogleInterstitial;

    public static int g_HideAppAds()
    {
        if( g_AppAdsRunning ){
            g_AppAdsRunning = false;
            if( g_GoogleAdmob != null )
                g_GoogleAdmob.HideAdView();
        }
        return 0;
    }

    public static void g_InitAds()
    {
        g_AppAdsActivated= true;
        g_AppAdsRunning= false;
        g_GoogleAdmob = BBAdmob.GetAdmob();
        g_GoogleAdmob.InitAdView(5, "ca-app-pub-0000000000000000/0000000000");
        g_GoogleInterstitial = BBDAdmobInterstitial.GetAdmobInterstitial("ca-app-pub-0000000000000000/1111111111");
        g_GameAppbrain = BBAppBrain.GetAppBrain();
        g_GameAppbrain.Init();
    }

    public static void g_InitSocial()
    {
    }

    public static void g_DisableAds()
    {
        if( g_AppAdsActivated ){
            g_HideAppAds();
            g_AppAdsActivated = false;
        }
    }

    public static int g_ShowAppAds()
    {
        if( !g_AppAdsRunning ){
            if( g_AppAdsActivated ){
                if( g_GoogleAdmob != null )
                    g_GoogleAdmob.ShowAdView();
                // The flag is set even when no banner object exists, so a later hide still resets
                // it.
                g_AppAdsRunning = true;
            }
        }
        return 0;
    }

    public static boolean g_ShowFullscreenAd()
    {
        boolean toRet= false;
        if( g_AppAdsActivated ){
            toRet= g_GoogleInterstitial.ShowAd();
            // A shown interstitial also hides the banner, which clears g_AppAdsRunning so a later
            // g_ShowAppAds can show it again.
            if( toRet ){
                g_HideAppAds();
            }
        }
        return toRet;
    }

    public static int g_CheckNextDayAd()
    {
        int toRet;
        if( !g_AppAdsActivated )
        {
            toRet= -1;
        }else{
            // Returns -1 when ads are off; otherwise it counts the call and always returns 2.
            g_CurrentDayEnd++;
            toRet= 2;
        }
        return toRet;
    }
}
