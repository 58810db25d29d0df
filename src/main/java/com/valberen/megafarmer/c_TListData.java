/*
 * Data holder for one list entry's name, icons, three text lines, lock flag and progress bar; icon
 * and layout fields default to -1, and progress defaults to 1 of 100.
 */
package com.valberen.megafarmer;

class c_TListData {

  int m_returnValue=-1;
  String m_name="";
  int m_productActionIcon=-1;
  int m_productLayout=-1;
  int m_productIcon=-1;
  int m_nameIcon=-1;
  String m_productLine1="";
  int m_productLine1Icon=-1;
  int m_productLine2Icon=-1;
  String m_productLine2="";
  boolean m_btnLocked=false;
  String m_productLine3="";
  int m_progressImg=-1;
  int m_progressRange=100;
  int m_progressVal=1;
  String m_progressTxt="";

  public final c_TListData m_TListData_new(){
    return this;
  }
}
