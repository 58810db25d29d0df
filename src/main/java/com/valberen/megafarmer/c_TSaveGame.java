/*
 * Runs one of three jobs (saving the current game, loading a saved one, or starting a new one) as
 * a step machine. Repeated calls to p_OnUpdate advance it, so the heavy work is spread over many
 * frames. The constructor picks the mode and resets m_currentStep. Each p_OnUpdate call runs the
 * matching method for one step, and once that method returns 1, p_HasFinished reports true. The
 * static factories store the slot ID on the global game manager, and the mode methods read the
 * slot from there. The static m_SaveGameList must be created through m_InitSaveGames before any
 * factory or step uses it.
 */
package com.valberen.megafarmer;

class c_TSaveGame extends c_TGameListener{
	/**
	 * 1 means writing, 2 reading and 3 starting a new game; any other value makes p_OnUpdate do
	 * nothing, so the job never finishes.
	 */
	int m_currentMode;
	/**
	 * Writing and starting increment this at the top of each call, so the first call runs step 1;
	 * reading starts at step 0 and each branch increments it at its own end.
	 */
	int m_currentStep;
	/**
	 * Collects the XML text step by step while writing, and holds the raw file contents while
	 * reading.
	 */
	String m_SaveFile="";
	boolean m_isReady;
	c_XMLError m_currentXMLError;
	c_XMLDoc m_currentXML;
	/**
	 * Level definition loaded in reading step 1 or starting step 2, used by the init steps after
	 * it, then set to null.
	 */
	c_TLevelReader m_LVLReader;
	/**
	 * Filled in reading step 2 from the file's f_time attribute, falling back to the slot's stored
	 * time.
	 */
	int m_gameTime;
	/**
	 * Cursor over the sibling data nodes that reading step 5 walks one per call.
	 */
	c_XMLNode m_currentNode;
	int m_stepCount;
	// Builds the save file one step per call; returns 1 once all steps are done.
	public final int p_OnWriting(){
		// Incrementing before the tests means steps 1 to 9 each run once; the tenth call and every
		// later one fall through to return 1.
		m_currentStep+=1;
		if(m_currentStep==1){
			// The saved time stays 0 when there is no game timer.
			int t_saveTime=0;
			if(bb_worlddata.g_GameManager.m_GameTimer!=null){
				t_saveTime=bb_worlddata.g_GameManager.m_GameTimer.p_GetTimeInSeconds();
			}
			// Opening tag holding the format, elapsed seconds and current money; for example, 125
			// seconds and 400 money give <savefile format="1" f_time="125" f_money="400" >
			// followed by a newline.
			m_SaveFile=m_SaveFile+"<savefile format="+String.valueOf('"')+"1"+String.valueOf('"')+" f_time="+String.valueOf('"')+String.valueOf(t_saveTime)+String.valueOf('"')+" f_money="+String.valueOf('"')+String.valueOf(bb_worlddata.g_GameManager.m_GameBank.m_CurrentMoney)+String.valueOf('"')+" >"+String.valueOf('\n')+"";
		}else{
			if(m_currentStep==2){
				// The sections are appended in a fixed order: map, map objects, simulation, stocks
				// and player, then orders.
				m_SaveFile=m_SaveFile+bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_OnSaveMap()+"";
			}else{
				if(m_currentStep==3){
					m_SaveFile=m_SaveFile+bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_OnSaveObject(this)+String.valueOf('\t')+String.valueOf('\n')+"";
				}else{
					if(m_currentStep==4){
						m_SaveFile=m_SaveFile+bb_worlddata.g_GameManager.m_GameSimulation.p_OnSave();
					}else{
						if(m_currentStep==5){
							// Each stock section is written with tag "data", attribute id="stock"
							// and a tab indent, which is the id that reading step 5 uses to send
							// the node to stock loading.
							m_SaveFile=m_SaveFile+bb_worlddata.g_GameManager.m_StockSellBox.p_OnSave3("sellbox","data","id="+String.valueOf('"')+"stock"+String.valueOf('"'),String.valueOf('\t'))+String.valueOf('\n')+"";
							m_SaveFile=m_SaveFile+bb_worlddata.g_GameManager.m_StockToolSed.p_OnSave3("toolsed","data","id="+String.valueOf('"')+"stock"+String.valueOf('"'),String.valueOf('\t'))+String.valueOf('\n')+"";
							m_SaveFile=m_SaveFile+bb_worlddata.g_GameManager.m_StockWasteBox.p_OnSave3("wastebox","data","id="+String.valueOf('"')+"stock"+String.valueOf('"'),String.valueOf('\t'))+String.valueOf('\n')+"";
							m_SaveFile=m_SaveFile+bb_worlddata.g_GameManager.m_StockRestaurant.p_OnSave3("restaurant","data","id="+String.valueOf('"')+"stock"+String.valueOf('"'),String.valueOf('\t'))+String.valueOf('\n')+"";
							m_SaveFile=m_SaveFile+bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_OnSave();
						}else{
							if(m_currentStep==6){
								m_SaveFile=m_SaveFile+bb_worlddata.g_GameManager.m_GameOrder.p_OnSave()+String.valueOf('\n')+"";
							}else{
								if(m_currentStep==7){
									// The document must be closed before step 8 writes the whole
									// buffer out in one go.
									m_SaveFile=m_SaveFile+"</savefile>";
								}else{
									if(m_currentStep==8){
										// If the file cannot be opened, nothing is written, yet
										// step 9 still updates the slot list.
										c_FileStream t_fs=c_FileStream.m_Open(m_SaveGameList.p_GetSaveGameFile(bb_worlddata.g_GameManager.m_GameSlotID),"w");
										if(t_fs!=null){
											t_fs.p_WriteString(m_SaveFile,"utf8");
											t_fs.p_Close();
										}
									}else{
										if(m_currentStep==9){
											// Slot money and time are refreshed from the live game
											// and the index file is rewritten, so the slot list
											// shown for this slot matches what was just saved.
											m_SaveGameList.p_UpdateSaveGame(bb_worlddata.g_GameManager.m_GameSlotID,bb_worlddata.g_GameManager.m_GameBank.m_CurrentMoney,bb_worlddata.g_GameManager.m_GameTimer!=null?bb_worlddata.g_GameManager.m_GameTimer.p_GetTimeInSeconds():0);
											m_SaveGameList.p_SaveSlotList();
										}else{
											return 1;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnReading(){
		// Step 0 reads and parses the whole file in a single call.
		if(m_currentStep==0){
			m_SaveFile="";
			m_currentXMLError=(new c_XMLError()).m_XMLError_new();
			// If the file cannot be opened, m_SaveFile stays empty and the empty text is still
			// parsed.
			c_FileStream t_fs2=c_FileStream.m_Open(m_SaveGameList.p_GetSaveGameFile(bb_worlddata.g_GameManager.m_GameSlotID),"r");
			if(t_fs2!=null){
				m_SaveFile=t_fs2.p_ReadString2("utf8");
				t_fs2.p_Close();
			}
			// Literal text substitutions are applied to the raw file before parsing.
			m_SaveFile=bb_std_lang.replace(m_SaveFile,"/></","></");
			m_SaveFile=bb_std_lang.replace(m_SaveFile,"format=1","format="+String.valueOf('"')+"");
			m_currentXML=bb_engine_xml.g_ParseXML(m_SaveFile,m_currentXMLError,1);
			// A parse error is only printed, with its line and message plus the full text, and the
			// step still advances.
			if(m_currentXMLError.m_error){
				bb_std_lang.print(String.valueOf(m_currentXMLError.m_line)+": "+m_currentXMLError.m_message);
				bb_std_lang.print(m_SaveFile);
			}
			m_currentStep+=1;
			if(m_currentXML!=null){
				bb_std_lang.print("Datei geoeffnet!");
			}
		}else{
			if(m_currentStep==1){
				// The manager is reset first; loading always uses the regular level file, never
				// the tutorial one that starting may choose.
				bb_worlddata.g_GameManager.p_Reset();
				m_LVLReader=(new c_TLevelReader()).m_TLevelReader_new("data/world_game.xml");
				m_LVLReader.p_Load3();
				m_currentStep+=1;
			}else{
				if(m_currentStep==2){
					// If f_time is missing or 0 and the slot exists, the slot's stored time is
					// used instead; a probed slot stores -1, which the clamp turns into 0.
					m_gameTime=m_currentXML.p_GetAttribute3("f_time",0);
					if(m_gameTime==0 && m_SaveGameList.p_GetSaveGame(bb_worlddata.g_GameManager.m_GameSlotID)!=null){
						m_gameTime=m_SaveGameList.p_GetSaveGame(bb_worlddata.g_GameManager.m_GameSlotID).m_SlotTime;
						if(m_gameTime<=0){
							m_gameTime=0;
						}
					}
					m_currentNode=m_currentXML.p_GetChild2("data");
					m_currentStep+=1;
				}else{
					if(m_currentStep==3){
						bb_worlddata.g_GameManager.p_InitStocks(m_LVLReader.m_StockInformation);
						// Passing true tells the map and start-condition setup that a save is
						// being loaded; starting passes false.
						bb_worlddata.g_GameManager.p_InitMap(m_LVLReader.m_MapInformation,true);
						bb_worlddata.g_GameManager.p_InitStartCondition(m_LVLReader.m_StartInformation,true);
						m_currentStep+=1;
					}else{
						if(m_currentStep==4){
							bb_worlddata.g_GameManager.m_GameCalendar.p_InitCalendar(m_LVLReader.m_ClockInformation);
							bb_worlddata.g_GameManager.m_GameCalendar.p_OnInit();
							bb_worlddata.g_GameManager.m_GameSimulation.p_OnInit();
							bb_worlddata.g_GameManager.m_StockSellBox.p_AllowProductsBySellList(1);
							bb_worlddata.g_GameManager.m_StockRestaurant.p_AllowProductsBySellList(2);
							bb_worlddata.g_GameManager.p_InitControll();
							m_LVLReader=null;
							m_currentStep+=1;
						}else{
							if(m_currentStep==5){
								// Loads one data node per call until the sibling list is exhausted.
								if(m_currentNode.m_valid){
									// Sections are chosen by their id attribute, and unknown ids
									// are skipped. Stock sections are routed again by their stock
									// attribute, and "waremanager" receives its "subdata" child
									// rather than the node itself.
									String t_node=m_currentNode.p_GetAttribute("id");
									if(t_node.compareTo("map")==0){
										bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_OnLoad(m_currentNode);
									}else{
										if(t_node.compareTo("mapobject")==0){
											bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_OnLoadObject(m_currentNode);
										}else{
											if(t_node.compareTo("simulation")==0){
												bb_worlddata.g_GameManager.m_GameSimulation.p_OnLoad(m_currentNode);
											}else{
												if(t_node.compareTo("waremanager")==0){
													bb_worlddata.g_GameManager.m_GameWareManager.p_OnLoad(m_currentNode.p_GetChild2("subdata"));
												}else{
													if(t_node.compareTo("stock")==0){
														String t_stock=m_currentNode.p_GetAttribute("stock");
														if(t_stock.compareTo("sellbox")==0){
															bb_worlddata.g_GameManager.m_StockSellBox.p_OnLoad(m_currentNode);
														}else{
															if(t_stock.compareTo("toolsed")==0){
																bb_worlddata.g_GameManager.m_StockToolSed.p_OnLoad(m_currentNode);
															}else{
																if(t_stock.compareTo("wastebox")==0){
																	bb_worlddata.g_GameManager.m_StockWasteBox.p_OnLoad(m_currentNode);
																}else{
																	if(t_stock.compareTo("restaurant")==0){
																		bb_worlddata.g_GameManager.m_StockRestaurant.p_OnLoad(m_currentNode);
																	}
																}
															}
														}
													}else{
														if(t_node.compareTo("order")==0){
															bb_worlddata.g_GameManager.m_GameOrder.p_OnLoad(m_currentNode);
														}else{
															if(t_node.compareTo("player")==0){
																bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_OnLoad(m_currentNode);
															}
														}
													}
												}
											}
										}
									}
									// When no sibling follows, the step advances now, so step 6
									// runs on the next call.
									m_currentNode=m_currentNode.p_GetNextSibling("");
									if(!m_currentNode.m_valid){
										m_currentStep+=1;
									}
								}else{
									// A document with no data node goes straight to the finishing
									// step.
									m_currentStep+=1;
								}
							}else{
								if(m_currentStep==6){
									// The parsed document is released and the game timer starts
									// only after all sections have been applied.
									m_currentXML=null;
									m_currentXMLError=null;
									bb_worlddata.g_GameManager.p_StartTimer();
									return 1;
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnStarting(){
		// As in writing, the increment comes first, so the first call runs step 1.
		m_currentStep+=1;
		if(m_currentStep==1){
			bb_worlddata.g_GameManager.p_Reset();
		}else{
			if(m_currentStep==2){
				// The tutorial level is chosen when the engine variable app_tutorial is set (it
				// defaults to true) and the tutorial is not globally disabled.
				if(c_myEngine.m_EngineVar.p_GetBoolVar("app_tutorial",true) && !bb_worlddata.g_DisableTutorial){
					m_LVLReader=(new c_TLevelReader()).m_TLevelReader_new("data/world_game_tut.xml");
					bb_std_lang.print("Enable World Game Tut");
				}else{
					m_LVLReader=(new c_TLevelReader()).m_TLevelReader_new("data/world_game.xml");
					bb_std_lang.print("Enable Normal");
				}
				m_LVLReader.p_Load3();
			}else{
				if(m_currentStep==3){
					bb_worlddata.g_GameManager.p_InitStocks(m_LVLReader.m_StockInformation);
					bb_worlddata.g_GameManager.p_InitMap(m_LVLReader.m_MapInformation,false);
					bb_worlddata.g_GameManager.p_InitStartCondition(m_LVLReader.m_StartInformation,false);
				}else{
					if(m_currentStep==4){
						bb_worlddata.g_GameManager.m_GameCalendar.p_InitCalendar(m_LVLReader.m_ClockInformation);
						bb_worlddata.g_GameManager.m_GameCalendar.p_OnInit();
						// The same tutorial condition gates the calendar's limit mode and the
						// simulation's tutorial setup; each check must follow the matching
						// p_OnInit call.
						if(!bb_worlddata.g_DisableTutorial && c_myEngine.m_EngineVar.p_GetBoolVar("app_tutorial",true)){
							bb_worlddata.g_GameManager.m_GameCalendar.p_EnableLimitMode();
						}
						bb_worlddata.g_GameManager.m_GameSimulation.p_OnInit();
						if(!bb_worlddata.g_DisableTutorial && c_myEngine.m_EngineVar.p_GetBoolVar("app_tutorial",true)){
							bb_worlddata.g_GameManager.m_GameSimulation.p_InitTutorial();
						}
						// Sell lists 1 and 2 go to the sell box and the restaurant, the same as in
						// reading step 4.
						bb_worlddata.g_GameManager.m_StockSellBox.p_AllowProductsBySellList(1);
						bb_worlddata.g_GameManager.m_StockRestaurant.p_AllowProductsBySellList(2);
					}else{
						if(m_currentStep==5){
							bb_worlddata.g_GameManager.p_InitControll();
							bb_worlddata.g_GameManager.p_StartTimer();
							m_LVLReader=null;
							return 1;
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnUpdate(){
		// m_isReady latches to true once the active method returns 1; later calls still run that
		// method.
		if(m_currentMode==1){
			if(p_OnWriting()==1){
				m_isReady=true;
			}
		}else{
			if(m_currentMode==2){
				if(p_OnReading()==1){
					m_isReady=true;
				}
			}else{
				if(m_currentMode==3){
					if(p_OnStarting()==1){
						m_isReady=true;
					}
				}
			}
		}
		return 0;
	}
	public final boolean p_HasFinished(){
		return m_isReady;
	}
	/**
	 * Resets progress and records a step count that matches each mode: 9 for writing, 6 for
	 * reading and 5 for starting.
	 */
	public final c_TSaveGame m_TSaveGame_new(int t_mode,int t_saveGameID){
		super.m_TGameListener_new();
		m_isReady=false;
		m_SaveFile="";
		m_currentStep=0;
		m_gameTime=0;
		m_currentMode=t_mode;
		if(t_mode==1){
			m_stepCount=9;
		}else{
			if(t_mode==2){
				m_stepCount=6;
			}else{
				if(t_mode==3){
					m_stepCount=5;
				}
			}
		}
		return this;
	}
	public final c_TSaveGame m_TSaveGame_new2(){
		super.m_TGameListener_new();
		return this;
	}
	public static c_TSaveGame m_StartNewGame(int t_slotID){
		// A new game is only allowed in an empty slot from 0 to 2; otherwise null is returned and
		// the slot ID is left unchanged.
		if(m_SaveGameList.p_CreateSaveGame(t_slotID)){
			bb_worlddata.g_GameManager.m_GameSlotID=t_slotID;
			return (new c_TSaveGame()).m_TSaveGame_new(3,-1);
		}
		return null;
	}
	public static c_TSaveGame m_LoadGame(int t_slotID){
		// Loading needs a slot that is known to the list; otherwise null is returned.
		if(m_SaveGameList.p_IsSaveGame(t_slotID)){
			bb_worlddata.g_GameManager.m_GameSlotID=t_slotID;
			return (new c_TSaveGame()).m_TSaveGame_new(2,-1);
		}
		return null;
	}
	public static c_TSaveGame m_SaveCurrentGame(){
		// Saving uses whatever m_GameSlotID is already set on the game manager.
		return (new c_TSaveGame()).m_TSaveGame_new(1,-1);
	}
	public static void m_InitSaveGames(){
		// Building the list scans storage straight away through p_CheckSaveGame.
		m_SaveGameList=(new c_TSaveGameList()).m_TSaveGameList_new();
	}
	/**
	 * Shared by all instances; it is null until m_InitSaveGames runs.
	 */
	static c_TSaveGameList m_SaveGameList;
}
