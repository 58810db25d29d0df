/*
 * Maps alignment keywords to codes. Horizontal left, center, right and justify give 1 to 4, and
 * vertical top, middle and bottom give 1 to 3.
 */
package com.valberen.megafarmer;

class bb_config {
    public static int g_fnGetAlign(String buffer, int standard)
    {
        String align=buffer;
        if( align.compareTo("left")==0 ){
            standard=1;
        }else if( align.compareTo("center")==0 ){
            standard=2;
        }else if( align.compareTo("right")==0 ){
            standard=3;
        }else if( align.compareTo("justify")==0 ){
            standard=4;
        }
        // Any other word keeps the caller's standard value, because matching is case-sensitive;
        // for example, "Left" returns standard.
        return standard;
    }

    public static int g_fnGetVAlign(String buffer, int standard)
    {
        String align=buffer;
        if( align.compareTo("top")==0 ){
            standard=1;
        }else if( align.compareTo("middle")==0 ){
            standard=2;
        }else if( align.compareTo("bottom")==0 ){
            standard=3;
        }
        return standard;
    }
}
