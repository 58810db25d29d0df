/*
 * Keeps a static registry from id to link. m_Add registers a link only once per id and skips -1.
 * m_OpenLink calls p_Open on the registered link and returns whether one existed.
 */
package com.valberen.megafarmer;

class c_TLinkUrl{

  String m__IconLink="";
  String m__NameLink="";
  int m__Type=0;

  static c_IntMap3 m_UrlList;
  public static boolean m_OpenLink(int r_id){
    boolean t_re=false;
    if(m_UrlList.p_Contains(r_id)){
      m_UrlList.p_Get2(r_id).p_Open();
      t_re=true;
    }
    return t_re;
  }

  public static int m_Add(c_TLinkUrl r_link,int r_id){
    if((r_id!=-1) && !m_UrlList.p_Contains(r_id)){
      m_UrlList.p_Add11(r_id,r_link);
    }
    return 0;
  }
  public void p_Open(){
  }

  public final c_TLinkUrl m_TLinkUrl_new(){
    return this;
  }
}
