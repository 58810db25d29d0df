/*
 * Game loader subclass that holds a task list, task, loaded and step counters, and timer fields.
 */
package com.valberen.megafarmer;

class c_TLoader extends c_myGameLoader{

  c_List6 m_LoaderList=null;
  int m_CountTask=0;
  int m_CountLoaded=0;
  int m_CurrentStep=0;

  public final c_TLoader m_TLoader_new(){
    super.m_myGameLoader_new();
    return this;
  }
  int m_LoadTimer=0;
  int m_CurrentTime=0;
}
