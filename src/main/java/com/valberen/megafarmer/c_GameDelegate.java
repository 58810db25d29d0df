package com.valberen.megafarmer;

class c_GameDelegate extends BBGameDelegate{
	gxtkGraphics m__graphics=null;
	gxtkAudio m__audio=null;
	c_InputDevice m__input=null;
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	/**
	 * Sets up the graphics, audio and input devices and the device size and display modes before
	 * the app's OnCreate runs.
	 */
	public final void StartGame(){
		m__graphics=new gxtkGraphics();
		bb_graphics2.g_device=m__graphics;
		m__audio=new gxtkAudio();
		bb_audio.g_SetAudioDevice(m__audio);
		m__input=(new c_InputDevice()).m_InputDevice_new();
		bb_input.g_SetInputDevice(m__input);
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	public final void SuspendGame(){
		bb_app.g__app.p_OnSuspend();
	}
	public final void ResumeGame(){
		bb_app.g__app.p_OnResume();
	}
	/**
	 * Hits counted since the last update are seen by this OnUpdate only.
	 */
	public final void UpdateGame(){
		bb_app.g_ValidateDeviceWindow(true);
		bb_app.g__app.p_OnUpdate();
		m__input.p_EndUpdate();
	}
	/**
	 * Each frame starts with the identity matrix, white, alpha 1 and alpha blending; nothing is
	 * rendered while the device has nothing to draw into.
	 */
	public final void RenderGame(){
		if(m__graphics.BeginRender()!=0){
			bb_graphics2.g_BeginRender();
			bb_app.g__app.p_OnRender();
			bb_graphics2.g_EndRender();
			m__graphics.EndRender();
		}
	}
	/**
	 * Key 27 (Escape) going down is the back key.
	 */
	public final void KeyEvent(int t_event,int t_data){
		m__input.p_KeyEvent(t_event,t_data);
		if(t_event==BBGameEvent.KeyDown && t_data==27){
			bb_app.g__app.p_OnBack();
		}
	}
	public final void TouchEvent(int t_event,int t_data,float t_x,float t_y){
		m__input.p_TouchEvent(t_event,t_data,t_x,t_y);
	}
}
