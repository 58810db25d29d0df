/*
 * Drives a game's startup and per-frame timing. The init method reads the game's config for
 * version and language entries and creates the shared touch, resource and variable systems. The
 * update method then moves a numeric engine state through device detection, resolution selection,
 * controller and loader callbacks, resource loading, precache draining and an optional fading wait
 * image until the scene runs. Timing values, the chosen resolution and the screen scale live in
 * static fields that other code reads. Resolutions must be added before the first successful
 * device check, and the loader and controller must be set before their callbacks are expected.
 */
package com.valberen.megafarmer;

class c_myEngine {
	boolean m_EngineFastInit;
	c_StringMap4 m_ResourceWord;
	c_StringMap6 m_ResourceText;
	/**
	 * Target frames per second passed to the init method.
	 */
	int m_AppDeltaFrameTarget;
	/**
	 * Milliseconds per target frame, e.g. 1000 / 60 = 16.67, so a frame delta of 1.0 means exactly
	 * one target frame elapsed.
	 */
	float m_AppDeltaFrameFactor;
	static c_StringMap16 m_SFX;
	/**
	 * Always equals the length of both resolution arrays below, which grow together.
	 */
	int m_ScreenCounts;
	/**
	 * One-based index into the resolution arrays of the chosen candidate.
	 */
	int m_SelectedScreen;
	int[] m_ScreenSizeX;
	int[] m_ScreenSizeY;
	String m_GameEngineForceSelector;
	String m_GameEngineResPraefix;
	c_myEngineController m_EngineController;
	c_myGameLoader m_EngineLoader;
	int m_AppFpsCounter;
	int m_AppFpsTimer;
	static c_myTouch m_EngineTouch;
	static c_myResource m_EngineResource;
	static String m_VERSION;
	static int m_ResX;
	static int m_ResY;
	static int m_AppCalcX;
	static int m_AppCalcY;
	static String m_ScreenSelector;
	float m_ScreenScaleX;
	float m_ScreenScaleY;
	static float m_gScreenScaleX;
	static float m_gScreenScaleY;
	static c_myVarsystem m_EngineVar;
	/**
	 * Engine state read by the update switch; 0 waits for the device and 7 is the running scene.
	 */
	static int m_EngineState;
	boolean m_EngineRender;
	/**
	 * Millisecond timestamp of the latest update, and also the base for the cycle length of the
	 * next one.
	 */
	static int m_AppTime;
	static int m_AppTime2;
	/**
	 * Milliseconds spent with the break flag set, subtracted to give the break-free clock.
	 */
	static int m_AppBreakTime;
	static boolean m_isAppBreak;
	static int m_AppCyklus;
	static float m_AppSpeed;
	static float m_AppDelta;
	static int m_AppFps;
	int m_AppPrecacheTimer;
	c_myResourcePrecache m_AppPrecacheObject;
	int m_WaitProcessType;
	static boolean m_ShowWaitImage;
	boolean m_isWaitImage;
	boolean m_bWaitOut;
	static c_myCountdown m_WaitTimer;
	static c_StringMap3 m_GFX;
	static c_StringMap3 m_ATLAS;
	static c_StringMap17 m_FONTS;
	/**
	 * Wait image opacity, fading from 1 toward 0 while the engine is in state 5.
	 */
	static float m_WaitImageAlpha;
	boolean m_isWaitImageRender;
	static c_mySoundManager m_EngineSound;
	/**
	 * Only sets defaults; config, touch, resources and timing are set up by the init method.
	 */
	public c_myEngine() {
		this.m_ResourceWord = (new c_StringMap4()).m_StringMap_new();
		this.m_ResourceText = (new c_StringMap6()).m_StringMap_new();
		this.m_EngineFastInit = false;
		this.m_AppDeltaFrameTarget = 0;
		this.m_AppDeltaFrameFactor = 0.0f;
		this.m_ScreenCounts = 0;
		this.m_SelectedScreen = 0;
		this.m_AppFpsTimer = 0;
		this.m_ScreenSizeX = bb_std_lang.emptyIntArray;
		this.m_ScreenSizeY = bb_std_lang.emptyIntArray;
		this.m_GameEngineForceSelector = "";
		this.m_GameEngineResPraefix = "";
		this.m_EngineController = null;
		this.m_EngineLoader = null;
		this.m_AppFpsCounter = 0;
		this.m_ScreenScaleX = 0.0f;
		this.m_ScreenScaleY = 0.0f;
		this.m_EngineRender = false;
		this.m_AppPrecacheTimer = 0;
		this.m_AppPrecacheObject = null;
		this.m_WaitProcessType = 0;
		this.m_isWaitImage = false;
		this.m_bWaitOut = false;
		this.m_isWaitImageRender = false;
	}
	/**
	 * Falls back to the default when no word list is registered under the list name; otherwise the
	 * list does the lookup and receives the same default.
	 */
	public final String p_GetWord(String t_listName,String t_wordName,String t_Default) {
		if(!this.m_ResourceWord.p_Contains2(t_listName))
			return t_Default;
		else
			return this.m_ResourceWord.p_Get(t_listName).p_GetWord2(t_wordName,t_Default);
	}
	public final String p_GetTextPath(String t_listName,String t_Filename,String t_Default) {
		if(!this.m_ResourceText.p_Contains2(t_listName))
			return t_Default;
		else
			return this.m_ResourceText.p_Get(t_listName).p_GetPath(t_Filename,t_Default);
	}
	/**
	 * Example: a target of 30 FPS gives a factor of 33.33 ms. A target of 0 gives an infinite
	 * float factor, so every later frame delta is 0.
	 */
	public final c_myEngine m_myEngine_new(String t_myGameResAsset,boolean t_isDeviceTouch,int t_AppTargetFPS,boolean t_isFastInit) {
		this.m_EngineFastInit = t_isFastInit;
		this.m_AppDeltaFrameTarget = t_AppTargetFPS;
		this.m_AppDeltaFrameFactor = 1000.0f / (float)(t_AppTargetFPS);
		String t_gamecfg = bb_app.g_LoadString(t_myGameResAsset + "/config.txt");
		c_Config t_XMLGame = bb_engine_configreader.g_LoadConfig(t_gamecfg);
		if(t_XMLGame!=null) {
			c_List3 t_nodesVER = t_XMLGame.p_FindNodesByName("version");
			if(t_nodesVER!=null) {
				c_Enumerator2 t_it = t_nodesVER.p_ObjectEnumerator();
				while(t_it.p_HasNext()) {
					c_ConfigNode t_verNode = t_it.p_NextObject();
					// Each version node overwrites the previous one, so the last node wins, and a
					// node without an id yields "1.0".
					m_VERSION = t_verNode.p_GetAttribute5("id","1.0");
				}
			}
			c_List3 t_nodesLNG = t_XMLGame.p_FindNodesByName("localization");
			if(t_nodesLNG!=null) {
				c_Enumerator2 t_itr = t_nodesLNG.p_ObjectEnumerator();
				while(t_itr.p_HasNext()) {
					c_ConfigNode t_lngNode = t_itr.p_NextObject();
					String t_id = t_lngNode.p_GetAttribute5("id","");
					String t_src = t_lngNode.p_GetAttribute5("path","");
					boolean t_defTag = bb_myengine.g_ConvertToBool(t_lngNode.p_GetAttribute5("default","false"),false);
					// Entries lacking an id or a path are skipped; if several are tagged default,
					// the last one becomes the default language.
					if(t_id.compareTo("")!=0 && t_src.compareTo("")!=0) {
						bb_engine_language.g_LanguageList.p_Set4(t_id,t_src);
						if(t_defTag)
							bb_engine_language.g_DefaultLanguage = t_id;
					}
				}
			}
		}
		this.m_EngineTouch = (new c_myTouch()).m_myTouch_new();
		this.m_EngineTouch.p_SetTouchUnit(2);
		// Runs after the config's language entries have been registered above.
		bb_engine_language.g_CheckDeviceLanguage();
		this.m_ScreenCounts = 0;
		this.m_SelectedScreen = 0;
		// Seeds the clock so the first update measures its cycle from init rather than from zero;
		// the FPS window also starts here.
		this.m_AppTime = bb_app.g_Millisecs();
		// Placeholder speed used until the first update replaces it with the elapsed seconds.
		this.m_AppSpeed = 0.06f;
		this.m_AppFpsTimer = this.m_AppTime;
		this.m_EngineResource = (new c_myResource()).m_myResource_new();
		this.m_EngineResource.p_LoadAsset("default",1.0f,true);
		this.m_EngineVar = (new c_myVarsystem()).m_myVarsystem_new();
		bb_audio.g_SetChannelVolume(0,0.7f);
		bb_audio.g_SetChannelVolume(1,0.7f);
		bb_audio.g_SetChannelVolume(2,0.7f);
		bb_audio.g_SetChannelVolume(3,0.7f);
		bb_audio.g_SetChannelVolume(4,0.7f);
		return this;
	}
	public final c_myEngine m_myEngine_new2() {
		return this;
	}
	/**
	 * Appends one candidate resolution; duplicates are kept, and the order of calls decides the
	 * one-based selector value.
	 */
	public final void p_AddGameResolution(int t_myX,int t_myY) {
		this.m_ScreenCounts += 1;
		this.m_ScreenSizeX = (int[])bb_std_lang.resize(this.m_ScreenSizeX,this.m_ScreenCounts,int.class);
		this.m_ScreenSizeY = (int[])bb_std_lang.resize(this.m_ScreenSizeY,this.m_ScreenCounts,int.class);
		this.m_ScreenSizeX[this.m_ScreenCounts - 1] = t_myX;
		this.m_ScreenSizeY[this.m_ScreenCounts - 1] = t_myY;
	}
	public final void p_LoadEngineWithProperty(String t_resPraefix,String t_overwriteScreenSelector) {
		this.m_GameEngineForceSelector = t_overwriteScreenSelector;
		this.m_GameEngineResPraefix = t_resPraefix;
	}
	public final void p_SetEngineController(c_myEngineController newEngineController) {
		this.m_EngineController = newEngineController;
	}
	public final void p_SetEngineLoader(c_myGameLoader newEngineLoader) {
		this.m_EngineLoader = newEngineLoader;
	}
	/**
	 * Returns false while the device reports a zero width or height, which leaves state 0 to retry
	 * on the next frame.
	 */
	public final boolean p_InitDevice() {
		m_ResX = bb_app.g_DeviceWidth();
		m_ResY = bb_app.g_DeviceHeight();
		boolean t_b = false;
		if(m_ResX != 0 && m_ResY != 0) {
			m_AppCalcX = m_ResX;
			m_AppCalcY = m_ResY;
			t_b = true;
		}
		return t_b;
	}
	/**
	 * Picks the candidate whose width plus height is closest to the device's, stopping at an exact
	 * match; ties keep the earlier candidate. At least one resolution must have been added, or the
	 * read of index 0 throws. Example: device 1280x720 (sum 2000) against 960x640 (diff 400) and
	 * 1024x768 (diff 208) selects screen 2, with scale 1280/1024 = 1.25 and 720/768 = 0.9375.
	 */
	public final void p_CalcBestResolution() {
		int t_diffResolution = m_ResX + m_ResY;
		int t_screensize = 0;
		t_screensize = t_diffResolution;
		this.m_SelectedScreen = 1;
		m_AppCalcX = this.m_ScreenSizeX[0];
		m_AppCalcY = this.m_ScreenSizeY[0];
		for(int t_i = 0;t_i < this.m_ScreenCounts;t_i = t_i + 1) {
			if(this.m_ScreenSizeX[t_i] + this.m_ScreenSizeY[t_i] - t_diffResolution == 0) {
				this.m_SelectedScreen = t_i + 1;
				m_AppCalcX = this.m_ScreenSizeX[t_i];
				m_AppCalcY = this.m_ScreenSizeY[t_i];
				break;
			} else {
				int t_checkDiff = bb_math.g_Abs(this.m_ScreenSizeX[t_i] + this.m_ScreenSizeY[t_i] - t_diffResolution);
				if(t_checkDiff < t_screensize) {
					t_screensize = t_checkDiff;
					this.m_SelectedScreen = t_i + 1;
					m_AppCalcX = this.m_ScreenSizeX[t_i];
					m_AppCalcY = this.m_ScreenSizeY[t_i];
				}
			}
		}
		// Selector string is the one-based candidate index, e.g. "2".
		m_ScreenSelector = String.valueOf(this.m_SelectedScreen);
		m_ScreenScaleX = (float)(m_ResX) / (float)(m_AppCalcX);
		m_ScreenScaleY = (float)(m_ResY) / (float)(m_AppCalcY);
		m_gScreenScaleX = m_ScreenScaleX;
		m_gScreenScaleY = m_ScreenScaleY;
	}
	/**
	 * The resolution is chosen before the viewport callback, so the controller sees the final
	 * scale. A forced selector replaces only the selector string, not the chosen size or scale.
	 */
	public final void p_InitEngine() {
		this.p_CalcBestResolution();
		if(this.m_EngineController!=null)
			this.m_EngineController.p_OnViewPortInit();
		if(this.m_GameEngineForceSelector.compareTo("")!=0) {
			m_ScreenSelector = this.m_GameEngineForceSelector;
		}
	}
	/**
	 * Example: 20 ms since the last frame at a 60 FPS target gives a speed of 0.02 seconds and a
	 * delta of 20 / 16.67 = 1.2 frames.
	 */
	public final void p_OnUpdate() {
		int t__cnt = bb_app.g_Millisecs();
		m_AppCyklus = t__cnt - m_AppTime;
		m_AppTime = t__cnt;
		this.m_AppSpeed = (float)(m_AppCyklus) / 1000.0f;
		this.m_AppDelta = (float)(m_AppCyklus) / m_AppDeltaFrameFactor;
		// Only while the break flag is set does elapsed time accumulate here, so the second clock
		// excludes paused spans.
		if(m_isAppBreak)
			m_AppBreakTime += m_AppCyklus;
		m_AppTime2 = m_AppTime - m_AppBreakTime;
		// The frame that closes the one-second window is not counted, because the counter resets
		// to 0 instead.
		if(m_AppTime - this.m_AppFpsTimer >= 1000) {
			m_AppFps = this.m_AppFpsCounter;
			this.m_AppFpsCounter = 0;
			this.m_AppFpsTimer = m_AppTime;
		} else {
			this.m_AppFpsCounter += 1;
		}
		if(c_myTimerObject.m_TimerSum > 0)
			c_myTimerObject.m_UpdateAll();
		// States: 0 device, 2 controller init, 1 start loading, 4 loader, 11 and 12 precache, 5
		// wait fade, 6 loading callback, 7 running, 8 and 9 scene wait, 10 reload. This method
		// never assigns 8, 9 or 11 itself.
		switch(this.m_EngineState) {
		case 0:
			if(this.p_InitDevice()==true) {
				this.m_EngineState = 2;
				this.p_InitEngine();
				// Fast init skips the controller init callback and starts loading in the same
				// frame.
				if(this.m_EngineFastInit) {
					this.m_EngineResource.p_StartLoadProcess();
					this.m_EngineState = 4;
					if(this.m_EngineLoader!=null)
						this.m_EngineLoader.p_OnStart();
				}
			}
			break;
		case 2:
			if(this.m_EngineController!=null) {
				// The controller returns -1 when done; any other value keeps state 2 and repeats
				// the call on the next frame.
				if(this.m_EngineController.p_OnInitCallback()==-1)
					this.m_EngineState = 1;
			} else {
				this.m_EngineState = 1;
			}
			break;
		case 1:
			this.m_EngineResource.p_StartLoadProcess();
			this.m_EngineState = 4;
			if(this.m_EngineLoader!=null)
				this.m_EngineLoader.p_OnStart();
			break;
		case 4:
			this.m_EngineRender = false;
			if(this.m_EngineLoader!=null) {
				int t_engineloaderstate = this.m_EngineLoader.p_OnUpdate();
				// The loader returns -10 to request one resource loading step, and it is notified
				// only when that step reports true. A return of 1 ends loading; any other value
				// stays in state 4.
				if(t_engineloaderstate==-10) {
					if(this.m_EngineResource.p_UpdateLoading()==true)
						this.m_EngineLoader.p_OnEngineCall();
				} else {
					if(t_engineloaderstate==1) {
						this.m_EngineState = 6;
					}
				}
			} else {
				// Without a loader the engine remains in state 4 and prints this on every frame.
				bb_std_lang.print("ERROR! No Loader!");
			}
			break;
		case 11:
			// Starts draining the precache list by holding its first entry and timing it.
			if(c_myResource.m_ResourcePrecache.p_Count() > 0) {
				this.m_AppPrecacheTimer = bb_app.g_Millisecs();
				this.m_AppPrecacheObject = c_myResource.m_ResourcePrecache.p_First();
				this.m_EngineState = 12;
			} else {
				// With nothing to precache, the wait type chooses the next state: type 1 with a
				// wait image, or type 2 with a controller and the wait-out flag, fades through
				// state 5; the other listed cases go to state 6.
				if(this.m_WaitProcessType > 0) {
					if(this.m_WaitProcessType==1) {
						if(this.m_isWaitImage==true) {
							this.m_WaitTimer.p_Restart();
							this.m_EngineState = 5;
						} else {
							this.m_EngineState = 6;
							this.m_EngineRender = true;
						}
					} else {
						if(this.m_WaitProcessType==2) {
							if(this.m_EngineController!=null) {
								if(this.m_bWaitOut==true) {
									this.m_WaitTimer.p_Restart();
									this.m_EngineState = 5;
								} else {
									this.m_EngineState = 6;
								}
							} else {
								this.m_EngineState = 6;
								this.m_EngineRender = true;
							}
						}
					}
				} else {
					this.m_EngineState = 6;
				}
			}
			break;
		case 12:
			// Each precache entry is held for at least 100 ms before removal, so three entries
			// take about 300 ms plus frame granularity.
			boolean t_newPrecache = false;
			if(this.m_AppPrecacheObject!=null) {
				int t_preCacheSPAN = bb_app.g_Millisecs() - this.m_AppPrecacheTimer;
				if(t_preCacheSPAN >= 100) {
					t_newPrecache = true;
					c_myResource.m_ResourcePrecache.p_Remove6(this.m_AppPrecacheObject);
					this.m_AppPrecacheObject = null;
				}
			} else {
				t_newPrecache = true;
			}
			// Once an entry is removed, the next one is picked up in the same frame; an empty list
			// takes the same exits as state 11.
			if(t_newPrecache==true) {
				this.m_AppPrecacheTimer = bb_app.g_Millisecs();
				if(c_myResource.m_ResourcePrecache.p_Count() > 0) {
					this.m_AppPrecacheObject = c_myResource.m_ResourcePrecache.p_First();
				} else {
					if(this.m_WaitProcessType > 0) {
						if(this.m_WaitProcessType==1) {
							if(this.m_isWaitImage==true) {
								this.m_WaitTimer.p_Restart();
								this.m_EngineState = 5;
							} else {
								this.m_EngineState = 6;
								this.m_EngineRender = true;
							}
						} else {
							if(this.m_WaitProcessType==2) {
								if(this.m_EngineController!=null) {
									if(this.m_bWaitOut==true) {
										this.m_WaitTimer.p_Restart();
										this.m_EngineState = 5;
									} else {
										this.m_EngineState = 6;
									}
								} else {
									this.m_EngineState = 6;
									this.m_EngineRender = true;
								}
							}
						}
					} else {
						this.m_EngineState = 6;
					}
				}
			}
			break;
		case 6:
			// A loading callback result of -1 marks the scene ready, turns rendering on and enters
			// the running state; without a controller this happens at once.
			if(this.m_EngineController!=null) {
				if(this.m_EngineController.p_OnLoadingCallback()==-1) {
					this.m_EngineState = 7;
					c_myScene.m_SetSceneReady();
					this.m_EngineRender = true;
				}
			} else {
				this.m_EngineState = 7;
				c_myScene.m_SetSceneReady();
				this.m_EngineRender = true;
			}
			break;
		case 8:
			if(c_myScene.m_isSceneReady()==true) {
				this.m_EngineState = 7;
			}
			break;
		case 9:
			if(c_myScene.m_isSceneReady()==true) {
				this.m_EngineState = 10;
			}
			break;
		// Unlike state 1, reloading here does not call the loader's start hook.
		case 10:
			this.m_EngineResource.p_StartLoadProcess();
			this.m_EngineState = 4;
			break;
		case 5:
			// Example: a wait progress of 0.25 gives an alpha of 0.75. When the timer finishes,
			// the alpha is cleared and touch is re-enabled before entering state 6.
			if(this.m_WaitTimer.p_isReady()==true) {
				this.m_WaitImageAlpha = 0.0f;
				this.m_isWaitImageRender = false;
				this.m_EngineState = 6;
				this.m_EngineRender = true;
				this.m_EngineTouch.p_EnableTouch();
			} else {
				this.m_WaitImageAlpha = 1.0f - this.m_WaitTimer.p_GetProgress();
			}
			break;
		case 7:
			// Touch input is updated only in the running state.
			this.m_EngineTouch.p_OnUpdate();
			break;
		}
	}
	/**
	 * The loader renders in every state after 0, whether or not the render flag is set.
	 */
	public final void p_RenderEngine() {
		if(this.m_EngineState!=0 && this.m_EngineLoader!=null)
			this.m_EngineLoader.p_OnRender();
	}
	/**
	 * The first registration under a name wins, and later calls with that name are ignored; use
	 * the change methods to replace a list.
	 */
	public final void p_LoadTextList(String bText,String sFileName) {
		if(!this.m_ResourceText.p_Contains2(bText)) {
			c_myTextList t_tl = (new c_myTextList()).m_myTextList_new(sFileName);
			this.m_ResourceText.p_Add5(bText,t_tl);
		}
	}
	public final void p_LoadWordList(String bText,String sFileName) {
		if(!this.m_ResourceWord.p_Contains2(bText)) {
			c_myWordList t_tl = (new c_myWordList()).m_myWordList_new(sFileName);
			this.m_ResourceWord.p_Add3(bText,t_tl);
		}
	}
	/**
	 * Replaces only an existing list, so unknown names are ignored rather than added.
	 */
	public final void p_ChangeTextList(String bText,String sFileName) {
		if(this.m_ResourceText.p_Contains2(bText)) {
			this.m_ResourceText.p_Remove2(bText);
			c_myTextList t_tl = (new c_myTextList()).m_myTextList_new(sFileName);
			this.m_ResourceText.p_Add5(bText,t_tl);
		}
	}
	public final void p_ChangeWordList(String bWord,String sFileName) {
		if(this.m_ResourceWord.p_Contains2(bWord)) {
			this.m_ResourceWord.p_Remove2(bWord);
			c_myWordList t_tl = (new c_myWordList()).m_myWordList_new(sFileName);
			this.m_ResourceWord.p_Add3(bWord,t_tl);
		}
	}
}
