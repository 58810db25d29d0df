/*
 * Builds a c_Config with an empty path and parses the given script into it.
 */
package com.valberen.megafarmer;

class bb_engine_configreader {
    public static c_Config g_LoadConfig(String script)
    {
        c_Config toRet= null;
        toRet= new c_Config().m_Config_new();
        toRet.m_path="";
        toRet.p_Parse(script);
        return toRet;
    }
}
