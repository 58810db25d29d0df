/*
 * Polls the in-app purchase request state on each update until it reaches a finishing state, then
 * on close queues an alert with the message key chosen for that outcome. The constructor that
 * takes a type also records the start time used to measure duration. p_HasFinished tells the
 * caller when polling can stop.
 */
package com.valberen.megafarmer;

class c_TInAppListener extends c_TGameListener{

  int m__RequestType=0;
  int m__RequestStart=0;
  String m__msg="";
  boolean m__RequestFinish=false;
  int m__RequestDuration=0;

  public final c_TInAppListener m_TInAppListener_new(int r_type){
    super.m_TGameListener_new();
    this.m__RequestType=r_type;
    this.m__RequestStart=c_myEngine.m_AppTime;
    this.m__msg="";
    return this;
  }

  public final c_TInAppListener m_TInAppListener_new2(){
    super.m_TGameListener_new();
    return this;
  }

  @Override
  public final boolean p_HasFinished(){
    return this.m__RequestFinish;
  }

  @Override
  public final int p_OnUpdate(){
    // State -2 keeps the listener running and refreshes the elapsed time. 0, -1 and 1 finish and
    // reset the request, while -3 finishes without a reset. Any other value changes nothing.
    int t_stat=bb_gameconfig.g_GameInApp.p_GetRequestState();
    if(t_stat==-2){
      this.m__RequestDuration=c_myEngine.m_AppTime-this.m__RequestStart;
    }else{
      if(t_stat==0){
        this.m__RequestFinish=true;
        // Type 2 selects the restore message, and every other type gets the purchase message.
        if(this.m__RequestType==2){
          this.m__msg="store_restore_ok";
        }else{
          this.m__msg="store_buy_success";
        }
        bb_gameconfig.g_GameInApp.p_ResetRequest();
        bb_gameconfig.g_GameInApp.p_SaveInAppPurchases();
        if(bb_worlddata.g_GameManager.m_GameGui!=null){
          bb_worlddata.g_GameManager.m_GameGui.p_OnReceiveMessage(100);
        }
      }else{
        if(t_stat==-1){
          bb_std_lang.print("Error");
          this.m__RequestFinish=true;
          this.m__msg="store_request_error";
          bb_gameconfig.g_GameInApp.p_ResetRequest();
        }else{
          if(t_stat==1){
            this.m__RequestFinish=true;
            bb_gameconfig.g_GameInApp.p_ResetRequest();
          }else{
            if(t_stat==-3){
              this.m__RequestFinish=true;
            }
          }
        }
      }
    }
    return 0;
  }

  @Override
  public final int p_OnClose(){
    if(this.m__msg.compareTo("")!=0){
      bb_gameconfig.g_GameHandler.p_PushAlertNext("game_text",this.m__msg);
    }
    return 0;
  }
}
