/*
 * Keeps the game's shared subsystems (world, calendar, simulation, bank, HUD, orders, wares,
 * stocks and the current GUI screen) and drives them through the integer m_GameState. The
 * per-frame p_OnUpdate and p_OnRender branch on that state. In state 3 the calendar, controls,
 * world and HUD all run, GUI states keep the world moving behind an open screen, and states 5, 98
 * and 100 play a blend whose destination becomes the next state. The screen openers fetch a layout
 * from c_TGuiLib, hand it stocks, start it, set a state and stop the calendar clock; when the
 * screen reports a result, p_OnUpdate exits it, restarts the clock and returns to 3. Player input
 * reaches the map and the player's stock through p_OnActionPushed. m_InitGameData stores one
 * instance in bb_worlddata.g_GameManager, which several methods here also read.
 */
package com.valberen.megafarmer;

class c_TWorldData extends c_TGameScreen {
	/**
	 * Clearing the reference is enough to stop the picker, because the tails of both p_OnUpdate
	 * and p_OnRender drive it only while it is non-null.
	 */
	public final void p_DisableScreenPick() {
		this.m_ScreenPick = null;
	}

	/**
	 * Builds a fresh picker on every call, so any state held by an earlier picker is dropped.
	 */
	public final void p_EnableScreenPicker() {
		this.m_ScreenPick = new c_TScreenPicker().m_TScreenPicker_new();
	}

	/**
	 * The value that p_OnUpdate, p_OnRender and p_OnBackPressed branch on. It starts at 0, which
	 * none of their branches matches, so until a state is set only the timer, object animation,
	 * music and screen picker run each frame.
	 */
	int m_GameState = 0;
	/**
	 * The screen now shown. Every opener overwrites it, even when the lookup returns null, and
	 * several update and render branches call it without a null check, so a GUI state must not be
	 * entered unless this holds a screen.
	 */
	c_TGuiScreenLayout m_GameGui = null;
	c_TGameWorld m_GameWorld = null;
	c_TCalendar m_GameCalendar = null;
	c_TGameSimulation m_GameSimulation = null;
	c_TScreenPicker m_ScreenPick = null;
	c_TGameHud m_GameHud = null;
	c_TTileset m_GameTileset = null;
	c_TBankAccount m_GameBank = null;
	c_TTemplateManager m_GameTemplate = null;
	c_myTimer m_GameTimer = null;
	c_myMusicManager m_GameMusic = null;
	/**
	 * Built from the main menu's new-game or load result in state 99, then polled in state 20
	 * until it reports finished.
	 */
	c_TSaveGame m_GameStarter = null;
	c_TWareManager m_GameWareManager = null;
	/**
	 * The four stocks are built by p_InitStocks and set to null by p_Reset. The sell, shed and
	 * waste screens receive them as stock slot 0.
	 */
	c_TStock m_StockSellBox = null;
	c_TStock m_StockToolSed = null;
	c_TStock m_StockWasteBox = null;
	c_TOrderManager m_GameOrder = null;
	int m_GameSlotID = -1;
	c_TStock m_StockRestaurant = null;
	/**
	 * Built once by p_InitControll and updated without a null check in states 3 and 13, so it must
	 * exist before either state is entered.
	 */
	c_TGameControll m_GameControll = null;
	/**
	 * The blend in progress, made by p_BlendWorldIn or p_BlendWorldOut. It is set to null once its
	 * update returns 1 in state 5, 98 or 100.
	 */
	c_TWorldAnimation m_WorldAnimation = null;

	/**
	 * Entering 3 from any other state resets the player's idle state. Coming from 13 it also
	 * restarts the clock, because the shop's result 5 moves to 13 without restarting it. Both
	 * tests compare the old state with the new one, so they must run before the assignment.
	 * p_BlendWorldIn and p_BlendWorldOut write m_GameState directly and skip all of these side
	 * effects.
	 */
	public final void p_SetGameState(int t_eState) {
		if (t_eState == 3 && this.m_GameState != 3) {
			this.m_GameWorld.m_WorldPlayer.p_ResetIdle();
		}
		if (this.m_GameState == 13 && t_eState == 3) {
			this.m_GameCalendar.p_StartClock();
		}
		this.m_GameState = t_eState;
		// Runs on every set to 3, including a repeated 3, so the tutorial is checked again after
		// each screen closes.
		if (this.m_GameState == 3) {
			this.m_GameSimulation.p_CheckTutorial();
		}
	}

	/**
	 * Reached by a back press in state 3. In state 17, p_OnUpdate resumes play on any non-zero
	 * result except -2, which quits the world. If the "break" screen is missing, the state stays
	 * the same but m_GameGui has already been set to null.
	 */
	public final void p_OpenBreakMenu() {
		this.m_GameGui = c_TGuiLib.m_GetScreen("break");
		bb_std_lang.print("Open");
		if (this.m_GameGui != null) {
			bb_std_lang.print("REALLY");
			this.m_GameGui.p_OnStart();
			this.p_SetGameState(17);
			this.m_GameCalendar.p_StopClock();
		}
	}

	/**
	 * The "shop" layout is opened whatever name is passed. In state 7 a result of -1 returns to
	 * play, and 5 moves to build mode (13) with the clock still stopped.
	 */
	public final void p_OpenShop(String t_shopname) {
		this.m_GameGui = c_TGuiLib.m_GetScreen("shop");
		if (this.m_GameGui != null) {
			this.m_GameGui.p_OnStart();
			this.p_SetGameState(7);
			this.m_GameCalendar.p_StopClock();
		}
	}

	/**
	 * Leaves build mode: the build actor is told to quit, the player becomes the map's actor
	 * again, and the HUD and selected ware are refreshed. A cancelled build whose actor holds a
	 * non-zero value 2 reopens the shop for that id, so the player returns to the shop. For
	 * example, value 2 = 4 with t_completed false leads to p_OpenShop(p_GetShopName(4)) and state
	 * 7; a completed build or value 0 returns to state 3.
	 */
	public final void p_QuitBuildActor(boolean t_completed) {
		// Read first, while m_CurrentActor is still the build actor that the next two lines end
		// and replace.
		int t_shopid = this.m_GameWorld.m_WorldMap.m_CurrentActor.p_GetValue(2);
		this.m_GameWorld.m_WorldMap.m_CurrentActor.p_OnAction(6, 0);
		this.m_GameWorld.m_WorldMap.p_SetActor(this.m_GameWorld.m_WorldPlayer);
		this.m_GameHud.p_DisableBuildActor();
		this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
		this.m_GameHud.p_UpdateHud();
		if (t_shopid == 0 || t_completed) {
			this.p_SetGameState(3);
		} else {
			this.p_OpenShop(bb_worlddata.g_GameManager.m_GameTemplate.p_GetShopName(t_shopid));
		}
	}

	/**
	 * Returns the screen's answer only in state 99; every other state returns 0. Most GUI states
	 * pass the press to the open screen and drop its result, state 3 opens the break menu, and
	 * state 13 asks the build actor to quit. States not listed here, such as the blend states 5,
	 * 98 and 100, ignore the press.
	 */
	public final int p_OnBackPressed() {
		int t_info = 0;
		if (this.m_GameState == 99) {
			if (this.m_GameGui != null) {
				t_info = this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 3) {
			this.p_OpenBreakMenu();
		} else if (this.m_GameState == 12) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 17) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 7) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 10) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 4) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 6) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 14) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 11) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 9) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 7) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 8) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 15) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnBackPressed();
			}
		} else if (this.m_GameState == 13) {
			if (this.m_GameWorld.m_WorldMap.m_CurrentActor.p_IsBuildActor()) {
				int t_state = this.m_GameWorld.m_WorldMap.m_CurrentActor.p_OnQuit();
				if (t_state == -1) {
					this.p_QuitBuildActor(false);
				}
			}
		}
		return t_info;
	}

	/**
	 * Builds the button control only while none exists, so later calls, including the one in
	 * p_Reset, keep the first instance. m_GameHud and its m_HudGui must already be set, because
	 * the two buttons are looked up by name in the HUD layout.
	 */
	public final void p_InitControll() {
		if (this.m_GameControll == null) {
			c_TGameButtonControll t_Button = new c_TGameButtonControll().m_TGameButtonControll_new();
			t_Button.m_BtnLeft = this.m_GameHud.m_HudGui
					.p_GetGuiElementByName("controll_left");
			t_Button.m_BtnRight = this.m_GameHud.m_HudGui
					.p_GetGuiElementByName("controll_right");
			this.m_GameControll = t_Button;
		}
	}

	/**
	 * Prepares for another world: the map and all four stocks become null, the simulation and
	 * orders are reset, and a new initialized ware manager replaces the old one. The stocks stay
	 * null until p_InitStocks runs again. State 16 calls this just before the demo world is
	 * rebuilt.
	 */
	public final void p_Reset() {
		this.m_GameWorld.m_WorldMap = null;
		this.m_StockWasteBox = null;
		this.m_StockSellBox = null;
		this.m_StockToolSed = null;
		this.m_StockRestaurant = null;
		this.m_GameSimulation.p_Reset();
		if (this.m_GameOrder != null) {
			this.m_GameOrder.p_Reset();
		}
		this.m_GameWareManager = null;
		this.m_GameWareManager = new c_TWareManager().m_TWareManager_new();
		this.m_GameWareManager.p_OnInit();
		// m_IDGenerator is static, so object numbering restarts at 0 for everything created after
		// the reset.
		c_TObject.m_IDGenerator = 0;
		this.p_InitControll();
	}

	/**
	 * Walks t_Node and its following siblings. Returns false only for a null node, and in that
	 * case no defaults are applied. A repeated id overwrites the stock made for the earlier one,
	 * and ids other than the four known ones are ignored.
	 */
	public final boolean p_InitStocks(c_XMLNode t_Node) {
		if (t_Node == null) {
			return false;
		}
		while (t_Node.m_valid) {
			int t_slotstart = t_Node.p_GetAttribute3("slot_start", -1);
			int t_slotmax = t_Node.p_GetAttribute3("slot_max", -1);
			int t_slotcontent = t_Node.p_GetAttribute3("slot_content", -1);
			String t_nameid = t_Node.p_GetAttribute5("stock_nameid", "");
			String t_imageid = t_Node.p_GetAttribute5("stock_imageid", "");
			// All three slot attributes must be present, since -1 marks a missing one. A node with
			// slot_start 2 and slot_max 6 but no slot_content is skipped, and that stock falls
			// back to its default below.
			if (t_slotstart != -1 && t_slotmax != -1 && t_slotcontent != -1) {
				String t_blockid = t_Node.p_GetAttribute("id");
				if (t_blockid.compareTo("wastebox") == 0) {
					this.m_StockWasteBox = c_TStock.m_CreateStock(t_slotstart,
							t_slotmax, t_slotcontent, t_nameid, t_imageid);
				} else if (t_blockid.compareTo("toolsed") == 0) {
					this.m_StockToolSed = c_TStock.m_CreateStock(t_slotstart,
							t_slotmax, t_slotcontent, t_nameid, t_imageid);
				} else if (t_blockid.compareTo("sellbox") == 0) {
					this.m_StockSellBox = c_TStock.m_CreateStock(t_slotstart,
							t_slotmax, t_slotcontent, t_nameid, t_imageid);
				} else if (t_blockid.compareTo("restaurant") == 0) {
					this.m_StockRestaurant = c_TStock.m_CreateStock(
							t_slotstart, t_slotmax, t_slotcontent, t_nameid,
							t_imageid);
				}
			}
			t_Node = t_Node.p_GetNextSibling("");
		}
		// Defaults are filled in stock by stock, so the XML may define only some of them. The
		// numbers follow the same slot_start, slot_max, slot_content order as the loop above; for
		// example, if only "sellbox" is defined, the tool shed is still built from 8, 18 and 5.
		if (this.m_StockToolSed == null) {
			this.m_StockToolSed = c_TStock.m_CreateStock(8, 18, 5,
					"str_stock_shed", "toolshed_1");
		}
		if (this.m_StockWasteBox == null) {
			this.m_StockWasteBox = c_TStock.m_CreateStock(2, 4, 15,
					"str_wastebox", "symbol_wastebox");
		}
		if (this.m_StockSellBox == null) {
			this.m_StockSellBox = c_TStock.m_CreateStock(3, 5, 3,
					"str_stock_sellbox", "sellbox");
		}
		if (this.m_StockRestaurant == null) {
			this.m_StockRestaurant = c_TStock.m_CreateStock(3, 3, 2,
					"str_building_restaurant", "symbol_restaurant");
		}
		// Once the node is non-null, all four stocks are non-null when this returns.
		return true;
	}

	/**
	 * Always replaces the map with a new one sized from the node, defaulting to map_size 60,
	 * block_size 30 and block_start 1. A new game places the player and objects from the "add"
	 * children in document order and then calls p_GenerateMap. A save game only gets a player at
	 * tile 0 here. Both paths end by setting up tile updates, and a null node returns false with
	 * the map untouched.
	 */
	public final boolean p_InitMap(c_XMLNode t_Node, boolean t_savegame) {
		if (t_Node == null) {
			return false;
		}
		this.m_GameWorld.m_WorldMap = new c_TMap().m_TMap_new();
		this.m_GameWorld.m_WorldMap.p_CreateMap(t_Node.p_GetAttribute3(
				"map_size", 60), t_Node.p_GetAttribute3("block_size", 30),
				t_Node.p_GetAttribute3("block_start", 1));
		if (t_savegame == false) {
			for (c_XMLNode t_Block = t_Node.p_GetChild2("add"); t_Block.m_valid; t_Block = t_Block
					.p_GetNextSibling("")) {
				String t_blockid = t_Block.p_GetAttribute5("id", "");
				// The player entry creates the player at tile_x, defaulting to 0, which replaces
				// any player set before.
				if (t_blockid.compareTo("player") == 0) {
					this.m_GameWorld.p_SetPlayer(new c_TPlayer()
							.m_TPlayer_new(t_Block.p_GetAttribute3("tile_x", 0)));
				} else {
					int t_pos = 0;
					if (t_blockid.compareTo("empty") == 0) {
						t_pos = t_Block.p_GetAttribute3("x", -1);
						if (t_pos != -1) {
							this.m_GameWorld.m_WorldMap.p_AddMapObject(
									c_TMapObjectEmpty.m_Create(t_pos), t_pos,
									1);
						}
					} else if (t_blockid.compareTo("camera") == 0) {
						this.m_GameWorld.p_SetCamera();
					} else if (t_blockid.compareTo("building") == 0) {
						this.m_GameWorld.m_WorldMap.p_AddBuilding(
								t_Block.p_GetAttribute3("tile_x", 0),
								t_Block.p_GetAttribute5("building_name", ""),
								t_Block.p_GetAttribute3("step", -1), false);
					} else if (t_blockid.compareTo("tree") == 0) {
						t_pos = t_Block.p_GetAttribute3("x", -1);
						if (t_pos != -1) {
							this.m_GameWorld.m_WorldMap.p_AddMapObject(
									c_TMapTree.m_Create(t_pos, -1), t_pos, 2);
						}
					} else if (t_blockid.compareTo("stone") == 0) {
						t_pos = t_Block.p_GetAttribute3("x", -1);
						if (t_pos != -1) {
							this.m_GameWorld.m_WorldMap.p_AddMapObject(
									c_TMapStone.m_Create(t_pos, -1), t_pos, 1);
						}
					} else if (t_blockid.compareTo("weed") == 0) {
						t_pos = t_Block.p_GetAttribute3("x", -1);
						if (t_pos != -1) {
							this.m_GameWorld.m_WorldMap.p_AddMapObject(
									c_TWeed.m_Create(t_pos, 1), t_pos, 1);
						}
					} else if (t_blockid.compareTo("flower") == 0) {
						t_pos = t_Block.p_GetAttribute3("x", -1);
						if (t_pos != -1) {
							// The flower is added first and then looked up again at the same tile,
							// so its growth step, water and infection can be applied to the placed
							// object.
							int t_fl = t_Block.p_GetAttribute3("fl", -1);
							this.m_GameWorld.m_WorldMap.p_AddFlower(t_pos, t_fl);
							c_TObject t_Flower = this.m_GameWorld.m_WorldMap
									.p_GetMapObject(t_pos);
							if (t_Flower != null) {
								// The step is applied through player action 12 only when present.
								// A missing "watered" or "infected" attribute defaults to "false"
								// and leaves the flower as planted.
								int t_step = t_Block.p_GetAttribute3("step", -1);
								if (t_step != -1) {
									t_Flower.p_OnPlayerAction2(12, t_step);
								}
								String t_isWatered = t_Block.p_GetAttribute5(
										"watered", "false");
								if (bb_myengine.g_ConvertToBool(t_isWatered,
										false) == true) {
									this.m_GameWorld.m_WorldMap
											.p_SetWater(t_Flower.m_TileObjectX);
								}
								String t_isInfected = t_Block.p_GetAttribute5(
										"infected", "false");
								if (bb_myengine.g_ConvertToBool(t_isInfected,
										false) == true) {
									t_Flower.p_OnPlayerAction2(11, 0);
								}
							}
						}
					} else if (t_blockid.compareTo("hen") == 0) {
						// The animal is handed to the object already at on_x through action 201,
						// and that object is called without a null check. A hen, chick or cow
						// entry must therefore follow the entry that placed the building on that
						// tile. The animal kinds pass 1, 3 and 2.
						t_pos = t_Block.p_GetAttribute3("on_x", -1);
						if (t_pos != -1) {
							this.m_GameWorld.m_WorldMap.p_GetMapObject(t_pos)
									.p_OnPlayerAction2(201, 1);
						}
					} else if (t_blockid.compareTo("chick") == 0) {
						t_pos = t_Block.p_GetAttribute3("on_x", -1);
						if (t_pos != -1) {
							this.m_GameWorld.m_WorldMap.p_GetMapObject(t_pos)
									.p_OnPlayerAction2(201, 3);
						}
					} else if (t_blockid.compareTo("cow") == 0) {
						t_pos = t_Block.p_GetAttribute3("on_x", -1);
						if (t_pos != -1) {
							this.m_GameWorld.m_WorldMap.p_GetMapObject(t_pos)
									.p_OnPlayerAction2(201, 2);
						}
					} else if (t_blockid.compareTo("vehicle") == 0) {
						t_pos = t_Block.p_GetAttribute3("x", -1);
						if (t_pos != -1) {
							this.m_GameWorld.m_WorldMap
									.p_AddVehicle(new c_TVehicle()
											.m_TVehicle_new(t_pos));
						}
					} else if (t_blockid.compareTo("block_loosen") == 0) {
						t_pos = t_Block.p_GetAttribute3("x", -1);
						if (t_pos != -1) {
							this.m_GameWorld.m_WorldMap
									.p_DoAerateEarth(t_pos);
						}
					} else if (t_blockid.compareTo("block_water") == 0) {
						t_pos = t_Block.p_GetAttribute3("x", -1);
						if (t_pos != -1) {
							this.m_GameWorld.m_WorldMap.p_SetWater(t_pos);
						}
					}
				}
			}
			// Runs after every "add" entry has been placed, so the generated map sees the full set
			// of objects.
			this.m_GameWorld.m_WorldMap.p_GenerateMap();
		} else {
			// In save-game mode only a player at tile 0 is created; neither the "add" entries nor
			// p_GenerateMap are used.
			this.m_GameWorld.p_SetPlayer(new c_TPlayer().m_TPlayer_new(0));
		}
		this.m_GameWorld.m_WorldMap.p_InitTileUpdates();
		return true;
	}

	/**
	 * Applies the "info" children by id; ids not listed are skipped, and a null node returns
	 * false. Orders are unlocked only when order_id is present. Several branches go through
	 * bb_worlddata.g_GameManager rather than this, so they act on this instance only when it is
	 * the global manager.
	 */
	public final boolean p_InitStartCondition(c_XMLNode t_Node,
			boolean t_SavegameMode) {
		if (t_Node == null) {
			return false;
		}
		for (c_XMLNode t_Info = t_Node.p_GetChild2("info"); t_Info.m_valid; t_Info = t_Info
				.p_GetNextSibling("")) {
			String t_blockid = t_Info.p_GetAttribute5("id", "");
			if (t_blockid.compareTo("bank") == 0) {
				this.m_GameBank.p_SetSeedCapital(t_Info.p_GetAttribute3(
						"capital", 0));
			} else if (t_blockid.compareTo("unlock_order") == 0) {
				int t_id = t_Info.p_GetAttribute3("order_id", -1);
				if (t_id != -1) {
					this.m_GameOrder.p_UnlockStart(t_id);
				}
			} else if (t_blockid.compareTo("ware") == 0) {
				// Starting wares are added only for a new game. They go into the global manager's
				// tool shed stock, so p_InitStocks must have run on that manager first.
				if (t_SavegameMode == false) {
					this.m_GameWareManager.p_AddWare3(
							t_Info.p_GetAttribute3("ware_id", -1),
							bb_worlddata.g_GameManager.m_StockToolSed,
							t_Info.p_GetAttribute3("ware_sum", 0), 0, -1, -1);
				}
			} else if (t_blockid.compareTo("mail_birthday") == 0) {
				bb_worlddata.g_GameManager.m_GameSimulation.p_InitBirthday(
						t_Info.p_GetAttribute3("day", 0),
						t_Info.p_GetAttribute3("month", 0),
						t_Info.p_GetAttribute3("min_money", 0),
						t_Info.p_GetAttribute3("max_money", 0));
			} else if (t_blockid.compareTo("mail_christmas") == 0) {
				bb_worlddata.g_GameManager.m_GameSimulation.p_InitChristmas(
						t_Info.p_GetAttribute3("day", 0),
						t_Info.p_GetAttribute3("month", 0),
						t_Info.p_GetAttribute3("min_money", 0),
						t_Info.p_GetAttribute3("max_money", 0));
			} else if (t_blockid.compareTo("mail_priceoff") == 0) {
				bb_worlddata.g_GameManager.m_GameSimulation.m_SimMessageSystem
						.p_AddPriceMessage(t_Info
								.p_GetAttribute3("shop_id", 0), t_Info
								.p_GetAttribute3("day", 0), t_Info
								.p_GetAttribute3("cyclus", 0), t_Info
								.p_GetAttribute5("wares", ""), t_Info
								.p_GetAttribute3("price_off", 0), t_Info
								.p_GetAttribute3("valid", 0));
			}
		}
		return true;
	}

	public final void p_StartTimer() {
		this.m_GameTimer.p_Enable();
	}

	/**
	 * Sets the state directly to 98 when heading for 99 (the main menu) and to 5 otherwise, then
	 * starts a blend with 500 and the destination; its last two arguments are the reverse of
	 * p_BlendWorldOut's. When the blend reports 1, p_OnUpdate passes the destination to
	 * p_SetGameState. For example, p_OnWorldNext calls this with 3: the state is 5 until the blend
	 * ends, and then p_SetGameState(3).
	 */
	public final void p_BlendWorldIn(int t_aniDestination) {
		if (t_aniDestination == 99) {
			this.m_GameState = 98;
		} else {
			this.m_GameState = 5;
		}
		this.m_WorldAnimation = new c_TWorldBlend().m_TWorldBlend_new(500,
				t_aniDestination, 1.0f, 0.0f);
	}

	/**
	 * Destination 20 uses state 100, where only the blend and the GUI are updated, so the world is
	 * not animated while a game is being started. Other destinations, such as 4 (end menu) and 16
	 * (back to the demo), use state 5.
	 */
	public final void p_BlendWorldOut(int t_aniDestination) {
		if (t_aniDestination == 20) {
			this.m_GameState = 100;
		} else {
			this.m_GameState = 5;
		}
		this.m_WorldAnimation = new c_TWorldBlend().m_TWorldBlend_new(500,
				t_aniDestination, 0.0f, 1.0f);
	}

	/**
	 * Acts only in state 14, so a call after the order screen has closed changes nothing.
	 */
	public final void p_CloseOrder() {
		if (this.m_GameState == 14) {
			this.m_GameGui.p_OnExit();
			this.m_GameCalendar.p_StartClock();
			this.p_SetGameState(3);
			this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
		}
	}

	/**
	 * During the tutorial this only calls the tutorial with 6, 7 and -1, so the daily update is
	 * skipped. Otherwise it runs the daily simulation, opens the end menu, runs the daily order
	 * update, blends out to state 4 and stops the clock. In state 4, a result of -1 from the end
	 * menu leads to p_OnWorldNext.
	 */
	public final int p_OnWorldEnd() {
		if (this.m_GameSimulation.p_IsTutorial()) {
			this.m_GameSimulation.p_CallTutorial(6, 7, -1);
			return 0;
		}
		// The simulation's daily update runs before the end menu starts, and the order update runs
		// after it.
		this.m_GameSimulation.p_OnDailyUpdate();
		this.m_GameGui = c_TGuiLib.m_GetScreen("endmenu");
		this.m_GameGui.p_OnStart();
		this.m_GameOrder.p_OnDailyUpdate();
		this.p_BlendWorldOut(4);
		this.m_GameCalendar.p_StopClock();
		return 0;
	}

	/**
	 * With t_endday, in-app products are also activated and the day is ended.
	 */
	public final int p_OnTutorialEnd(boolean t_endday) {
		if (t_endday) {
			bb_gameconfig.g_GameInApp.p_ActivateProducts();
		}
		c_TGameScoreSystem.m_UnlockAchievement("tutorial_finish");
		this.m_GameCalendar.p_DisableLimitMode();
		// The tutorial is disabled before p_OnWorldEnd runs below, and p_OnWorldEnd tests
		// p_IsTutorial first.
		this.m_GameSimulation.p_DisableTutorial();
		this.m_GameHud.p_DisableCompass();
		if (t_endday == true) {
			this.p_OnWorldEnd();
		}
		return 0;
	}

	/**
	 * Quitting during the tutorial lifts the calendar's limit mode and stops the tutorial early.
	 * The blend to 16 then makes p_OnUpdate reset the world, load the demo and reopen the main
	 * menu.
	 */
	public final int p_OnWorldQuit() {
		if (this.m_GameSimulation.p_IsTutorial()) {
			this.m_GameCalendar.p_DisableLimitMode();
			this.m_GameSimulation.m_SimTutorial.p_QuitEarly();
			this.m_GameSimulation.p_DisableTutorial();
		}
		this.p_BlendWorldOut(16);
		return 0;
	}

	/**
	 * State 6 results: -1 resumes play, 1 ends the day, 2 resumes and saves, and 3 quits to the
	 * main menu.
	 */
	public final void p_OpenHome() {
		this.m_GameGui = c_TGuiLib.m_GetScreen("home");
		if (this.m_GameGui != null) {
			this.m_GameGui.p_OnStart();
			this.p_SetGameState(6);
			this.m_GameCalendar.p_StopClock();
		}
	}

	public final void p_StartDay() {
		this.m_GameCalendar.p_ResetClock();
		this.m_GameCalendar.p_StartClock();
	}

	/**
	 * Runs when the end menu finishes in state 4. It closes the day, updates the calendar, resets
	 * the daily statistics, advances the world and resets the bank before asking the calendar for
	 * the next-day result. It then updates messages, blends in to state 3, restarts the clock,
	 * refreshes the HUD, respawns the player and refreshes the action button. Always returns 0.
	 */
	public final int p_OnWorldNext() {
		int t_state = 0;
		this.m_GameGui.p_OnExit();
		this.m_GameCalendar.p_QuitDay();
		this.m_GameCalendar.p_OnUpdate();
		this.m_GameSimulation.p_ResetDailyStat();
		this.m_GameWorld.p_NextDay();
		this.m_GameBank.p_Reset();
		// A result of 1 runs the monthly bank update, and 2 runs both the monthly and the yearly
		// update; for example, a result of 2 charges both in that order. Any other value runs
		// neither.
		t_state = this.m_GameCalendar.p_OnUpdateNextDay();
		if (t_state == 1) {
			this.m_GameBank.p_OnMonthlyUpdate();
		} else if (t_state == 2) {
			this.m_GameBank.p_OnMonthlyUpdate();
			this.m_GameBank.p_OnYearlyUpdate();
		}
		bb_worlddata.g_GameManager.m_GameSimulation.m_SimMessageSystem
				.p_OnDailyUpdate();
		// The state is 5 while the blend plays, and the calendar is not updated in that state.
		this.p_BlendWorldIn(3);
		this.p_StartDay();
		this.m_GameCalendar.p_ResetClock();
		this.m_GameHud.p_UpdateHud();
		this.m_GameHud.p_OnUpdate();
		this.m_GameWorld.m_WorldPlayer.p_Respawn();
		this.m_GameWorld.p_UpdateActionButton();
		return 0;
	}

	/**
	 * The order screen gets the player's stock as stock slot 1. It is closed through p_CloseOrder
	 * when it returns -1 in state 14.
	 */
	public final void p_OpenOrder() {
		this.m_GameGui = c_TGuiLib.m_GetScreen("order");
		if (this.m_GameGui != null) {
			this.m_GameGui.p_OnReceiveStock(1,
					this.m_GameWorld.m_WorldPlayer.m_plStock);
			this.m_GameGui.p_OnStart();
			this.p_SetGameState(14);
			this.m_GameCalendar.p_StopClock();
		}
	}

	/**
	 * Handles one action code for the tile the player stands on (m_actorTileX), changing the map,
	 * the player's stock and the simulation statistics. Many branches take the tile's object as
	 * m_MapObjectList[m_MapObject[tile] - 1], so the tile's entry must be at least 1. Removal from
	 * the selected slot passes m_SlotSelected + 1, while action 14 passes p_FindSlotWithWare's
	 * result directly, so both use the same slot numbering; for example, with the first slot
	 * selected (0), slot 1 loses one unit. Unknown codes fall through to the action button
	 * refresh. Always returns 0.
	 */
	public final int p_OnActionPushed(int t_action, int t_value) {
		int bbs_t_action = t_action;
		if (bbs_t_action == 62) {
			boolean t_ok = this.m_GameWorld.m_WorldMap
					.p_SaveEarthOfWeed(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
			// One unit of the selected ware is used only when the weed was actually removed.
			if (t_ok) {
				this.m_GameWorld.m_WorldPlayer.m_plStock
						.p_RemoveWareFromSlot(
								this.m_GameWorld.m_WorldPlayer.m_plStock.m_SlotSelected + 1, 1);
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
			}
		} else if (bbs_t_action == 71) {
			bb_gameconfig.g_GameHandler.p_PushAlert("game_text",
					"need_pesticide", null);
		} else if (bbs_t_action == 70) {
			c_TObject t_field = this.m_GameWorld.m_WorldMap
					.p_GetMapObject(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
			if (t_field != null) {
				// The count from the fountain object fills the "%xs%" slot of the alert text; a
				// count of 3 gives "3" in the message. If the text lookup returns an empty string
				// no alert is shown, and a count of 0 shows the empty-fountain alert instead.
				int t_need = t_field.p_GetCount(0);
				if (t_need > 0) {
					String t_raw = bb_gameconfig.g_GameHandler
							.p_GetTextFile("game_text", "alert_fountain_a");
					if (t_raw.compareTo("") != 0) {
						t_raw = bb_std_lang.replace(t_raw, "%xs%",
								String.valueOf(t_need));
						bb_gameconfig.g_GameHandler.p_PushAlertWithText(bb_textfunction.g_fnCleanText(
								bb_gameconfig.g_GameEngine.p_GetWord("game",
										"str_fountain_overview", "")), t_raw,
								2);
					}
				} else {
					bb_gameconfig.g_GameHandler.p_PushAlert("game_text",
							"alert_fountain_empty", null);
				}
			}
		} else if (bbs_t_action == 6) {
			// Action 6 passes action 4 to the object on the tile and ignores its result.
			this.m_GameWorld.m_WorldMap.m_MapObjectList[this.m_GameWorld.m_WorldMap.m_MapObject[this.m_GameWorld.m_WorldPlayer.m_actorTileX] - 1]
					.p_OnPlayerAction2(4, 0);
		} else if (bbs_t_action == 60) {
			this.m_GameWorld.m_WorldPlayer.p_OnAction(11, t_value);
		} else if (bbs_t_action == 59) {
			this.m_GameWorld.m_WorldPlayer.p_OnAction(10, t_value);
		} else if (bbs_t_action == 1) {
			this.p_OpenHome();
		} else if (bbs_t_action == 58) {
			// The room check comes first, so nothing is taken from the selected slot when the
			// player's stock is full. The one-unit exchange is followed by action 1 on the tile's
			// object, which is removed from the map if it answers -1. Action 53 below works the
			// same way with ware 2 and a different sound.
			if (this.m_GameWorld.m_WorldPlayer.m_plStock.p_GetAddableSum(4, 1) == 1) {
				c_myEngine.m_EngineSound.p_Play(2, 22, false);
				this.m_GameWorld.m_WorldPlayer.m_plStock
						.p_RemoveWareFromSlot(
								this.m_GameWorld.m_WorldPlayer.m_plStock.m_SlotSelected + 1, 1);
				this.m_GameWorld.m_WorldPlayer.m_plStock.p_AddWare(4, 1, -1);
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
				this.m_GameWorld.m_WorldPlayer.p_OnAction(7, 0);
				int t_State = this.m_GameWorld.m_WorldMap.m_MapObjectList[this.m_GameWorld.m_WorldMap.m_MapObject[this.m_GameWorld.m_WorldPlayer.m_actorTileX] - 1]
						.p_OnPlayerAction2(1, 0);
				if (t_State == -1) {
					this.m_GameWorld.m_WorldMap
							.p_RemoveMapObject(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
				}
			} else {
				bb_std_lang.print("Kein Platz");
			}
		} else if (bbs_t_action == 53) {
			if (this.m_GameWorld.m_WorldPlayer.m_plStock.p_GetAddableSum(2, 1) == 1) {
				c_myEngine.m_EngineSound.p_Play(2, 26, false);
				this.m_GameWorld.m_WorldPlayer.m_plStock
						.p_RemoveWareFromSlot(
								this.m_GameWorld.m_WorldPlayer.m_plStock.m_SlotSelected + 1, 1);
				this.m_GameWorld.m_WorldPlayer.m_plStock.p_AddWare(2, 1, -1);
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
				this.m_GameWorld.m_WorldPlayer.p_OnAction(7, 0);
				int t_State = this.m_GameWorld.m_WorldMap.m_MapObjectList[this.m_GameWorld.m_WorldMap.m_MapObject[this.m_GameWorld.m_WorldPlayer.m_actorTileX] - 1]
						.p_OnPlayerAction2(1, 0);
				if (t_State == -1) {
					this.m_GameWorld.m_WorldMap
							.p_RemoveMapObject(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
				}
			} else {
				bb_std_lang.print("Kein Platz");
			}
		} else if (bbs_t_action == 15) {
			// Only an object in state 3 yields anything. Action 4 returns the ware to collect, or
			// -1. The player also needs a free slot, and the ware is added only if action 2
			// reports 1.
			int t_State = this.m_GameWorld.m_WorldMap.m_MapObjectList[this.m_GameWorld.m_WorldMap.m_MapObject[this.m_GameWorld.m_WorldPlayer.m_actorTileX] - 1]
					.p_GetState();
			if (t_State == 3) {
				int t_Animal = this.m_GameWorld.m_WorldMap.m_MapObjectList[this.m_GameWorld.m_WorldMap.m_MapObject[this.m_GameWorld.m_WorldPlayer.m_actorTileX] - 1]
						.p_OnPlayerAction2(4, 0);
				if (t_Animal != -1
						&& this.m_GameWorld.m_WorldPlayer.m_plStock.p_GetFreeSlots() > 0) {
					int t_Complete = this.m_GameWorld.m_WorldMap.m_MapObjectList[this.m_GameWorld.m_WorldMap.m_MapObject[this.m_GameWorld.m_WorldPlayer.m_actorTileX] - 1]
							.p_OnPlayerAction2(2, 0);
					if (t_Complete == 1) {
						bb_std_lang
								.print(String
										.valueOf(this.m_GameWareManager
												.p_AddWare3(
														t_Animal,
														this.m_GameWorld.m_WorldPlayer.m_plStock,
														1, 0, -1, -1)));
					}
				}
			} else {
				bb_std_lang.print("Du musst noch warten!");
			}
		} else if (bbs_t_action == 14) {
			// Action 3 returns the ware the object needs, 0 meaning none. One unit is taken from
			// the slot holding that ware only when the object accepts it with action 1 returning
			// 1.
			int t_Ware = this.m_GameWorld.m_WorldMap.m_MapObjectList[this.m_GameWorld.m_WorldMap.m_MapObject[this.m_GameWorld.m_WorldPlayer.m_actorTileX] - 1]
					.p_OnPlayerAction2(3, 0);
			if (t_Ware != 0) {
				if (this.m_GameWorld.m_WorldPlayer.m_plStock
						.p_SearchForWare(t_Ware) > 0) {
					int t_SlotID = this.m_GameWorld.m_WorldPlayer.m_plStock
							.p_FindSlotWithWare(t_Ware);
					if (t_SlotID != -1) {
						int t_State = this.m_GameWorld.m_WorldMap.m_MapObjectList[this.m_GameWorld.m_WorldMap.m_MapObject[this.m_GameWorld.m_WorldPlayer.m_actorTileX] - 1]
								.p_OnPlayerAction2(1, 0);
						if (t_State == 1) {
							this.m_GameWorld.m_WorldPlayer.m_plStock
									.p_RemoveWareFromSlot(t_SlotID, 1);
							this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
						}
					}
				}
			}
		} else if (bbs_t_action == 52) {
			// Adds one ware 3, removes the object, shows smoke and raises statistic 5. A full
			// stock shows an alert instead and leaves the object in place.
			if (this.m_GameWorld.m_WorldPlayer.m_plStock.p_GetAddableSum(3, 1) == 1) {
				c_myEngine.m_EngineSound.p_Play(2, 25, false);
				this.m_GameWorld.m_WorldPlayer.m_plStock.p_AddWare(3, 1, -1);
				this.m_GameWorld.m_WorldMap
						.p_RemoveMapObject(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
				this.m_GameWorld.m_WorldPlayer.p_OnAction(5, 0);
				bb_gameconfig.g_GameParticle.p_ShowParticle(
						this.m_GameWorld.m_WorldMap.m_MapParticle,
						"par_smog", (int) this.m_GameWorld.m_WorldPlayer.m_actorCoordX,
								(int) this.m_GameWorld.m_WorldPlayer.m_actorCoordY, 0);
				bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(5,
						1);
			} else {
				bb_gameconfig.g_GameHandler.p_PushAlert("game_text",
						"full_inventory_weed", null);
			}
		} else if (bbs_t_action == 5) {
			this.p_OpenStockToolSed();
		} else if (bbs_t_action == 51) {
			this.p_OpenWasteBox();
		} else if (bbs_t_action == 7) {
			this.m_GameWorld.m_WorldMap.m_MapObjectList[this.m_GameWorld.m_WorldMap.m_MapObject[this.m_GameWorld.m_WorldPlayer.m_actorTileX] - 1]
					.p_OnPlayerAction2(200, 0);
		} else if (bbs_t_action == 12) {
			// Codes 12, 10, 11, 9 and 64 all open the production screen for the object on the
			// tile.
			this.p_OpenProduction(this.m_GameWorld.m_WorldMap
					.p_GetMapObject(this.m_GameWorld.m_WorldPlayer.m_actorTileX));
		} else if (bbs_t_action == 10) {
			this.p_OpenProduction(this.m_GameWorld.m_WorldMap
					.p_GetMapObject(this.m_GameWorld.m_WorldPlayer.m_actorTileX));
		} else if (bbs_t_action == 11) {
			this.p_OpenProduction(this.m_GameWorld.m_WorldMap
					.p_GetMapObject(this.m_GameWorld.m_WorldPlayer.m_actorTileX));
		} else if (bbs_t_action == 9) {
			this.p_OpenProduction(this.m_GameWorld.m_WorldMap
					.p_GetMapObject(this.m_GameWorld.m_WorldPlayer.m_actorTileX));
		} else if (bbs_t_action == 64) {
			this.p_OpenProduction(this.m_GameWorld.m_WorldMap
					.p_GetMapObject(this.m_GameWorld.m_WorldPlayer.m_actorTileX));
		} else if (bbs_t_action == 4) {
			this.p_OpenSellScreen(4);
		} else if (bbs_t_action == 63) {
			this.p_OpenSellScreen(63);
		} else if (bbs_t_action == 50) {
			this.p_OpenOrder();
		} else if (bbs_t_action == 2) {
			this.p_OpenShop("");
		} else if (bbs_t_action == 23) {
			// The player animation and smoke are shown even when p_DoAerateEarth reports no
			// change; only the sound depends on it.
			this.m_GameWorld.m_WorldPlayer.p_OnAction(2, 0);
			boolean t_lou = this.m_GameWorld.m_WorldMap
					.p_DoAerateEarth(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
			if (t_lou) {
				c_myEngine.m_EngineSound.p_Play(2, 28, false);
			}
			bb_gameconfig.g_GameParticle.p_ShowParticle(
					this.m_GameWorld.m_WorldMap.m_MapParticle, "par_smog",
					(int) this.m_GameWorld.m_WorldPlayer.m_actorCoordX,
							(int) this.m_GameWorld.m_WorldPlayer.m_actorCoordY, 0);
		} else if (bbs_t_action == 24) {
			// Needs a current tool with id 10 that holds water. A missing tool or another tool
			// does nothing. An empty can shows a particle one tile above the player instead.
			if (this.m_GameWorld.m_WorldPlayer.m_plCurrentTool == null) {
			} else if (this.m_GameWorld.m_WorldPlayer.m_plCurrentTool.m_ToolID != 10) {
			} else if (this.m_GameWorld.m_WorldPlayer.m_plCurrentTool
					.p_GetWater() > 0) {
				this.m_GameWorld.m_WorldPlayer.p_OnAction(3, 0);
				this.m_GameWorld.m_WorldPlayer.m_plCurrentTool.p_Use();
				this.m_GameWorld.m_WorldMap
						.p_SetWater(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
			} else {
				bb_gameconfig.g_GameParticle.p_ShowParticle(
						this.m_GameWorld.m_WorldMap.m_MapParticle,
						"par_missingwater", (int) this.m_GameWorld.m_WorldPlayer.m_actorCoordX,
								(int) (this.m_GameWorld.m_WorldPlayer.m_actorCoordY - c_TMap.m_TileSize), 0);
			}
		} else if (bbs_t_action == 56) {
			// -1 means nothing was chosen. Otherwise the tile's object is removed before the
			// flower is planted, and one unit of the selected ware is used.
			if (t_value != -1) {
				this.m_GameWorld.m_WorldMap
						.p_RemoveMapObject(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
				this.m_GameWorld.m_WorldPlayer.p_OnAction(6, 0);
				this.m_GameWorld.m_WorldMap.p_AddFlower(
						this.m_GameWorld.m_WorldPlayer.m_actorTileX, t_value);
				this.m_GameWorld.m_WorldPlayer.m_plStock
						.p_RemoveWareFromSlot(
								this.m_GameWorld.m_WorldPlayer.m_plStock.m_SlotSelected + 1, 1);
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
			}
		} else if (bbs_t_action == 22) {
			// Same as 56 but without removing an object first; it also raises statistic 1 and
			// shows smoke.
			if (t_value != -1) {
				this.m_GameWorld.m_WorldPlayer.p_OnAction(6, 0);
				this.m_GameWorld.m_WorldMap.p_AddFlower(
						this.m_GameWorld.m_WorldPlayer.m_actorTileX, t_value);
				bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(1, 1);
				this.m_GameWorld.m_WorldPlayer.m_plStock
						.p_RemoveWareFromSlot(
								this.m_GameWorld.m_WorldPlayer.m_plStock.m_SlotSelected + 1, 1);
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
				bb_gameconfig.g_GameParticle.p_ShowParticle(
						this.m_GameWorld.m_WorldMap.m_MapParticle,
						"par_smog", (int) this.m_GameWorld.m_WorldPlayer.m_actorCoordX,
								(int) this.m_GameWorld.m_WorldPlayer.m_actorCoordY, 0);
			}
		} else if (bbs_t_action == 21) {
			// A count of 1 means the flower was gathered into the player's stock, which raises
			// statistics 2 and 3; any other count shows the full-inventory alert. Action 61 below
			// differs only in the player animation it plays.
			int t_count = this.m_GameWorld.m_WorldMap.p_GatherFlower(
					this.m_GameWorld.m_WorldPlayer.m_actorTileX,
					this.m_GameWorld.m_WorldPlayer.m_plStock);
			if (t_count == 1) {
				this.m_GameWorld.m_WorldPlayer.p_OnAction(5, 0);
				c_myEngine.m_EngineSound.p_Play(2, 25, false);
				bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(2,
						1);
				bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(3,
						1);
			} else {
				bb_gameconfig.g_GameHandler.p_PushAlert("game_text",
						"full_inventory", null);
			}
		} else if (bbs_t_action == 61) {
			int t_count = this.m_GameWorld.m_WorldMap.p_GatherFlower(
					this.m_GameWorld.m_WorldPlayer.m_actorTileX,
					this.m_GameWorld.m_WorldPlayer.m_plStock);
			if (t_count == 1) {
				this.m_GameWorld.m_WorldPlayer.p_OnAction(4, 0);
				c_myEngine.m_EngineSound.p_Play(2, 25, false);
				bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(2,
						1);
				bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(3,
						1);
			} else {
				bb_gameconfig.g_GameHandler.p_PushAlert("game_text",
						"full_inventory", null);
			}
		} else if (bbs_t_action == 20) {
			// Tools 10 and 16 are refilled from the fountain on the tile, up to what the tool
			// still needs. For example, a need of 5 with 3 in the fountain takes 3 and fills 3. An
			// empty fountain gives nothing, but the selected ware is still refreshed.
			if (this.m_GameWorld.m_WorldPlayer.m_plCurrentTool.m_ToolID == 10 || this.m_GameWorld.m_WorldPlayer.m_plCurrentTool.m_ToolID == 16) {
				int t_count = this.m_GameWorld.m_WorldPlayer.m_plCurrentTool
						.p_GetNeed();
				if (t_count > 0) {
					c_TObject t_Fountain = this.m_GameWorld.m_WorldMap
							.p_GetMapObject(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
					int t_sum = t_Fountain.p_GetCount(0);
					if (t_sum >= t_count) {
						t_Fountain.p_OnPlayerAction2(1, t_count);
						this.m_GameWorld.m_WorldPlayer.m_plCurrentTool
								.p_Fill(t_count);
						c_myEngine.m_EngineSound.p_Play(2, 29, false);
					} else if (t_sum > 0) {
						t_Fountain.p_OnPlayerAction2(1, t_sum);
						this.m_GameWorld.m_WorldPlayer.m_plCurrentTool
								.p_Fill(t_sum);
						c_myEngine.m_EngineSound.p_Play(2, 29, false);
					}
					this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
				}
			}
		} else if (bbs_t_action == 25) {
			// Only tool 12 works here, and only if one ware 3 fits. The flower and the earth root
			// on the tile are both removed.
			if (this.m_GameWorld.m_WorldPlayer.m_plCurrentTool.m_ToolID == 12) {
				if (this.m_GameWorld.m_WorldPlayer.m_plStock
						.p_GetAddableSum(3, 1) == 1) {
					c_myEngine.m_EngineSound.p_Play(2, 27, false);
					this.m_GameWorld.m_WorldPlayer.m_plStock.p_AddWare(3, 1, -1);
					this.m_GameWorld.m_WorldPlayer.p_OnAction(1, 0);
					this.m_GameWorld.m_WorldMap
							.p_RemoveFlower(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
					this.m_GameWorld.m_WorldMap.p_RemoveEarthRoot(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
				}
			}
		} else if (bbs_t_action == 30) {
			// Codes 30 and 31 treat the flower on the tile and use one unit of the selected ware
			// each, without checking what that slot holds.
			c_myEngine.m_EngineSound.p_Play(2, 30, false);
			this.m_GameWorld.m_WorldMap
					.p_FertilizeFlower(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
			this.m_GameWorld.m_WorldPlayer.m_plStock.p_RemoveWareFromSlot(
					this.m_GameWorld.m_WorldPlayer.m_plStock.m_SlotSelected + 1, 1);
			this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
			this.m_GameWorld.m_WorldPlayer.p_OnAction(5, 0);
		} else if (bbs_t_action == 31) {
			c_myEngine.m_EngineSound.p_Play(2, 30, false);
			this.m_GameWorld.m_WorldMap
					.p_PesticideFlower(this.m_GameWorld.m_WorldPlayer.m_actorTileX);
			this.m_GameWorld.m_WorldPlayer.m_plStock.p_RemoveWareFromSlot(
					this.m_GameWorld.m_WorldPlayer.m_plStock.m_SlotSelected + 1, 1);
			this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
			this.m_GameWorld.m_WorldPlayer.p_OnAction(5, 0);
		} else if (bbs_t_action == 40) {
			// Confirms a build step according to the build actor's state; each path that pays uses
			// p_DecreaseMoney with the actor's value 1 or 3.
			int t_state = this.m_GameWorld.m_WorldMap.m_CurrentActor.m_actorState;
			// State 6 pays value 1 without a dispo check and completes.
			if (t_state == 6) {
				this.m_GameWorld.m_WorldMap.m_CurrentActor.p_OnAction(1, 0);
				this.m_GameBank.p_DecreaseMoney(this.m_GameWorld.m_WorldMap.m_CurrentActor
										.p_GetValue(1), 0);
				this.p_QuitBuildActor(true);
			} else if (t_state == 8) {
				if (this.m_GameBank.p_CheckDispo(this.m_GameWorld.m_WorldMap.m_CurrentActor
								.p_GetValue(3))) {
					this.m_GameWorld.m_WorldMap.m_CurrentActor.p_OnAction(2, 0);
					this.m_GameBank.p_DecreaseMoney(this.m_GameWorld.m_WorldMap.m_CurrentActor
											.p_GetValue(3), 0);
					this.p_QuitBuildActor(true);
				} else {
					this.p_QuitBuildActor(false);
				}
			} else if (t_state == 7) {
				// In state 7, action 3 decides the path. A result of 0 asks the bank first and
				// then either continues with action 4 or cancels. Any other result pays value 3
				// without a new dispo check and completes.
				int t_State = this.m_GameWorld.m_WorldMap.m_CurrentActor.p_OnAction(3, 0);
				if (t_State == 0) {
					boolean t_ok = this.m_GameBank.p_CheckDispo(this.m_GameWorld.m_WorldMap.m_CurrentActor
									.p_GetValue(3));
					if (t_ok) {
						this.m_GameWorld.m_WorldMap.m_CurrentActor.p_OnAction(4, 0);
					} else {
						this.p_QuitBuildActor(false);
					}
				} else {
					this.m_GameBank.p_DecreaseMoney(this.m_GameWorld.m_WorldMap.m_CurrentActor
											.p_GetValue(3), 0);
					this.m_GameWorld.m_WorldMap.m_CurrentActor.p_OnAction(5, 0);
					this.p_QuitBuildActor(true);
				}
			}
		} else if (bbs_t_action == 41) {
			// Code 41 ends the build as not completed when the actor answers -1 to p_OnQuit.
			int t_State = this.m_GameWorld.m_WorldMap.m_CurrentActor.p_OnQuit();
			if (t_State == -1) {
				this.p_QuitBuildActor(false);
			}
		}
		// Runs for every code, including unknown ones, so the button always matches the changed
		// tile.
		this.m_GameWorld.p_UpdateActionButton();
		return 0;
	}

	/**
	 * Type 4 opens the sell box with start condition 1 and type 63 opens the restaurant with
	 * condition 2. Any other type gets no stock in slot 0, but the player's stock always goes to
	 * slot 1. The state becomes 9, which returns to play on -1.
	 */
	public final void p_OpenSellScreen(int t_typeShop) {
		this.m_GameGui = c_TGuiLib.m_GetScreen("sell");
		if (this.m_GameGui != null) {
			int bbs_t_typeShop = t_typeShop;
			if (bbs_t_typeShop == 4) {
				this.m_GameGui.p_OnReceiveStartCondition(1);
				this.m_GameGui.p_OnReceiveStock(0, this.m_StockSellBox);
			} else if (bbs_t_typeShop == 63) {
				this.m_GameGui.p_OnReceiveStartCondition(2);
				this.m_GameGui.p_OnReceiveStock(0, this.m_StockRestaurant);
			}
			this.m_GameGui.p_OnReceiveStock(1,
					this.m_GameWorld.m_WorldPlayer.m_plStock);
			this.m_GameGui.p_OnStart();
			this.p_SetGameState(9);
			this.m_GameCalendar.p_StopClock();
		}
	}

	/**
	 * Opened from state 3 when the HUD's update returns 1. State 12 returns to play on -1.
	 */
	public final void p_OpenPlayerInventory() {
		this.m_GameGui = c_TGuiLib.m_GetScreen("inventory");
		if (this.m_GameGui != null) {
			this.m_GameGui.p_OnReceiveStock(1,
					this.m_GameWorld.m_WorldPlayer.m_plStock);
			this.m_GameGui.p_OnStart();
			this.p_SetGameState(12);
			this.m_GameCalendar.p_StopClock();
		}
	}

	/**
	 * Nothing happens unless both the screen and the building exist. This screen takes the
	 * player's stock as slot 0, while the other openers pass it as slot 1.
	 */
	public final void p_OpenAnimalShed(c_TBuildingAnimalShed t_Building) {
		this.m_GameGui = c_TGuiLib.m_GetScreen("animalshed");
		if (this.m_GameGui != null && t_Building != null) {
			this.m_GameGui.p_OnReceiveAnimalShed(t_Building);
			this.m_GameGui.p_OnReceiveStock(0,
					this.m_GameWorld.m_WorldPlayer.m_plStock);
			this.m_GameGui.p_OnStart();
			this.p_SetGameState(10);
			this.m_GameCalendar.p_StopClock();
		}
	}

	/**
	 * t_Building is called without a null check. Its production and the player's stock (slot 1)
	 * are handed to the screen, and the state becomes 11.
	 */
	public final void p_OpenProduction(c_TObject t_Building) {
		this.m_GameGui = c_TGuiLib.m_GetScreen("production");
		if (this.m_GameGui != null) {
			this.m_GameGui.p_OnReceiveProduction(t_Building
					.p_GetProduction());
			this.m_GameGui.p_OnReceiveStock(1,
					this.m_GameWorld.m_WorldPlayer.m_plStock);
			this.m_GameGui.p_OnStart();
			this.p_SetGameState(11);
			this.m_GameCalendar.p_StopClock();
		}
	}

	/**
	 * The shed stock is slot 0 and the player's stock slot 1. State 8 returns to play on -1.
	 */
	public final void p_OpenStockToolSed() {
		this.m_GameGui = c_TGuiLib.m_GetScreen("shed");
		if (this.m_GameGui != null) {
			this.m_GameGui.p_OnReceiveStock(0, this.m_StockToolSed);
			this.m_GameGui.p_OnReceiveStock(1,
					this.m_GameWorld.m_WorldPlayer.m_plStock);
			this.m_GameGui.p_OnStart();
			this.p_SetGameState(8);
			this.m_GameCalendar.p_StopClock();
		}
	}

	/**
	 * The clock stops before the state is set, unlike the other openers. This makes no difference,
	 * because p_SetGameState(15) has no clock side effects.
	 */
	public final void p_OpenWasteBox() {
		this.m_GameGui = c_TGuiLib.m_GetScreen("waste");
		if (this.m_GameGui != null) {
			this.m_GameGui.p_OnReceiveStock(0, this.m_StockWasteBox);
			this.m_GameGui.p_OnReceiveStock(1,
					this.m_GameWorld.m_WorldPlayer.m_plStock);
			this.m_GameGui.p_OnStart();
			this.m_GameCalendar.p_StopClock();
			this.p_SetGameState(15);
		}
	}

	/**
	 * Loads the level file and builds its map as a new game, so the "add" entries are placed. Only
	 * the map is built here, and p_InitMap's result is not checked. Returns 0 after loading.
	 */
	public final int p_CreateDemo(String t_filename) {
		c_TLevelReader t_Reader = new c_TLevelReader().m_TLevelReader_new(t_filename);
		if (t_Reader == null) {
			return -1;
		}
		t_Reader.p_Load3();
		this.p_InitMap(t_Reader.m_MapInformation, false);
		return 0;
	}

	/**
	 * The blend in toward 99 sets state 98. There the main menu is updated and drawn with the
	 * blend's value as alpha, and state 99 follows when the blend ends.
	 */
	public final void p_OnStartMainMenu() {
		this.p_BlendWorldIn(99);
		this.m_GameGui = c_TGuiLib.m_GetScreen("mainmenu");
		this.m_GameGui.p_OnStart();
		bb_worlddata.g_GameManager.m_GameHud.p_UpdateHud();
	}

	/**
	 * Runs once per frame. The timer, object animation and music run first in every state, the
	 * branch for m_GameState runs next, and the screen picker runs last. Every path returns 0.
	 */
	public final int p_OnUpdate() {
		if (this.m_GameTimer != null) {
			this.m_GameTimer.p_Update();
		}
		bb_gameconfig.g_GameObjectAnimation.p_OnUpdate();
		if (this.m_GameMusic != null) {
			this.m_GameMusic.p_OnUpdate();
		}
		// State 20 updates the game starter until it finishes. The finishing step switches to
		// state 5 through p_BlendWorldIn, so it runs only once per start.
		if (this.m_GameState == 20) {
			this.m_GameStarter.p_OnUpdate();
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnUpdate();
			}
			if (this.m_GameStarter.p_HasFinished()) {
				this.m_GameTimer = new c_myTimer().m_myTimer_new(true);
				this.m_GameTimer
						.p_SetTimeInSeconds(this.m_GameStarter.m_gameTime);
				this.m_GameTimer.p_Start3();
				this.m_GameCalendar.p_StartClock();
				this.m_GameWorld.p_UpdateActionButton();
				this.m_GameHud.p_UpdateHud();
				this.p_BlendWorldIn(3);
				// In-app products are activated unless the "app_tutorial" setting is true and the
				// starter's mode is something other than 2.
				if (c_myEngine.m_EngineVar.p_GetBoolVar("app_tutorial", true) == false || this.m_GameStarter.m_currentMode == 2) {
					bb_gameconfig.g_GameInApp.p_ActivateProducts();
				}
			}
		} else if (this.m_GameState == 99) {
			// In the main menu the demo world keeps animating. A result of 8 starts a new game and
			// 9 loads one; when a starter is made, the world blends out to state 20 and the music
			// fades down.
			bb_gamesound.g_UpdateAtmo();
			this.m_GameWorld.p_OnUpdate();
			if (this.m_GameWorld.m_WorldMap.m_CurrentActor != null) {
				this.m_GameWorld.m_WorldMap.m_CurrentActor.p_OnUpdate();
			}
			if (this.m_GameGui != null) {
				int t_state = this.m_GameGui.p_OnUpdate();
				if (t_state == 8) {
					this.m_GameStarter = c_TSaveGame.m_StartNewGame(this.m_GameGui.p_GetData());
					if (this.m_GameStarter != null) {
						this.p_BlendWorldOut(20);
						bb_worlddata.g_GameManager.m_GameMusic.p_FadeVolumeToMin();
					}
				} else if (t_state == 9) {
					// If the load returns null, the menu stays in state 99.
					this.m_GameStarter = c_TSaveGame.m_LoadGame(this.m_GameGui.p_GetData());
					if (this.m_GameStarter != null) {
						this.p_BlendWorldOut(20);
						bb_worlddata.g_GameManager.m_GameMusic.p_FadeVolumeToMin();
					}
				}
			}
		} else if (this.m_GameState == 3) {
			// Normal play. The day ends when the calendar returns -1 or the world returns 1, and
			// the HUD returning 1 opens the inventory.
			bb_gamesound.g_UpdateAtmo();
			int t_DailyUpdate = 0;
			t_DailyUpdate = this.m_GameCalendar.p_OnUpdate();
			// Both end-of-day checks run in the same frame, so p_OnWorldEnd can be reached from
			// either one.
			if (t_DailyUpdate == -1) {
				this.p_OnWorldEnd();
			}
			this.m_GameControll.p_OnUpdate();
			t_DailyUpdate = this.m_GameWorld.p_OnUpdate();
			if (t_DailyUpdate == 1) {
				this.p_OnWorldEnd();
			}
			t_DailyUpdate = this.m_GameHud.p_OnUpdate();
			if (t_DailyUpdate == 1) {
				this.p_OpenPlayerInventory();
			}
			this.m_GameSimulation.p_UpdateTutorial();
		} else if (this.m_GameState == 5) {
			// During a blend only the world is updated; the HUD, controls and calendar are not.
			this.m_GameWorld.p_OnUpdate();
			int t_state = this.m_WorldAnimation.p_OnUpdate();
			if (t_state == 1) {
				this.p_SetGameState(this.m_WorldAnimation.m_aniDestination);
				this.m_WorldAnimation = null;
			}
		} else if (this.m_GameState == 98) {
			// Like state 5, except that the current actor and the GUI are also updated, because
			// the main menu stays active while it fades in.
			this.m_GameWorld.p_OnUpdate();
			if (this.m_GameWorld.m_WorldMap.m_CurrentActor != null) {
				this.m_GameWorld.m_WorldMap.m_CurrentActor.p_OnUpdate();
			}
			int t_state = this.m_WorldAnimation.p_OnUpdate();
			if (t_state == 1) {
				this.p_SetGameState(this.m_WorldAnimation.m_aniDestination);
				this.m_WorldAnimation = null;
			}
			this.m_GameGui.p_OnUpdate();
		} else if (this.m_GameState == 100) {
			// The world is not updated here, so it stays still while the game starter is prepared.
			int t_state = this.m_WorldAnimation.p_OnUpdate();
			if (t_state == 1) {
				this.p_SetGameState(this.m_WorldAnimation.m_aniDestination);
				this.m_WorldAnimation = null;
			}
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnUpdate();
			}
		} else if (this.m_GameState == 9) {
			// The sell screen (9) and the order screen (14) close on -1. The order screen closes
			// through p_CloseOrder, which checks the state again.
			this.m_GameWorld.p_OnUpdate();
			int t_Info = this.m_GameGui.p_OnUpdate();
			if (t_Info == -1) {
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
				this.p_SetGameState(3);
			}
		} else if (this.m_GameState == 14) {
			this.m_GameWorld.p_OnUpdate();
			int t_Info = this.m_GameGui.p_OnUpdate();
			if (t_Info == -1) {
				this.p_CloseOrder();
			}
		} else if (this.m_GameState == 17) {
			// In the break menu, -2 quits the world, 0 keeps the menu open, and any other value
			// resumes play.
			this.m_GameWorld.p_OnUpdate();
			int t_Info = this.m_GameGui.p_OnUpdate();
			if (t_Info == -2) {
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.p_OnWorldQuit();
			} else if (t_Info != 0) {
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.p_SetGameState(3);
			}
		} else if (this.m_GameState == 6) {
			// Home screen results: -1 resumes, 1 reports scores and ends the day, 2 resumes and
			// pushes the save alert, and 3 reports scores and quits.
			this.m_GameWorld.p_OnUpdate();
			int t_Info = this.m_GameGui.p_OnUpdate();
			if (t_Info == -1) {
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.p_SetGameState(3);
			} else if (t_Info == 1) {
				c_TGameScoreSystem.m_ReportAll();
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.p_SetGameState(3);
				this.p_OnWorldEnd();
			} else if (t_Info == 2) {
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.p_SetGameState(3);
				// The save runs here, inside the argument list, before the alert is pushed.
				bb_gameconfig.g_GameHandler.p_PushAlertWithListener(
						"game_text", "game_save",
								c_TSaveGame.m_SaveCurrentGame());
			} else if (t_Info == 3) {
				c_TGameScoreSystem.m_ReportAll();
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.p_OnWorldQuit();
			}
		} else if (this.m_GameState == 7) {
			// The shop returns to play on -1. On 5 it leaves the screen for build mode (13)
			// without restarting the clock, and p_SetGameState restarts it on the way back to 3.
			this.m_GameWorld.p_OnUpdate();
			int t_Info = this.m_GameGui.p_OnUpdate();
			if (t_Info == -1) {
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
				this.p_SetGameState(3);
			} else if (t_Info == 5) {
				this.m_GameGui.p_OnExit();
				this.p_SetGameState(13);
			}
		} else if (this.m_GameState == 10) {
			// The animal shed, production, shed and inventory screens (states 10, 11, 8 and 12)
			// all close on -1 and return to play with the clock running.
			this.m_GameWorld.p_OnUpdate();
			int t_Info = this.m_GameGui.p_OnUpdate();
			if (t_Info == -1) {
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.p_SetGameState(3);
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
			}
		} else if (this.m_GameState == 11) {
			this.m_GameWorld.p_OnUpdate();
			int t_Info = this.m_GameGui.p_OnUpdate();
			if (t_Info == -1) {
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
				this.p_SetGameState(3);
			}
		} else if (this.m_GameState == 8) {
			this.m_GameWorld.p_OnUpdate();
			int t_Info = this.m_GameGui.p_OnUpdate();
			if (t_Info == -1) {
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
				this.p_SetGameState(3);
			}
		} else if (this.m_GameState == 12) {
			this.m_GameWorld.p_OnUpdate();
			int t_Info = this.m_GameGui.p_OnUpdate();
			if (t_Info == -1) {
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
				this.p_SetGameState(3);
			}
		} else if (this.m_GameState == 13) {
			// Build mode updates the controls, world and HUD but not the calendar, so time does
			// not advance while building. It is left through p_QuitBuildActor.
			this.m_GameControll.p_OnUpdate();
			this.m_GameWorld.p_OnUpdate();
			this.m_GameHud.p_OnUpdate();
		} else if (this.m_GameState == 4) {
			// The end menu is updated alone, and -1 starts the next day through p_OnWorldNext.
			int t_NotFinished = -1;
			t_NotFinished = this.m_GameGui.p_OnUpdate();
			if (t_NotFinished == -1) {
				this.p_OnWorldNext();
			}
		} else if (this.m_GameState == 16) {
			// Rebuilds the demo world behind the main menu. p_OnStartMainMenu moves to state 98,
			// so this branch runs once.
			this.p_Reset();
			this.p_CreateDemo("data/world_demo.xml");
			this.p_OnStartMainMenu();
		} else if (this.m_GameState == 15) {
			// The waste box screen does not update the world while it is open, unlike the other
			// inventory screens.
			int t_NotFinished = this.m_GameGui.p_OnUpdate();
			if (t_NotFinished == -1) {
				this.m_GameGui.p_OnExit();
				this.m_GameCalendar.p_StartClock();
				this.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
				this.p_SetGameState(3);
			}
		}
		// Runs after the state logic, so the picker sees any state change made in this frame.
		if (this.m_ScreenPick != null) {
			this.m_ScreenPick.p_OnUpdate();
		}
		return 0;
	}

	/**
	 * Draws the world first and the state's overlay (HUD, blend or GUI) over it, then the screen
	 * picker last so it is on top. States 4 and 20 draw only the GUI, and state 0 draws only the
	 * picker. Always returns 0.
	 */
	public final int p_OnRender() {
		if (this.m_GameState == 20) {
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnRender();
			}
		} else if (this.m_GameState == 99) {
			this.m_GameWorld.p_OnRender();
			this.m_GameGui.p_OnRender();
		} else if (this.m_GameState == 17) {
			this.m_GameWorld.p_OnRender();
			this.m_GameGui.p_OnRender();
		} else if (this.m_GameState == 3) {
			this.m_GameWorld.p_OnRender();
			this.m_GameHud.p_OnRender();
		} else if (this.m_GameState == 5) {
			this.m_GameWorld.p_OnRender();
			this.m_GameHud.p_OnRender();
			this.m_WorldAnimation.p_OnRender();
		} else if (this.m_GameState == 98) {
			// The main menu fades in with the blend's current value as its alpha.
			this.m_GameWorld.p_OnRender();
			this.m_WorldAnimation.p_OnRender();
			if (this.m_GameGui != null) {
				this.m_GameGui
						.p_OnRenderWithAlpha(this.m_WorldAnimation.p_GetVal());
			}
		} else if (this.m_GameState == 100) {
			this.m_GameWorld.p_OnRender();
			this.m_WorldAnimation.p_OnRender();
			if (this.m_GameGui != null) {
				this.m_GameGui.p_OnRender();
			}
		} else if (this.m_GameState == 9) {
			this.m_GameWorld.p_OnRender();
			this.m_GameGui.p_OnRender();
		} else if (this.m_GameState == 14) {
			this.m_GameWorld.p_OnRender();
			this.m_GameGui.p_OnRender();
		} else if (this.m_GameState == 6) {
			this.m_GameWorld.p_OnRender();
			this.m_GameGui.p_OnRender();
		} else if (this.m_GameState == 7) {
			this.m_GameWorld.p_OnRender();
			this.m_GameGui.p_OnRender();
		} else if (this.m_GameState == 10) {
			this.m_GameWorld.p_OnRender();
			this.m_GameGui.p_OnRender();
		} else if (this.m_GameState == 11) {
			this.m_GameWorld.p_OnRender();
			this.m_GameGui.p_OnRender();
		} else if (this.m_GameState == 8) {
			this.m_GameWorld.p_OnRender();
			this.m_GameGui.p_OnRender();
		} else if (this.m_GameState == 12) {
			this.m_GameWorld.p_OnRender();
			this.m_GameGui.p_OnRender();
		} else if (this.m_GameState == 13) {
			this.m_GameWorld.p_OnRender();
			this.m_GameHud.p_OnRender();
		} else if (this.m_GameState == 4) {
			// The end menu is drawn without the world behind it.
			this.m_GameGui.p_OnRender();
		} else if (this.m_GameState == 15) {
			this.m_GameWorld.p_OnRender();
			this.m_GameGui.p_OnRender();
		}
		if (this.m_ScreenPick != null) {
			this.m_ScreenPick.p_OnRender();
		}
		return 0;
	}

	public final void p_OnStart() {
	}

	/**
	 * Drops the timer, calendar, bank, world, tileset and template; the other members keep their
	 * values. Returns 0.
	 */
	public final int p_OnDestroy() {
		this.m_GameTimer = null;
		this.m_GameCalendar = null;
		this.m_GameBank = null;
		this.m_GameWorld = null;
		this.m_GameTileset = null;
		this.m_GameTemplate = null;
		return 0;
	}

	/**
	 * Runs the base constructor first. The map size is calculated and the particle scale set only
	 * while c_TMap's static flag is false. The core subsystems are created here; the HUD, GUI,
	 * music, starter, stocks and controls are not. The map itself is built later by p_InitMap.
	 */
	public final c_TWorldData m_TWorldData_new() {
		super.m_TGameScreen_new();
		if (c_TMap.m_MapSizeCalced == false) {
			c_TMap.m_fnCalcBestMapSize();
			bb_gameconfig.g_GameParticle
					.p_SetScaleFactor(c_TMap.m_TileScale);
		}
		// All of these are new instances, so a second manager shares none of this state with the
		// first.
		this.m_GameTemplate = new c_TTemplateManager().m_TTemplateManager_new();
		this.m_GameSimulation = new c_TGameSimulation().m_TGameSimulation_new();
		this.m_GameCalendar = new c_TCalendar().m_TCalendar_new();
		this.m_GameBank = new c_TBankAccount().m_TBankAccount_new();
		this.m_GameWareManager = new c_TWareManager().m_TWareManager_new();
		this.m_GameOrder = new c_TOrderManager().m_TOrderManager_new();
		this.m_GameTimer = new c_myTimer().m_myTimer_new(true);
		this.m_GameWorld = new c_TGameWorld().m_TGameWorld_new();
		return this;
	}

	/**
	 * Replaces the global manager with a fresh one. Code here that reads
	 * bb_worlddata.g_GameManager reaches the new instance only after this call. Returns 0.
	 */
	public static int m_InitGameData() {
		bb_worlddata.g_GameManager = new c_TWorldData().m_TWorldData_new();
		return 0;
	}
}
