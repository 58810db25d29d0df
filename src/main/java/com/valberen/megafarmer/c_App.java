package com.valberen.megafarmer;

class c_App extends Object{
	/**
	 * Becomes bb_app.g__app and hands a new c_GameDelegate to the game, which then drives the
	 * On* methods below.
	 */
	public final c_App m_App_new(){
		bb_app.g__app=this;
		bb_app.g__delegate=(new c_GameDelegate()).m_GameDelegate_new();
		bb_app.g__game.SetDelegate(bb_app.g__delegate);
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnBack(){
		return 0;
	}
	public int p_OnResize(){
		return 0;
	}
}
