/*
 * Static bridge to the platform game object g__game: it caches the device size, builds a list of
 * distinct display modes, and forwards the timer, string loading, state saving, update rate and
 * URL calls. g_DeviceWidth and g_DeviceHeight only read the cache, so they return 0 until
 * g_ValidateDeviceWindow has seen a size.
 */
package com.valberen.megafarmer;

class bb_app{
	static c_DisplayMode g__desktopMode;
	static c_DisplayMode[] g__displayModes;
	static c_App g__app;
	static int g__devWidth;
	static int g__devHeight;
	static BBGame g__game;
	static c_GameDelegate g__delegate;
	static int g__updateRate;

	public static void g_ValidateDeviceWindow( boolean t_notifyApp ){
		int t_w=g__game.GetDeviceWidth();
		int t_h=g__game.GetDeviceHeight();
		// Only a changed size updates the cache and, if requested, triggers OnResize; repeated
		// calls with the same size do nothing.
		if((t_w!=g__devWidth || t_h!=g__devHeight)){
			g__devWidth=t_w;
			g__devHeight=t_h;
			if((t_notifyApp)){
				g__app.p_OnResize();
			}
		}
	}

	public static int g_DeviceWidth(){
		return g__devWidth;
	}

	public static int g_DeviceHeight(){
		return g__devHeight;
	}

	public static void g_EnumDisplayModes(){
		BBDisplayMode[] t_modes=g__game.GetDisplayModes();
		c_IntMap t_mmap=(new c_IntMap()).m_IntMap_new();
		c_Stack t_mstack=(new c_Stack()).m_Stack_new();
		for(int t_i=0;t_i<bb_std_lang.length(t_modes);t_i=t_i+1){
			int t_w=t_modes[t_i].width;
			int t_h=t_modes[t_i].height;
			// Width goes in the high 16 bits and height in the low bits as a map key, so 800x480
			// gives 800*65536+480 = 52429280.
			int t_size=((t_w)<<16)|t_h;
			// Duplicate sizes are skipped, so the stack keeps only the first mode of each size, in
			// the platform's order.
			if(!t_mmap.p_Contains(t_size)){
				c_DisplayMode t_mode=(new c_DisplayMode()).m_DisplayMode_new(t_modes[t_i].width,t_modes[t_i].height);
				t_mmap.p_Insert(t_size,t_mode);
				t_mstack.p_Push(t_mode);
			}
		}
		g__displayModes=t_mstack.p_ToArray();
		BBDisplayMode t_mode2=g__game.GetDesktopMode();
		// Without a reported desktop mode, the cached device size is used instead.
		if(t_mode2!=null){
			g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(t_mode2.width,t_mode2.height);
		}else{
			g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(g_DeviceWidth(),g_DeviceHeight());
		}
	}

	public static void g_EndApp(){
		bb_std_lang.error("");
	}

	public static int g_Millisecs(){
		return g__game.Millisecs();
	}

	public static String g_LoadString( String t_path ){
		// The path passes through bb_data.g_FixDataPath before loading.
		return g__game.LoadString(bb_data.g_FixDataPath(t_path));
	}

	public static void g_SaveState( String t_state ){
		g__game.SaveState(t_state);
	}

	public static void g_SetUpdateRate( int t_hertz ){
		// The rate is cached before being forwarded, so g__updateRate matches the value last
		// requested.
		g__updateRate=t_hertz;
		g__game.SetUpdateRate(t_hertz);
	}

	public static String g_LoadState(){
		return g__game.LoadState();
	}

	public static void g_OpenUrl( String t_url ){
		g__game.OpenUrl(t_url);
	}
}
