/*
 * Drives the game's start-up loading as a queue of numbered steps, run a few milliseconds per
 * frame so the loading screen stays responsive. p_OnStart fills the queue via p_InitLoader; each
 * p_OnUpdate call pops the next step ID and calls p_Load2 with it until the step reports done, an
 * error, or a wait. Steps depend on globals built by earlier steps, so their queue order is a hard
 * requirement. p_OnEngineCall releases the wait at step 5, and p_OnRender draws the loading GUI
 * only after step 4 has set it up.
 */
package com.valberen.megafarmer;

class c_TLoading extends c_TLoader{
	/**
	 * Set only by p_OnEngineCall; until then step 5 returns -10 and the loader stalls on that
	 * step.
	 */
	boolean m_EngineResourceLoaded;
	/**
	 * Becomes true in step 4 once the loading menu exists; it gates progress updates in p_Load2
	 * and all drawing in p_OnRender.
	 */
	boolean m_LoaderGuiEnabled;
	/**
	 * Only the value 1 makes p_InitLoader fill the queue; with any other value the queue stays as
	 * it is and only the counters are reset.
	 */
	int m_LoaderState;
	/**
	 * One loader object is reused: step 2 creates it for the loader graphics and step 3 polls it,
	 * then step 7 replaces it for the game graphics and step 8 polls that one.
	 */
	c_TGraphicLoader m_GFXLoader;
	public c_TLoading() {
		m_EngineResourceLoaded = false;
		m_LoaderGuiEnabled = false;
		m_LoaderState = 1;
		m_GFXLoader = null;
	}
	/**
	 * Second construction phase: runs the base setup first, then gives this loader a new empty
	 * step list, which p_InitLoader requires to be present.
	 */
	public final c_TLoading m_TLoading_new(){
		super.m_TLoader_new();
		this.m_EngineResourceLoaded = false;
		this.m_LoaderGuiEnabled = false;
		this.m_LoaderList = new c_List6().m_List_new();
		return this;
	}
	/**
	 * Queues 32 step IDs (1 to 31 plus 300), so m_CountTask becomes 32; 24 is queued before 23, so
	 * orders load before recipes. An ID with no branch in p_Load2, such as 300, does nothing and
	 * counts as finished.
	 */
	public final void p_InitLoader(){
		if(this.m_LoaderState==1){
			this.m_LoaderList.p_AddLast6(1);
			this.m_LoaderList.p_AddLast6(2);
			this.m_LoaderList.p_AddLast6(3);
			this.m_LoaderList.p_AddLast6(4);
			this.m_LoaderList.p_AddLast6(5);
			this.m_LoaderList.p_AddLast6(6);
			this.m_LoaderList.p_AddLast6(7);
			this.m_LoaderList.p_AddLast6(8);
			this.m_LoaderList.p_AddLast6(9);
			this.m_LoaderList.p_AddLast6(10);
			this.m_LoaderList.p_AddLast6(11);
			this.m_LoaderList.p_AddLast6(12);
			this.m_LoaderList.p_AddLast6(13);
			this.m_LoaderList.p_AddLast6(14);
			this.m_LoaderList.p_AddLast6(15);
			this.m_LoaderList.p_AddLast6(16);
			this.m_LoaderList.p_AddLast6(17);
			this.m_LoaderList.p_AddLast6(18);
			this.m_LoaderList.p_AddLast6(19);
			this.m_LoaderList.p_AddLast6(20);
			this.m_LoaderList.p_AddLast6(21);
			this.m_LoaderList.p_AddLast6(22);
			this.m_LoaderList.p_AddLast6(24);
			this.m_LoaderList.p_AddLast6(23);
			this.m_LoaderList.p_AddLast6(25);
			this.m_LoaderList.p_AddLast6(26);
			this.m_LoaderList.p_AddLast6(27);
			this.m_LoaderList.p_AddLast6(28);
			this.m_LoaderList.p_AddLast6(29);
			this.m_LoaderList.p_AddLast6(30);
			this.m_LoaderList.p_AddLast6(31);
			this.m_LoaderList.p_AddLast6(300);
		}
		// The total is taken from the list, so it also covers whatever was already queued when
		// m_LoaderState is not 1.
		this.m_CountTask = this.m_LoaderList.p_Count();
		this.m_CountLoaded = 0;
	}
	@Override
	public final void p_OnStart(){
		this.p_InitLoader();
	}
	/**
	 * Runs in step 9 and needs m_GameGFX from step 7; the two atlases must be registered before
	 * the image cut from them by name, each half-sheet being 359 by 512 pixels, with the second
	 * one starting at x 361.
	 */
	public final void p_InitCommonImages(){
		c_TGameGraphic.m_GameGFX.p_gfxLoadSingleImage("media/gamemedia-sd/alertbox.png", "alert_background", 3, 2, 1, false);
		c_TGameGraphic.m_GameGFX.p_gfxLoadSingleAtlas("media/gamemedia-sd/atl_screen1.png", "screen-atl1");
		c_TGameGraphic.m_GameGFX.p_gfxLoadSingleImageByAtlas("screen-atl1", "screen_stock", 0, 0, 359, 512, 3, 2, 1);
		c_TGameGraphic.m_GameGFX.p_gfxLoadSingleImageByAtlas("screen-atl1", "screen_list", 361, 0, 359, 512, 3, 2, 1);
		c_TGameGraphic.m_GameGFX.p_gfxLoadSingleAtlas("media/gamemedia-sd/atl_screen2.png", "screen-atl2");
		c_TGameGraphic.m_GameGFX.p_gfxLoadSingleImageByAtlas("screen-atl2", "screen_shop", 0, 0, 359, 512, 3, 2, 1);
		c_TGameGraphic.m_GameGFX.p_gfxLoadSingleImageByAtlas("screen-atl2", "screen_empty", 361, 0, 359, 512, 3, 2, 1);
		c_TGameGraphic.m_GameGFX.p_gfxLoadSingleImage("media/gamemedia-sd/background_simple.png", "layer_bg", 2, 2, 0, false);
		// Assumes g_GameParticle was already created elsewhere; the object-animation global is
		// rebuilt on every call.
		bb_gameconfig.g_GameParticle.p_LoadParticleTemplate("asset/particle/particle.xml");
		bb_gameconfig.g_GameObjectAnimation = new c_TObjectAnimation().m_TObjectAnimation_new();
		bb_gameconfig.g_GameObjectAnimation.p_Init3();
	}
	/**
	 * Each call adds a frame name to the animation with the given ID, and frames play in the order
	 * added, so repeated names such as pl_stand between the walk frames are part of the cycle;
	 * animation 1 gets four frames.
	 */
	public final void p_InitSprites(){
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(1, "pl_walk_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(1, "pl_stand");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(1, "pl_walk_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(1, "pl_stand");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(2, "pl_dig_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(2, "pl_dig_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(3, "pl_heel_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(3, "pl_heel_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(5, "pl_sense_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(5, "pl_sense_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(7, "pl_take_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(7, "pl_take_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(4, "pl_watering_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(4, "pl_watering_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(4, "pl_watering_3");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(6, "pl_work_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(6, "pl_work_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(8, "pl_axe_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(8, "pl_axe_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(8, "pl_axe_3");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(8, "pl_axe_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(12, "pl_idle_sport_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(12, "pl_idle_sport_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(13, "pl_idle_sport_3");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(13, "pl_idle_sport_4");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(13, "pl_idle_sport_5");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(13, "pl_stand");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(14, "pl_idle_pray_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(14, "pl_idle_pray_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(14, "pl_idle_pray_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(20, "bird_one_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(20, "bird_one_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(21, "swarm_1");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(21, "swarm_2");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(23, "hen_walk_b");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(23, "hen_stand_a");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(25, "hen_stand_b");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(25, "hen_stand_a");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(24, "hen_pick_b");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(24, "hen_stand_a");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(26, "chick_walk_b");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(26, "chick_stand_a");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(28, "chick_stand_b");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(28, "chick_stand_a");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(27, "chick_pick_b");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(27, "chick_stand_a");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(30, "cow_walk_a");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(30, "cow_stand");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(30, "cow_walk_b");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(30, "cow_stand");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(31, "cow_boring_a");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(31, "cow_stand");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(31, "cow_boring_b");
		c_TGameGraphic.m_GameGFX.m_gfxList.p_AddSpriteFrame(31, "cow_stand");
	}
	/**
	 * Runs one step and returns 1 when it is finished, 0 when it must be called again, -1 on
	 * failure and -10 while waiting for the engine. The loading GUI gets its progress only on the
	 * shared exit at the bottom, so early returns skip that update.
	 */
	public final int p_Load2(int t_step){
		int t_result=-1;
		if(t_step==1){
			// The stored language defaults to the current one, so the language changes only when a
			// different ID was saved.
			if(c_myEngine.m_EngineVar.p_GetIntVar("app_language", bb_engine_language.g_GetCurrentLanguageID())!=bb_engine_language.g_GetCurrentLanguageID()){
				bb_engine_language.g_ChangeLanguage(c_myEngine.m_EngineVar.p_GetIntVar("app_language", bb_engine_language.g_GetCurrentLanguageID()));
			}
		}else{
			if(t_step==2){
				c_TGameGraphic.m_LoaderGFX=new c_TGameGraphic().m_TGameGraphic_new();
				this.m_GFXLoader=new c_TGraphicLoader().m_TGraphicLoader_new();
				this.m_GFXLoader.p_Init6("media/gameloader/","gameloader.xml",c_TGameGraphic.m_LoaderGFX);
				// A failed initialisation returns -1, which p_OnUpdate reports as a loader error
				// and stops on.
				if(this.m_GFXLoader.p_IsError()){
					bb_std_lang.print("Fehler im GrafikLoader 1 ");
					return t_result;
				}
			}else{
				if(t_step==3){
					// A poll result of 1 falls through and ends the step; -1 is returned as an
					// error; any other value returns 0, so the same step is polled again.
					int t_loadstate=this.m_GFXLoader.p_OnLoading();
					if(t_loadstate!=1){
						if(t_loadstate!=-1){
							t_result=0;
						}
						return t_result;
					}
				}else{
					if(t_step==5){
						// Step 5 returns -10 without leaving the current step, so the next
						// p_OnUpdate retries it until p_OnEngineCall has run.
						if(!this.m_EngineResourceLoaded){
							return -10;
						}
					}else{
						if(t_step==4){
							// From here on the menu exists, so progress updates and p_OnRender
							// start working; steps 1 to 3 show no progress.
							c_TGuiLib.m_InitLoadingLib();
							this.m_LoaderGuiEnabled=true;
							c_TGuiLib.m_MenuLoading.p_EnableLoading();
						}else{
							if(t_step==6){
								bb_gameconfig.g_GameHandler=new c_TGameHandler().m_TGameHandler_new();
							}else{
								if(t_step==7){
									// Replaces the global game graphics object that steps 9 and 10
									// fill with images and sprite frames; the particle manager is
									// handed its list before loading starts.
									c_TGameGraphic.m_GameGFX=new c_TGameGraphic().m_TGameGraphic_new();
									c_myParticleManager.m_AddParticleGFX(c_TGameGraphic.m_GameGFX.m_gfxList);
									this.m_GFXLoader=new c_TGraphicLoader().m_TGraphicLoader_new();
									this.m_GFXLoader.p_Init6("media/gamemedia-sd/","gamegraphic.xml",c_TGameGraphic.m_GameGFX);
									if(this.m_GFXLoader.p_IsError()){
										bb_std_lang.print("Fehler beim Laden der Grafiken!");
										return t_result;
									}
								}else{
									if(t_step==8){
										int t_loadstate2=this.m_GFXLoader.p_OnLoading();
										if(t_loadstate2!=1){
											if(t_loadstate2!=-1){
												t_result=0;
											}
											return t_result;
										}
									}else{
										if(t_step==9){
											this.p_InitCommonImages();
											bb_fpm_advertising.g_fpmLoadBannerGraphic();
										}else{
											if(t_step==10){
												this.p_InitSprites();
											}else{
												if(t_step==12){
													// ID 1 selects the German text list; any other ID
													// loads the English list and also sets the language
													// to 2, so later steps see 2.
													int t_lngID=bb_engine_language.g_GetCurrentLanguageID();
													if(t_lngID==1){
														bb_gameconfig.g_GameEngine.p_LoadTextList("game_text","asset/textfiles/textlist_german.xml");
													}else{
														bb_gameconfig.g_GameEngine.p_LoadTextList("game_text","asset/textfiles/textlist_english.xml");
														bb_engine_language.g_ChangeLanguage(2);
													}
												}else{
													if(t_step==11){
														// Same ID test as step 12, but this step runs first
														// because it is queued earlier; it only picks the
														// word list and does not change the language.
														int t_lngID2=bb_engine_language.g_GetCurrentLanguageID();
														if(t_lngID2==1){
															bb_gameconfig.g_GameEngine.p_LoadWordList("game","asset/wordlist/gamewords_de.xml");
														}else{
															bb_gameconfig.g_GameEngine.p_LoadWordList("game","asset/wordlist/gamewords_en.xml");
														}
													}else{
														if(t_step==13){
															c_TGameHandler.m_GameAlert.p_InitLayout("asset/alert/layout_normal.xml");
														}else{
															if(t_step==14){
																c_TGuiLib.m_InitLibs();
																c_TGuiLib.m_InitScreens();
															}else{
																if(t_step==15){
																	c_TWorldData.m_InitGameData();
																}else{
																	if(t_step==16){
																		bb_worlddata.g_GameManager.m_GameTileset=c_TTileset.m_LoadTileset("asset/tileset/tileset_1.xml");
																	}else{
																		if(t_step==17){
																			// The HUD layout is loaded before its clock images
																			// are attached by name, and these names must exist
																			// in the game graphics loaded in steps 7 and 8.
																			bb_worlddata.g_GameManager.m_GameHud=new c_TGameHud().m_TGameHud_new("asset/gui/hudlayout.xml");
																			bb_worlddata.g_GameManager.m_GameHud.p_LoadClockImages("hud_clock","hud_clock_smallhand","hud_clock_bighand","hud_clock_limiter");
																		}else{
																			if(t_step==18){
																				bb_worlddata.g_GameManager.m_GameTemplate.p_LoadFlowers("asset/templates/flower.xml");
																				// Flower relations are built only after all flowers
																				// are loaded from the template file.
																				bb_worlddata.g_GameManager.m_GameTemplate.p_InitFlowerRelationship();
																			}else{
																				if(t_step==19){
																					bb_worlddata.g_GameManager.m_GameTemplate.p_LoadWares("asset/templates/wares.xml");
																				}else{
																					if(t_step==20){
																						bb_worlddata.g_GameManager.m_GameSimulation.p_OnLoadTemplate("asset/templates/sellsimulation.xml");
																					}else{
																						if(t_step==21){
																							bb_worlddata.g_GameManager.m_GameTemplate.p_LoadShops("asset/templates/shoplist.xml");
																						}else{
																							if(t_step==22){
																								bb_worlddata.g_GameManager.m_GameTemplate.p_LoadBuildings("asset/templates/buildings.xml");
																							}else{
																								if(t_step==24){
																									bb_worlddata.g_GameManager.m_GameTemplate.p_LoadOrders("asset/templates/orders/order_1.xml");
																									bb_worlddata.g_GameManager.m_GameTemplate.p_LoadOrders("asset/templates/orders/order_2.xml");
																									bb_worlddata.g_GameManager.m_GameTemplate.p_LoadOrders("asset/templates/orders/order_3.xml");
																								}else{
																									if(t_step==23){
																										bb_worlddata.g_GameManager.m_GameTemplate.p_LoadRecipes("asset/templates/recipes.xml");
																									}else{
																										if(t_step==25){
																											bb_worlddata.g_GameManager.m_GameTemplate.p_LoadUpgrades("asset/templates/upgrades.xml");
																										}else{
																											if(t_step==26){
																												// Step 27 loads its sounds into this manager, so
																												// this step must run before it.
																												c_myEngine.m_EngineSound=new c_mySoundManager().m_mySoundManager_new(0.8f,2);
																												c_myEngine.m_EngineSound.p_CreateSoundLayer(4,3);
																											}else{
																												if(t_step==27){
																													String t_lastFolder="sound_standard";
																													// The number after each path is the ID the sound is
																													// stored under; IDs do not follow file order, for
																													// example spade is 27 and fillwater is 29.
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/menu/btnclick",1);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/menu/btnclickback",2);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/movement/walking",10);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/action/build",20);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/action/cash",21);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/action/stonehit",22);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/action/opendoor",23);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/action/trophy",24);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/action/moveware",25);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/action/axe",26);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/action/fillwater",29);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/action/heel",28);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/action/pesticide",30);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/action/spade",27);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/atmo/bird1", 40);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/atmo/bird2", 41);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/atmo/bird3", 42);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/atmo/bird4", 43);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/atmo/bird5", 44);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/atmo/chicken1", 50);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/atmo/chicken2", 51);
																													c_myEngine.m_EngineSound.p_Load4("media/"+t_lastFolder+"/atmo/chicken3", 52);
																													// Sounds are always loaded; a stored app_sound of
																													// false only disables playback afterwards.
																													if(!c_myEngine.m_EngineVar.p_GetBoolVar("app_sound",true)){
																														c_myEngine.m_EngineSound.p_Disable();
																													}
																												}else{
																													if(t_step==28){
																														bb_worlddata.g_GameManager.m_GameMusic=new c_myMusicManager().m_myMusicManager_new("media/sound_standard/songtitle.mp3",0.1f,0.6f,1250);
																														// Music starts and fades to full volume only when
																														// both the global switch and the stored app_music
																														// setting (default true) are on; otherwise it is
																														// created but disabled.
																														if(bb_worlddata.g_EnableMusic && c_myEngine.m_EngineVar.p_GetBoolVar("app_music",true)){
																															bb_worlddata.g_GameManager.m_GameMusic.p_Start3();
																															bb_worlddata.g_GameManager.m_GameMusic.p_FadeVolumeToMax();
																														}else{
																															bb_worlddata.g_GameManager.m_GameMusic.p_Disable2(false);
																														}
																													}else{
																														// Step 29 has no action and counts as finished
																														// straight away.
																														if(t_step!=29){
																															if(t_step==30){
																																c_TSaveGame.m_InitSaveGames();
																																bb_worlddata.g_GameManager.p_CreateDemo("data/world_demo.xml");
																																// Sets the loaded count to the total, so progress
																																// shows full from here; p_OnUpdate still adds one
																																// for this step.
																																this.m_CountLoaded=this.m_CountTask;
																															}else{
																																if(t_step==31){
																																	// Nothing happens when no sign-in service object
																																	// exists.
																																	if(bb_app_special.g_GoogleService!=null){
																																		if(!c_myEngine.m_EngineVar.p_GetBoolVar("googleserviceasked",false)){
																																			bb_app_special.g_GoogleService.BeginUserSignIn();
																																			// The asked flag is stored and saved only when the
																																			// request state is not 1; with state 1 the prompt
																																			// will come again on the next start.
																																			if(bb_app_special.g_GoogleService.GetRequestState()!=1){
																																				c_myEngine.m_EngineVar.p_SetVar("googleserviceasked",true);
																																				c_myEngine.m_EngineVar.p_SaveVars(false);
																																			}
																																			// Step 6 creates the handler, so it is normally
																																			// present here; the null check skips enabling the
																																			// check if it is not.
																																			if(bb_gameconfig.g_GameHandler!=null){
																																				bb_gameconfig.g_GameHandler.p_EnableCheckGoogleService();
																																			}
																																		}else{
																																			// After the first prompt, sign-in starts again only
																																			// when the stored service flag is true; it defaults
																																			// to false.
																																			if(c_myEngine.m_EngineVar.p_GetBoolVar("googleservice",false)){
																																				bb_app_special.g_GoogleService.BeginUserSignIn();
																																				if(bb_gameconfig.g_GameHandler!=null){
																																					bb_gameconfig.g_GameHandler.p_EnableCheckGoogleService();
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// With 32 tasks, finishing the first step reports 0 of 32, because p_OnUpdate adds to
		// m_CountLoaded only after this returns.
		if(this.m_LoaderGuiEnabled){
			c_TGuiLib.m_MenuLoading.p_UpdateProgress(this.m_CountLoaded,this.m_CountTask);
			c_TGuiLib.m_MenuLoading.p_OnUpdate();
		}
		return 1;
	}
	@Override
	public final int p_OnUpdate(){
		// -1 means no step is active, so the next queued ID is taken off the front; otherwise an
		// unfinished step from the last frame resumes.
		if(this.m_CurrentStep==-1){
			if(this.m_LoaderList.p_Count()<=0){
				return 1;
			}
			this.m_CurrentStep=this.m_LoaderList.p_First();
			this.m_LoaderList.p_Remove4(this.m_CurrentStep);
		}
		// The 10 ms budget is measured from this call, so the first try of the step always runs;
		// for example a step that keeps returning 0 is retried until about 10 ms have passed, then
		// resumes next frame.
		this.m_LoadTimer=bb_app.g_Millisecs();
		this.m_CurrentTime=0;
		// keep running the current step until it finishes or the 10 ms budget is used up
		do{
			if(this.m_CurrentTime>=10){
				return 0;
			}
			int t_result=this.p_Load2(this.m_CurrentStep);
			if(t_result==-10){
				return -10;
			}
			if(t_result==-1){
				bb_std_lang.print("Fehler EngineLoiader!");
				return -1;
			}
			// Only one finished step is handled per call, even if time is left, so each frame
			// moves the progress at most one step.
			if(t_result==1){
				this.m_CurrentStep=-1;
				this.m_CountLoaded+=1;
				return 0;
			}
			this.m_CurrentTime=bb_app.g_Millisecs()-this.m_LoadTimer;
		}while(true);
	}
	@Override
	public final void p_OnEngineCall(){
		// Unblocks step 5 of p_Load2 on the next update.
		this.m_EngineResourceLoaded=true;
	}
	@Override
	public final int p_OnRender(){
		if(this.m_LoaderGuiEnabled){
			bb_graphics2.g_PushMatrix();
			// Translate comes before Scale, so the menu is drawn scaled and then moved by the
			// offset; push and pop keep this transform away from other drawing.
			bb_graphics2.g_Translate(c_TGuiLib.m_MenuLoading.m_Gui.m_GuiOffX,c_TGuiLib.m_MenuLoading.m_Gui.m_GuiOffY);
			bb_graphics2.g_Scale(c_TGuiLib.m_MenuLoading.m_Gui.m_GuiScaleX,c_TGuiLib.m_MenuLoading.m_Gui.m_GuiScaleY);
			c_TGuiLib.m_MenuLoading.p_OnRender();
			bb_graphics2.g_PopMatrix();
		}
		return 0;
	}
}
