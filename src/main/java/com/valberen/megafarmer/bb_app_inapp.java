/*
 * Replaces every character outside the static g_AllAllowedChars set with a space, and substitutes
 * a default name when the result is empty or only spaces.
 */
package com.valberen.megafarmer;

class bb_app_inapp {
    static String g_AllAllowedChars;

    public static boolean g_IsCharAllowed(int ch)
    {
        boolean found=false;
        // Precondition: g_AllAllowedChars is set before the first call; the scan compares each
        // UTF-16 unit with ch.
        for(int i=0;i<=  g_AllAllowedChars.length()-1 ;i=i+1){
            if( g_AllAllowedChars.charAt(i)==ch ){
                found=true;
                break;
            }
        }
        return found;
    }

    public static String g_CheckIosString(String buffer, String defaultname)
    {
        String toRet="";
        for(int i=0;i<=  buffer.length()-1 ;i=i+1){
            if( g_IsCharAllowed( buffer.charAt(i) ) ){
                toRet+=String.valueOf( (char)(buffer.charAt(i)));
            }else{
                toRet+=" ";
            }

        }
        // Example: a buffer of two disallowed characters becomes two spaces, so defaultname is
        // returned.
        if( toRet.compareTo("")==0 || bb_std_lang.replace(toRet," ","").compareTo("")==0 )
            toRet= defaultname;
        return toRet;
    }
}
