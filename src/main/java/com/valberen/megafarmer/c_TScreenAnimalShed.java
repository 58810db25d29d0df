/*
 * Runs the in-game screen for one animal shed, which has three views: shed supplies and products
 * (1), a list of the animals (2) and one picked animal (3). The shed must be handed in through
 * p_OnReceiveAnimalShed before p_OnStart, because every view reads m_CurrentShed. Each frame
 * p_OnUpdate turns menu input into actions such as feeding, watering, taking products, giving
 * medicine or moving an animal to the player's stock, and those actions rebuild the shared
 * c_TGuiLib menus. p_SetScreen is the single place that switches views, and p_OnExit resets the
 * shared menus for the next screen.
 */
package com.valberen.megafarmer;

class c_TScreenAnimalShed extends c_TGuiScreenLayout{
	/**
	 * Shed being shown; null before p_OnReceiveAnimalShed and again after p_OnExit.
	 */
	c_TBuildingAnimalShed m_CurrentShed=null;
	/**
	 * Snapshot of the shed's animal stock taken by p_UpdateAnimalView; the detail and take actions
	 * index into it with m_CurrentPicked.
	 */
	c_TStockList m_CurrentStockList=null;
	/**
	 * Row position in m_CurrentStockList chosen on view 2; -1 means nothing picked, and every use
	 * checks it against the list bounds first.
	 */
	int m_CurrentPicked=-1;
	/**
	 * Template of the ware last clicked in the inventory, looked up by its ID in
	 * p_OnInventoryClicked.
	 */
	c_TWareTemplate m_CurrentWare=null;
	public final c_TScreenAnimalShed m_TScreenAnimalShed_new(){
		super.m_TGuiScreenLayout_new();
		return this;
	}
	/**
	 * Hides list column 1 and rebuilds the single-column supply view, so it is used after anything
	 * that changes food, water or product counts.
	 */
	public final int p_UpdateShedIndex(){
		c_TGuiLib.m_MenuList.p_DisableList(1);
		p_UpdateShedInfo();
		return 0;
	}
	/**
	 * Builds three progress rows, food, water and product sum, each as value over capacity; for
	 * example 3 food with room for 10 shows "3/10". Product icons and the product label are set
	 * only for animal types 1 and 2; any other type leaves the product row without an image.
	 */
	public final void p_UpdateShedInfo(){
		c_TMenuListData t_List[];
		t_List=new c_TMenuListData[3];
		for(int t_I=0;t_I<=2;t_I=t_I+1){
			t_List[t_I]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
			t_List[t_I].m_enabled=true;
			t_List[t_I].m_enableProgress=true;
		}
		t_List[0].m_progressIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_progress_green");
		t_List[1].m_progressIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_progress_water");
		t_List[2].m_progressIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_progress_orange");
		t_List[0].m_progressRange=m_CurrentShed.p_GetMaxFood();
		t_List[1].m_progressRange=m_CurrentShed.p_GetMaxWater();
		t_List[2].m_progressRange=m_CurrentShed.p_GetMaxProductSum();
		t_List[0].m_progressVal=m_CurrentShed.p_GetCurrentFood();
		t_List[1].m_progressVal=m_CurrentShed.p_GetCurrentWater();
		t_List[2].m_progressVal=m_CurrentShed.p_GetCurrentProductSum();
		t_List[0].m_progressTxt=String.valueOf(t_List[0].m_progressVal)+"/"+String.valueOf(t_List[0].m_progressRange);
		t_List[1].m_progressTxt=String.valueOf(t_List[1].m_progressVal)+"/"+String.valueOf(t_List[1].m_progressRange);
		t_List[2].m_progressTxt=String.valueOf(t_List[2].m_progressVal)+"/"+String.valueOf(t_List[2].m_progressRange);
		t_List[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("product_water");
		t_List[2].m_productImage=-1;
		int t_1=m_CurrentShed.m_AnimalType;
		if(t_1==1){
			t_List[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_chicken_meal");
			t_List[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("product_egg");
			t_List[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_eggcount","");
		}else{
			if(t_1==2){
				t_List[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("symbol_cow_meal");
				t_List[2].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("product_milk");
				t_List[2].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_milk","");
			}
		}
		t_List[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_food","");
		t_List[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_drinkwater","");
		c_TGuiLib.m_MenuList.p_SetList2(0,t_List);
		// The last flag is false only when the shed holds at least one product, so the take button
		// is switched on exactly when there is something to take.
		if(m_CurrentShed.m_ProductSum>0){
			c_TGuiLib.m_MenuList.p_EnableBigButton2(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_take",""),m_CurrentShed.p_GetAnimalTakeProductImage(),false);
		}else{
			c_TGuiLib.m_MenuList.p_EnableBigButton2(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_take",""),m_CurrentShed.p_GetAnimalTakeProductImage(),true);
		}
	}
	/**
	 * Rebuilds view 2 from a fresh stock snapshot, one row per animal showing age, weight, and
	 * health on a bar out of 100. The array starts empty so an empty shed still passes a
	 * zero-length list to the menu.
	 */
	public final int p_UpdateAnimalView(){
		c_TListData t_List[];
		t_List=new c_TListData[0];
		c_TDatabaseAnimal t_Animal=null;
		m_CurrentStockList=m_CurrentShed.m_AnimalStock.p_GetStockList();
		if(m_CurrentStockList.m_Sum>0){
			t_List=(c_TListData[])bb_std_lang.resize(t_List,m_CurrentStockList.m_Sum,c_TListData.class);
			for(int t_I=0;t_I<=m_CurrentStockList.m_Sum-1;t_I=t_I+1){
				t_List[t_I]=new c_TListData().m_TListData_new();
				t_List[t_I].m_productLayout=3;
				// Each row returns its own index, which p_OnUpdate stores in m_CurrentPicked when
				// a row is clicked.
				t_List[t_I].m_returnValue=t_I;
				t_Animal=bb_worlddata.g_GameManager.m_GameWareManager.p_GetAnimal(m_CurrentStockList.m_WareData[t_I]);
				t_List[t_I].m_name="Alter: "+t_Animal.p_GetAgeAsString();
				t_List[t_I].m_productIcon=t_Animal.p_GetAnimalImageID();
				t_List[t_I].m_nameIcon=t_List[t_I].m_productIcon;
				t_List[t_I].m_progressImg=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_progress_green");
				t_List[t_I].m_progressRange=100;
				t_List[t_I].m_progressVal=t_Animal.p_GetHealth();
				t_List[t_I].m_progressTxt=String.valueOf(t_Animal.p_GetHealth());
				t_List[t_I].m_productLine2=t_Animal.p_GetWeightAsString();
				t_List[t_I].m_productActionIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_detail");
			}
		}
		c_TGuiLib.m_MenuShop.p_SetList(t_List,1);
		c_TGuiLib.m_MenuShop.p_UpdateView();
		return 0;
	}
	/**
	 * Fills view 3 for the picked animal: health in percent and age in days on the left, weight
	 * against maximum weight and weight class on the right. The bounds check makes it a no-op when
	 * no valid row is picked.
	 */
	public final int p_UpdateAnimalDetail(){
		if(m_CurrentStockList!=null && m_CurrentPicked>=0 && m_CurrentPicked<m_CurrentStockList.m_Sum){
			c_TDatabaseAnimal t_Animal=bb_worlddata.g_GameManager.m_GameWareManager.p_GetAnimal(m_CurrentStockList.m_WareData[m_CurrentPicked]);
			if(t_Animal!=null){
				c_TMenuListData t_Left[]={null,null};
				c_TMenuListData t_Right[]={null,null};
				for(int t_I=0;t_I<=1;t_I=t_I+1){
					t_Left[t_I]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
					t_Right[t_I]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
				}
				t_Left[0].m_enableProgress=true;
				t_Left[0].m_enabled=true;
				t_Left[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_health","");
				t_Left[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_health");
				t_Left[0].m_progressIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_progress_red");
				t_Left[0].m_progressRange=100;
				t_Left[0].m_progressVal=t_Animal.p_GetHealth();
				t_Left[0].m_progressTxt=String.valueOf(t_Left[0].m_progressVal)+" %";
				t_Left[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_age","");
				t_Left[1].m_productSub=String.valueOf(t_Animal.p_GetAge())+" "+bb_gameconfig.g_GameEngine.p_GetWord("game","str_time_days","");
				t_Left[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_age");
				t_Right[0].m_enableProgress=true;
				t_Right[0].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_weight","");
				t_Right[0].m_progressIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_progress_orange");
				t_Right[0].m_progressRange=t_Animal.p_GetMaxWeight();
				t_Right[0].m_progressVal=t_Animal.p_GetWeight();
				t_Right[0].m_progressTxt=String.valueOf(t_Right[0].m_progressVal)+" "+bb_gameconfig.g_GameEngine.p_GetWord("game","str_weight_g","");
				t_Right[0].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_weight");
				t_Right[1].m_enableProgress=true;
				t_Right[1].m_productName=bb_gameconfig.g_GameEngine.p_GetWord("game","str_weight_class","");
				t_Right[1].m_progressIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_progress_orange");
				t_Right[1].m_progressRange=t_Animal.p_GetWeightClassMax();
				t_Right[1].m_progressVal=t_Animal.p_GetWeightClass();
				t_Right[1].m_progressTxt=String.valueOf(t_Right[1].m_progressVal)+"/"+String.valueOf(t_Right[1].m_progressRange);
				t_Right[1].m_productImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_weightclass");
				// As with the take button, the last flag is true when there is nothing to do, here
				// when health is already 100 or more.
				if(t_Animal.p_GetHealth()>=100){
					c_TGuiLib.m_MenuList.p_EnableBigButton(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_give_medicine",""),String.valueOf(t_Animal.p_GetMedicineCost()),null,null,true);
				}else{
					c_TGuiLib.m_MenuList.p_EnableBigButton(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_give_medicine",""),String.valueOf(t_Animal.p_GetMedicineCost()),null,null,false);
				}
				// Head text and take-animal button depend on the animal type and, for type 1, on
				// its ware ID; IDs other than the two listed leave them as they were.
				int t_2=t_Animal.p_GetType();
				if(t_2==1){
					int t_3=t_Animal.p_GetAnimalWareID();
					if(t_3==70){
						c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_animal_babyhen",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("animal_chick"));
						c_TGuiLib.m_MenuList.p_EnableBigButton2(1,t_Animal.p_GetTakeAnimalString(),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("action_take_chick"),false);
					}else{
						if(t_3==71){
							c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_animal_hen1",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("animal_hen"));
							c_TGuiLib.m_MenuList.p_EnableBigButton2(1,t_Animal.p_GetTakeAnimalString(),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("action_take_hen"),false);
						}
					}
				}else{
					if(t_2==2){
						c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_animal_cow",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("animal_cow"));
						c_TGuiLib.m_MenuList.p_EnableBigButton2(1,t_Animal.p_GetTakeAnimalString(),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("gui_symbol_download"),false);
					}
				}
				c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
				c_TGuiLib.m_MenuList.p_SetList2(0,t_Left);
				c_TGuiLib.m_MenuList.p_SetList2(1,t_Right);
			}
		}
		return 0;
	}
	/**
	 * Radio button 0 shows the shed, radio button 1 shows the animal count against capacity, for
	 * example "4/10" with a matching bar; buttons 2 and 3 are hidden.
	 */
	public final void p_UpdateRadioButton(){
		c_TGuiLib.m_MenuBackground.p_EnableRadioButton(0,m_CurrentShed.p_GetShedImage(),false,0,0,"");
		c_TGuiLib.m_MenuBackground.p_EnableRadioButton(1,m_CurrentShed.p_GetAnimalImage(),true,m_CurrentShed.m_AnimalMax,m_CurrentShed.m_AnimalSum,String.valueOf(m_CurrentShed.m_AnimalSum)+"/"+String.valueOf(m_CurrentShed.m_AnimalMax));
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(2);
		c_TGuiLib.m_MenuBackground.p_DisableRadioButton(3);
	}
	/**
	 * Switches views; t_ScreenVal is not read. Asking for view 2 while the shed is empty only
	 * raises an alert and resets radio button state to index 1, without changing m_CurrentScreen.
	 */
	public final int p_SetScreen(int t_NewScreen,int t_ScreenVal){
		int t_2;
		if(t_NewScreen==2 && m_CurrentShed.m_AnimalSum<=0){
			t_2=m_CurrentShed.m_AnimalType;
			if(t_2==1){
				bb_gameconfig.g_GameHandler.p_PushAlert("game_text","alert_nochick",null);
			}else{
				if(t_2==2){
					bb_gameconfig.g_GameHandler.p_PushAlert("game_text","alert_nocow",null);
				}
			}
			c_TGuiLib.m_MenuBackground.p_SetRadioButtonState2(1);
		}else{
			// Turns off the big buttons of the view being left: view 1 uses one (take product),
			// view 3 uses two (medicine, take animal).
			if(m_CurrentScreen==1){
				c_TGuiLib.m_MenuList.p_DisableBigButton(0);
			}else{
				if(m_CurrentScreen==3){
					c_TGuiLib.m_MenuList.p_DisableBigButton(0);
					c_TGuiLib.m_MenuList.p_DisableBigButton(1);
				}
			}
			m_CurrentScreen=t_NewScreen;
			if(m_CurrentScreen==1){
				c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
				int t_1=m_CurrentShed.m_AnimalType;
				if(t_1==1){
					c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_building_henhouse",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("animal_hen"));
				}else{
					if(t_1==2){
						c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_building_cowshed",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("animal_cow"));
					}
				}
				// The second head text mirrors the player's stock shown in menu stock slot 1, set
				// by p_OnReceiveStock.
				c_TGuiLib.m_MenuBackground.p_EnableHeadText(1,c_TGuiLib.m_MenuStock.m_StockLink[1].p_GetStockHeadString(),c_TGuiLib.m_MenuStock.m_StockLink[1].p_GetStockHeadImage());
				p_UpdateShedIndex();
			}else{
				if(m_CurrentScreen==2){
					c_TGuiLib.m_MenuBackground.p_SetBackground(-1,3);
					int t_1=m_CurrentShed.m_AnimalType;
					if(t_1==1){
						c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_henhouse_overview",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("animal_hen"));
					}else{
						if(t_1==2){
							c_TGuiLib.m_MenuBackground.p_EnableHeadText(0,bb_gameconfig.g_GameEngine.p_GetWord("game","str_cowshed_overview",""),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("animal_cow"));
						}
					}
					c_TGuiLib.m_MenuBackground.p_DisableHeadText(1);
					p_UpdateAnimalView();
				}else{
					if(m_CurrentScreen==3){
						c_TGuiLib.m_MenuBackground.p_SetBackground(-1,2);
						p_UpdateAnimalDetail();
					}
				}
			}
			// Refreshed after every successful switch so the animal count stays current.
			p_UpdateRadioButton();
		}
		return 0;
	}
	/**
	 * Back goes from views 2 and 3 to view 1; from view 1 it sets the close flag, which p_OnUpdate
	 * reports as -1 on its next call.
	 */
	@Override
	public final int p_OnBackPressed(){
		int t_1=m_CurrentScreen;
		if(t_1==3){
			p_SetScreen(1,-1);
		}else{
			if(t_1==2){
				p_SetScreen(1,-1);
			}else{
				if(t_1==1){
					m_ShouldClose=true;
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnReceiveAnimalShed(c_TBuildingAnimalShed t_AnimalShed){
		m_CurrentShed=t_AnimalShed;
		return 0;
	}
	/**
	 * Shows the received stock in menu stock slot 1 only, hiding slot 0; t_Index is not read.
	 */
	@Override
	public final int p_OnReceiveStock(int t_Index,c_TStock t_Stock){
		c_TGuiLib.m_MenuStock.p_SetStock(1,t_Stock);
		c_TGuiLib.m_MenuStock.p_EnableStock(1);
		c_TGuiLib.m_MenuStock.p_DisableStock(0);
		c_TGuiLib.m_MenuStock.p_SetMode(2);
		return 0;
	}
	@Override
	public final void p_OnStart(){
		m_ShouldClose=false;
		c_TGuiLib.m_MenuBackground.p_EnableBackground();
		bb_app_special.g_ShowAppAds();
		p_SetScreen(1,-1);
	}
	/**
	 * Handles a click on an inventory ware. Going by how the entries are used, index 0 is the
	 * stock slot refreshed afterwards, index 1 the ware template ID and index 3 the animal's data
	 * ID. Type 12 adds an animal, type 5 waters with a tool, type 13 feeds.
	 */
	public final int p_OnInventoryClicked(int t_ClickData[]){
		c_TDatabaseAnimal t_Animal=null;
		if(bb_std_lang.length(t_ClickData)>=1){
			m_CurrentWare=bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(t_ClickData[1]);
			if(m_CurrentWare!=null){
				int t_1=m_CurrentWare.m_WareType;
				if(t_1==12){
					int t_2=m_CurrentShed.m_AnimalType;
					// Hen houses take sub types 1 and 3, cow sheds only sub type 2; other sheds take any animal
					boolean t_3=true;
					if(t_2==1){
						t_3=m_CurrentWare.m_WareSubType==1 || m_CurrentWare.m_WareSubType==3;
					}else{
						if(t_2==2){
							t_3=m_CurrentWare.m_WareSubType==2;
						}
					}
					if(t_3){
						// An animal is moved in only if the shed stock can take exactly one more
						// of this ware, and only if an actor is created for it.
						if(m_CurrentShed.m_AnimalStock.p_GetAddableSum(t_ClickData[1],1)==1){
							c_TActor t_NewActor=m_CurrentShed.p_CreateAnimal(t_ClickData[3],m_CurrentWare.m_WareSubType);
							if(t_NewActor!=null){
								t_Animal=bb_worlddata.g_GameManager.m_GameWareManager.p_GetAnimal(t_ClickData[3]);
								// The animal is tied to this shed, stored with its data ID so
								// later views can find it, and added to the shed's acting pool
								// before it leaves the player's inventory.
								t_Animal.p_SetShedID(m_CurrentShed.m_AnimalShedID);
								m_CurrentShed.m_AnimalStock.p_AddWare(t_ClickData[1],1,t_ClickData[3]);
								m_CurrentShed.m_AnimalPool.p_AddActorWithActingArray(t_NewActor);
								c_TGuiLib.m_MenuStock.p_RemoveClickedWare(1);
								c_TGuiLib.m_MenuStock.p_UpdateStock(t_ClickData[0],true);
								p_UpdateRadioButton();
							}
						}
					}
				}else{
					if(t_1==5){
						c_TTool t_Tool=bb_worlddata.g_GameManager.m_GameWareManager.p_GetTool(m_CurrentWare.m_ID);
						if(t_Tool!=null){
							// A tool with water adds one water unit per click up to m_WaterMax;
							// the tool is decreased rather than removed from the inventory.
							if(t_Tool.p_GetWater()>0){
								if(m_CurrentShed.m_FactorWater<m_CurrentShed.m_WaterMax){
									t_Tool.p_Decrease();
									m_CurrentShed.m_FactorWater+=1;
									c_TGuiLib.m_MenuStock.p_UpdateStock(1,true);
									p_UpdateShedInfo();
								}
							}
						}
					}else{
						if(t_1==13){
							// Feed counts only when its sub type equals the shed's animal type and
							// it is flagged as food; one item adds one food unit up to m_FoodMax.
							if(m_CurrentWare.m_WareSubType==m_CurrentShed.m_AnimalType){
								if(m_CurrentWare.m_WareFood){
									if(m_CurrentShed.m_FactorFood<m_CurrentShed.m_FoodMax){
										m_CurrentShed.m_FactorFood+=1;
										c_TGuiLib.m_MenuStock.p_RemoveClickedWare(1);
										c_TGuiLib.m_MenuStock.p_UpdateStock(1,true);
										p_UpdateShedInfo();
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
	/**
	 * Moves one product per press into the player's stock, and only when that stock reports room
	 * for one; the -1 means the product carries no data ID.
	 */
	public final int p_OnTakeProduct(){
		if(m_CurrentShed.m_ProductSum>0){
			if(bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_GetAddableSum(m_CurrentShed.m_ProductID,1)==1){
				m_CurrentShed.m_ProductSum-=1;
				bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_AddWare(m_CurrentShed.m_ProductID,1,-1);
				c_TGuiLib.m_MenuStock.p_UpdateStock(1,true);
				p_UpdateShedIndex();
			}
		}
		return 0;
	}
	/**
	 * Charges the medicine cost only if the bank allows it; the detail is rebuilt either way so
	 * health and button state match.
	 */
	public final int p_OnTakeMedicine(){
		if(m_CurrentStockList!=null && m_CurrentPicked>=0 && m_CurrentPicked<m_CurrentStockList.m_Sum){
			c_TDatabaseAnimal t_Animal=bb_worlddata.g_GameManager.m_GameWareManager.p_GetAnimal(m_CurrentStockList.m_WareData[m_CurrentPicked]);
			if(t_Animal!=null){
				if(bb_worlddata.g_GameManager.m_GameBank.p_CheckDispo(t_Animal.p_GetMedicineCost())){
					bb_worlddata.g_GameManager.m_GameBank.p_DecreaseMoney(t_Animal.p_GetMedicineCost(),0);
					t_Animal.p_GiveMedicine();
					bb_worlddata.g_GameManager.m_GameHud.p_UpdateHud();
				}
				p_UpdateAnimalDetail();
			}
		}
		return 0;
	}
	/**
	 * Moves the picked animal to the player's stock, unlinking it from the shed, its actor and its
	 * stock slot. The stock slot passed is the list position plus one, and m_AnimalSum is taken
	 * from the stock's reserved slot count afterwards.
	 */
	public final int p_OnTakeAnimal(){
		if(m_CurrentStockList!=null && m_CurrentPicked>=0 && m_CurrentPicked<m_CurrentStockList.m_Sum){
			if(bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_GetAddableSum(m_CurrentStockList.m_WareID[m_CurrentPicked],1)==1){
				bb_worlddata.g_GameManager.m_GameWareManager.p_GetAnimal(m_CurrentStockList.m_WareData[m_CurrentPicked]).p_RemoveShedID();
				bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock.p_AddWare(m_CurrentStockList.m_WareID[m_CurrentPicked],1,m_CurrentStockList.m_WareData[m_CurrentPicked]);
				m_CurrentShed.m_AnimalPool.p_RemoveActorFromActingArray(m_CurrentStockList.m_WareData[m_CurrentPicked]);
				m_CurrentShed.m_AnimalStock.p_RemoveWareFromSlot(m_CurrentPicked+1,1);
				m_CurrentShed.m_AnimalSum=m_CurrentShed.m_AnimalStock.m_SlotReserved;
				p_UpdateRadioButton();
				c_TGuiLib.m_MenuStock.p_UpdateStock(1,true);
				// Returns to view 1 if the shed is now empty, since view 2 would refuse; otherwise
				// view 2 rebuilds the list so row indices match the stock again.
				if(m_CurrentShed.m_AnimalSum<=0){
					p_SetScreen(1,-1);
				}else{
					p_SetScreen(2,-1);
				}
			}else{
				bb_std_lang.print("Voll!");
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		c_myEngine.m_EngineTouch.p_TranslateTouchByGui(c_TGuiLib.m_MenuBackground.m_Gui);
		if(m_ShouldClose){
			m_ShouldClose=false;
			return -1;
		}
		int t_RetType=c_TGuiLib.m_MenuBackground.p_OnUpdate();
		if(t_RetType==-1){
			return -1;
		}
		// A result of 2 means the radio selection changed; its state doubles as the view number.
		if(t_RetType==2){
			p_SetScreen(c_TGuiLib.m_MenuBackground.p_GetRadioState(),-1);
		}
		int t_2=m_CurrentScreen;
		if(t_2==1){
			t_RetType=c_TGuiLib.m_MenuStock.p_OnUpdate();
			if(t_RetType==6){
				p_OnInventoryClicked(c_TGuiLib.m_MenuStock.p_GetClickedSlotWare());
			}
			int t_1=c_TGuiLib.m_MenuList.p_OnUpdate();
			if(t_1==1){
				// Pushed-button numbers run one above the indices given to EnableBigButton: button
				// 1 is big button 0.
				t_1=c_TGuiLib.m_MenuList.p_GetPushedButton();
				if(t_1==1){
					p_OnTakeProduct();
				}
			}
		}else{
			if(t_2==2){
				t_RetType=c_TGuiLib.m_MenuShop.p_OnUpdate();
				if(t_RetType==1){
					m_CurrentPicked=c_TGuiLib.m_MenuShop.p_GetClickedID();
					p_SetScreen(3,-1);
				}
			}else{
				if(t_2==3){
					int t_3=c_TGuiLib.m_MenuList.p_OnUpdate();
					if(t_3==1){
						t_3=c_TGuiLib.m_MenuList.p_GetPushedButton();
						if(t_3==1){
							p_OnTakeMedicine();
						}else{
							if(t_3==2){
								p_OnTakeAnimal();
							}
						}
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnRender(){
		bb_graphics2.g_SetAlpha(0.4f);
		bb_graphics2.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics2.g_DrawRect((float)0.0,(float)0.0,(float)c_myEngine.m_ResX,(float)c_myEngine.m_ResY);
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics2.g_SetAlpha(1.0f);
		bb_graphics2.g_PushMatrix();
		bb_graphics2.g_Translate(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiOffY);
		bb_graphics2.g_Scale(c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleX,c_TGuiLib.m_MenuBackground.m_Gui.m_GuiScaleY);
		c_TGuiLib.m_MenuBackground.p_OnRender();
		int t_1=m_CurrentScreen;
		if(t_1==1){
			c_TGuiLib.m_MenuStock.p_OnRender();
			c_TGuiLib.m_MenuList.p_OnRender();
		}else{
			if(t_1==2){
				c_TGuiLib.m_MenuShop.p_OnRender();
			}else{
				if(t_1==3){
					c_TGuiLib.m_MenuList.p_OnRender();
				}
			}
		}
		bb_graphics2.g_PopMatrix();
		return 0;
	}
	@Override
	public final int p_OnExit(){
		bb_app_special.g_HideAppAds();
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
		m_CurrentShed=null;
		m_CurrentWare=null;
		c_TGuiLib.m_MenuBackground.p_Reset();
		c_TGuiLib.m_MenuShop.p_Reset();
		c_TGuiLib.m_MenuList.p_Reset();
		c_TGuiLib.m_MenuStock.p_Reset();
		return 0;
	}
}
