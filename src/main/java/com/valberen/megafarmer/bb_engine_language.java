/*
 * Holds the current language code, numeric ID and number splitter as shared state.
 * g_CheckDeviceLanguage picks the device locale if g_LanguageList contains it, or
 * g_DefaultLanguage otherwise, and then sets the ID and splitter from that code. g_ChangeLanguage
 * switches only between IDs 1 and 2. g_LanguageList and g_DefaultLanguage must be set before the
 * device check.
 */
package com.valberen.megafarmer;

class bb_engine_language {
    static String g_DefaultLanguage;
    static String g_CurrentLanguage;
    static String g_CurrentLanguageNumberSplitter;
    static c_StringMap5 g_LanguageList;
    static int g_CurrentLanguageID;

    public static void g_CheckDeviceLanguage()
    {
        String localLanguage=utils.GetLocalisation();
        if( g_LanguageList.p_Contains2(localLanguage) )
            g_CurrentLanguage=localLanguage;
        else
            g_CurrentLanguage= g_DefaultLanguage;
        String lang=g_CurrentLanguage;
        if( lang.compareTo("en")==0 ){
            g_CurrentLanguageNumberSplitter=",";
            g_CurrentLanguageID=2;
        }else if( lang.compareTo("de")==0 ){
            g_CurrentLanguageNumberSplitter=".";
            g_CurrentLanguageID=1;
        }else{
            g_CurrentLanguageNumberSplitter=".";
            g_CurrentLanguageID=3;
        }
    }

    public static int g_GetCurrentLanguageID()
    {
        return g_CurrentLanguageID;
    }

    public static boolean g_ChangeLanguage(int newLanguage)
    {
        boolean value=false;
        // The splitter changes with the language, as g_CheckDeviceLanguage ties them.
        if( g_CurrentLanguageID!=newLanguage ){
            int chl=newLanguage;
            if( chl==2 ){
                //name: "English"
                g_CurrentLanguageID=2;
                g_CurrentLanguage="en";
                g_CurrentLanguageNumberSplitter=",";
                value=true;
            }else if( chl==1 ){
                //name: "German"
                g_CurrentLanguageID=1;
                g_CurrentLanguage="de";
                g_CurrentLanguageNumberSplitter=".";
                value=true;
            }
        }
        return value;
    }

    public static String g_GetCurrentLanguage()
    {
        return g_CurrentLanguage;
    }
}
