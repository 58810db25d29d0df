/*
 * Reads a level's XML text from the stored path and keeps the map, clock, start-condition and
 * stock nodes found under its settings element. p_Load3 returns true only when parsing succeeded
 * and the map, clock and start nodes are all present.
 */
package com.valberen.megafarmer;

class c_TLevelReader{

  String m_LevelPath="";

  public final c_TLevelReader m_TLevelReader_new(String r_strLevel){
    this.m_LevelPath=r_strLevel;
    return this;
  }

  public final c_TLevelReader m_TLevelReader_new2(){
    return this;
  }
  c_XMLNode m_MapInformation=null;
  c_XMLNode m_ClockInformation=null;
  c_XMLNode m_StartInformation=null;
  c_XMLNode m_StockInformation=null;

  public final boolean p_Load3(){
    boolean t_re=false;
    c_XMLDoc t_xml=null;
    c_XMLError t_error=(new c_XMLError()).m_XMLError_new();
    String t_str=bb_app.g_LoadString(this.m_LevelPath);
    t_xml=bb_engine_xml.g_ParseXML(t_str,t_error,1);
    // single pass; break leaves early on the first missing part
    do{
      if(t_xml==null || t_error.m_error){
        bb_std_lang.print("XML ERROR");
        break;
      }
      this.m_MapInformation=t_xml.p_GetChild2("settings").p_GetChild2("map");
      this.m_ClockInformation=t_xml.p_GetChild2("settings").p_GetChild2("clock");
      this.m_StartInformation=t_xml.p_GetChild2("settings").p_GetChild2("startcondition");
      this.m_StockInformation=t_xml.p_GetChild2("settings").p_GetChild2("stocks");
      // The stocks node is fetched but never checked, so a level without stocks still loads.
      // Fields assigned above stay set even when a later check fails and the method returns false.
      if(this.m_MapInformation==null){
        bb_std_lang.print("Map Daten fehlen");
        break;
      }
      if(this.m_ClockInformation==null){
        bb_std_lang.print("Uhr Informationen fehlen");
        break;
      }
      if(this.m_StartInformation==null){
        bb_std_lang.print("Startbedingungen fehlen");
        break;
      }
      t_re=true;
    }while(!(true));
    return t_re;
  }
}
