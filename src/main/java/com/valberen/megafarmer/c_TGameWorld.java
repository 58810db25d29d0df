/*
 * Ties the player and the map together each frame. p_OnUpdate advances the map's current actor
 * and, when that update returns 1, recomputes the one context action offered at the player's tile
 * through p_UpdateActionButton and hands it to the HUD. It then lets key codes 79 and 80 fade the
 * map filter, updates the map, and locks or unlocks the HUD action button. p_OnRender draws the
 * map layers back to front. m_WorldMap must be assigned before p_SetPlayer or p_SetCamera, since
 * both call into it.
 */
package com.valberen.megafarmer;

class c_TGameWorld{
	c_TPlayer m_WorldPlayer=null;
	c_TMap m_WorldMap=null;
	int m_ActionID=0;
	int m_ActionVALUE=0;
	int m_CheckActionPlayerTool=0;
	int m_CheckActionPlayerWare=0;
	int m_CheckActionPlayerVehicle=0;
	c_TObject m_CheckMapObject=null;
	/**
	 * Picks one action ID and value from what lies on the player's tile and what the player holds,
	 * then sends them to the HUD, where -1 means no action. Sitting in a vehicle overrides
	 * everything with event 60. A vehicle parked on the tile beats a map object, and a map object
	 * beats the bare tile. In game state 13 it returns -1 without touching the HUD.
	 */
	public final int p_UpdateActionButton(){
		if(bb_worlddata.g_GameManager.m_GameState==13){
			return -1;
		}
		// Resetting every check first keeps values from the previous tile or item from carrying
		// over.
		m_ActionID=-1;
		m_ActionVALUE=-1;
		m_CheckActionPlayerTool=-1;
		m_CheckActionPlayerWare=-1;
		m_CheckActionPlayerVehicle=-1;
		m_CheckMapObject=null;
		if(m_WorldPlayer.m_plVehicle!=null){
			bb_worlddata.g_GameManager.m_GameHud.p_SetActionEvent(60,0);
			return 0;
		}else{
			if(m_WorldPlayer.m_plCurrentWare!=null){
				m_CheckActionPlayerWare=m_WorldPlayer.m_plCurrentWare.m_WareType;
				if(m_CheckActionPlayerWare==5){
					// The tool is read only while ware type 5 is held. It therefore stays -1 with
					// no ware, with any other ware, or with ware 5 and no tool, and the tool == -1
					// tests below rely on this.
					if(m_WorldPlayer.m_plCurrentTool!=null){
						m_CheckActionPlayerTool=m_WorldPlayer.m_plCurrentTool.m_ToolID;
					}
				}
			}
			// A result of -1 is treated as no vehicle on this tile. Any other value becomes the
			// action value of event 59.
			m_CheckActionPlayerVehicle=m_WorldMap.p_IsVehicleOnPos(m_WorldPlayer.m_actorTileX);
			m_CheckMapObject=m_WorldMap.p_GetMapObject(m_WorldPlayer.m_actorTileX);
			// Each object action code maps to a HUD action, often only with a matching ware or
			// tool. For example, code 3 gives 20 with tool 10 or 16, gives 70 with no tool, and
			// stays -1 with any other tool. Code 54 always leaves -1.
			if(m_CheckMapObject!=null && m_CheckActionPlayerVehicle==-1){
				if(m_CheckMapObject.p_GetAction()!=-1){
					int t_action=m_CheckMapObject.p_GetAction();
					if(t_action==55){
						if(m_CheckActionPlayerTool==11){
							m_ActionID=23;
						}
					}else if(t_action==56){
						if(m_CheckActionPlayerWare==2){
							// m_plCurrentWare is non-null here, because the ware type differs from
							// -1 only when it was read from that ware.
							if(m_WorldPlayer.m_plCurrentWare.m_WareLinkID!=-1){
								m_ActionID=56;
								m_ActionVALUE=m_WorldPlayer.m_plCurrentWare.m_WareLinkID;
							}
						}
					}else if(t_action==1){
						m_ActionID=1;
					}else if(t_action==54){
					}else if(t_action==53){
						if(m_CheckActionPlayerWare==16){
							m_ActionID=53;
						}
					}else if(t_action==58){
						if(m_CheckActionPlayerWare==17){
							m_ActionID=58;
						}
					}else if(t_action==13){
						int t_state=m_CheckMapObject.p_GetState();
						if(t_state==1){
							m_ActionID=14;
						}else if(t_state==2){
							m_ActionID=15;
						}else if(t_state==3){
							m_ActionID=15;
						}
					}else if(t_action==52){
						if(m_CheckActionPlayerTool==-1){
							m_ActionID=52;
						}
					}else if(t_action==3){
						if(m_CheckActionPlayerTool==10 || m_CheckActionPlayerTool==16){
							m_ActionID=20;
						}else if(m_CheckActionPlayerTool==-1){
							m_ActionID=70;
						}
					}else if(t_action==6){
						if(m_CheckMapObject.p_OnPlayerAction2(3,0)==1){
							m_ActionID=6;
						}
					}else if(t_action==51){
						m_ActionID=51;
					}else if(t_action==4){
						m_ActionID=4;
					}else if(t_action==63){
						m_ActionID=63;
					}else if(t_action==7){
						m_ActionID=7;
					}else if(t_action==12){
						m_ActionID=12;
					}else if(t_action==10){
						m_ActionID=10;
					}else if(t_action==11){
						m_ActionID=11;
					}else if(t_action==9){
						m_ActionID=9;
					}else if(t_action==64){
						m_ActionID=64;
					}else if(t_action==5){
						m_ActionID=5;
					}else if(t_action==2){
						m_ActionID=2;
					}else if(t_action==50){
						m_ActionID=50;
					}else if(t_action==8){
						if(m_CheckMapObject.p_GetState()==2){
							int t_tool=m_CheckActionPlayerTool;
							if(t_tool==-1){
								if(m_CheckActionPlayerWare==-1){
									if(m_CheckMapObject.p_OnPlayerAction2(9,0)==0){
										m_ActionID=21;
									}
								}
							}else if(t_tool==12){
								m_ActionID=25;
							}else if(t_tool==14){
								if(m_CheckMapObject.p_OnPlayerAction2(9,0)==1){
									m_ActionID=61;
								}
							}
						}else{
							if(m_CheckActionPlayerWare==3){
								int t_subType=m_WorldPlayer.m_plCurrentWare.m_WareSubType;
								if(t_subType==9){
									m_ActionID=30;
								}else if(t_subType==10){
									m_ActionID=31;
								}
							}else{
								int t_tool=m_CheckActionPlayerTool;
								if(t_tool==10){
									m_ActionID=24;
								}else if(t_tool==12){
									m_ActionID=25;
								}else if(t_tool==-1){
									if(m_CheckMapObject.p_OnPlayerAction2(10,0)==1){
										m_ActionID=71;
									}
								}
							}
						}
					}
				}
			}else{
				// This branch is reached when there is no object on the tile, or when a vehicle
				// stands there even alongside an object. With no vehicle, the tile's map type
				// decides.
				if(m_CheckActionPlayerVehicle==-1){
					int t_mapType=m_WorldMap.p_GetMapType(m_WorldPlayer.m_actorTileX);
					if(t_mapType==1){
						int t_tool=m_CheckActionPlayerTool;
						if(t_tool==11){
							if(!bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
								m_ActionID=23;
							}
						}else if(t_tool==10){
							// Tool 10 offers 24 only on a tile not yet watered. The same rule
							// repeats for map types 2, 3 and 4.
							if(!m_WorldMap.p_IsWatered(m_WorldPlayer.m_actorTileX)){
								m_ActionID=24;
							}
						}else{
							if(m_CheckActionPlayerWare==18){
								m_ActionID=62;
							}
						}
					}else if(t_mapType==2){
						int t_tool=m_CheckActionPlayerTool;
						if(t_tool!=11){
							if(t_tool==10){
								if(!m_WorldMap.p_IsWatered(m_WorldPlayer.m_actorTileX)){
									m_ActionID=24;
								}
							}else{
								if(m_CheckActionPlayerWare==2){
									if(m_WorldPlayer.m_plCurrentWare.m_WareLinkID!=-1){
										m_ActionID=22;
										m_ActionVALUE=m_WorldPlayer.m_plCurrentWare.m_WareLinkID;
									}
								}else{
									if(m_CheckActionPlayerWare==18){
										m_ActionID=62;
									}
								}
							}
						}
					}else if(t_mapType==3){
						int t_tool=m_CheckActionPlayerTool;
						if(t_tool!=11){
							if(t_tool==10){
								if(!m_WorldMap.p_IsWatered(m_WorldPlayer.m_actorTileX)){
									m_ActionID=24;
								}
							}
						}
					}else if(t_mapType==4){
						int t_tool=m_CheckActionPlayerTool;
						if(t_tool!=11){
							if(t_tool==10){
								if(!m_WorldMap.p_IsWatered(m_WorldPlayer.m_actorTileX)){
									m_ActionID=24;
								}
							}
						}
					}
				}else{
					m_ActionID=59;
					m_ActionVALUE=m_CheckActionPlayerVehicle;
				}
				bb_worlddata.g_GameManager.m_GameHud.p_SetActionEvent(m_ActionID,m_ActionVALUE);
				return 0;
			}
		}
		bb_worlddata.g_GameManager.m_GameHud.p_SetActionEvent(m_ActionID,m_ActionVALUE);
		return 0;
	}
	public final void p_SetPlayer(c_TPlayer t_actor){
		this.m_WorldPlayer=t_actor;
		this.m_WorldMap.p_SetActor(this.m_WorldPlayer);
	}
	public final void p_SetCamera(){
		this.m_WorldMap.p_SetActor(new c_TCamera().m_TCamera_new(40000));
	}
	public final int p_OnUpdate(){
		// The action is recomputed only on frames where the actor's update returns 1, so the HUD
		// keeps the last result in between.
		int t_state=this.m_WorldMap.m_CurrentActor.p_OnUpdate();
		if(t_state==1){
			this.p_UpdateActionButton();
		}
		// Key 79 is tested first, so with both keys held only it applies. Each held frame moves
		// the alpha by 0.01, clamped to 0..1, so 100 frames take it from 1 to 0.
		if((bb_input.g_KeyDown(79))!=0){
			c_TMap t_map=this.m_WorldMap;
			t_map.m_FilterAlpha-=0.01f;
			if(this.m_WorldMap.m_FilterAlpha<.0f){
				this.m_WorldMap.m_FilterAlpha=.0f;
			}
		}else if((bb_input.g_KeyDown(80))!=0){
			c_TMap t_map=this.m_WorldMap;
			t_map.m_FilterAlpha+=0.01f;
			if(this.m_WorldMap.m_FilterAlpha>1.0f){
				this.m_WorldMap.m_FilterAlpha=1.0f;
			}
		}
		this.m_WorldMap.p_OnUpdate();
		// The button unlocks only when the actor allows actions and the HUD holds an action event
		// other than -1.
		if(this.m_WorldMap.m_CurrentActor.m_actorAllowAction && bb_worlddata.g_GameManager.m_GameHud.m_BtnActionEvent!=-1){
			bb_worlddata.g_GameManager.m_GameHud.p_SetActionButtonLockState(false);
		}else{
			bb_worlddata.g_GameManager.m_GameHud.p_SetActionButtonLockState(true);
		}
		return 0;
	}
	public final int p_NextDay(){
		this.m_WorldMap.p_OnDailyUpdate();
		return 0;
	}
	public final int p_OnRender(){
		// Drawing runs back to front: background, scenery, tiles, objects, actor, then particles
		// shifted by the map offset, and last the calendar filter when it asks to be drawn.
		this.m_WorldMap.p_OnRenderBackground();
		this.m_WorldMap.m_MapScenery.p_OnRender();
		this.m_WorldMap.p_OnRenderMap();
		this.m_WorldMap.p_OnRenderMapObject();
		this.m_WorldMap.m_CurrentActor.p_OnRender();
		this.m_WorldMap.m_MapParticle.p_OnRender5((int)(c_TMap.m_MapOffset),0);
		if(bb_worlddata.g_GameManager.m_GameCalendar.m_CurrentFilter.m_filterRender){
			this.m_WorldMap.p_OnRenderFilter(bb_worlddata.g_GameManager.m_GameCalendar.m_CurrentFilter);
		}
		return 0;
	}
	/**
	 * Nothing is set here, so m_WorldMap and m_WorldPlayer stay null until assigned.
	 */
	public final c_TGameWorld m_TGameWorld_new(){
		return this;
	}
}
