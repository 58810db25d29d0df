/*
 * Player actor on a single row of map tiles. It walks one tile at a time left (direction 4) or
 * right (direction 2), plays work and idle animations, can ride a vehicle, holds an inventory
 * stock, and saves and loads itself as tagged text. Each frame p_OnUpdate reads the input
 * direction and passes it to p_Move, which starts, reverses or queues a step. p_OnUpdateMovement
 * then advances the step, and p_UpdateCoord turns the tile and walk offset into pixels.
 * m_actorState is shared by these methods: 0 is standing, 1 is walking and 2 is an idle animation.
 */
package com.valberen.megafarmer;

class c_TPlayer extends c_TActor {
	/**
	 * Counts m_AppCyklus while the player stands on foot. When it reaches m_plIdleWait (9000 at
	 * first, then a random 9000..18000), an idle animation starts.
	 */
	int m_plIdleTimer=0;
	c_TVehicle m_plVehicle=null;
	c_TWareTemplate m_plCurrentWare=null;
	c_TTool m_plCurrentTool=null;
	c_TStock m_plStock=null;
	c_TActorSpeed m_plWalkSpeed=null;
	int m_plSpawnX=0;
	/**
	 * Value returned by the map's p_PlayerWalkEvent. It is passed back into the next walk event.
	 */
	int m_plTouchedObjectID=0;
	int m_plRootY=0;
	/**
	 * Vertical offset added to m_plRootY. It holds the vehicle seat height while riding and 0 on
	 * foot.
	 */
	int m_plOffY=0;
	/**
	 * True while a work sprite plays. It blocks movement input until p_OnUpdate sees the sprite
	 * has ended.
	 */
	boolean m_plWork=false;
	/**
	 * Set only on the frame a step reaches its target tile. It is cleared at the start of each
	 * p_OnUpdate.
	 */
	boolean m_plArrivedTile=false;
	int m_plIdleWait=9000;

	public final void p_ResetIdle(){
		p_StopSprite();
		m_plIdleTimer =	0;
	}
	@Override
	public final void p_StopMovement(){
		p_StopSprite();
		m_actorState = 0;
		m_actorWalkedX = 0.0f;
		m_actorWalkProgress = 0.0f;
	}
	public final int p_GetCurrentWare(){
		if(m_plCurrentWare!=null){
			return m_plCurrentWare.m_ID;
		}else{
			return -1;
		}
	}
	/**
	 * The attribute names written here match the ones p_OnLoad reads. Speed is cut to an int, so a
	 * tile 7 at speed 3.8 gives `x="7" speed="3"`. The selected attribute appears only when a ware
	 * is selected.
	 */
	public final String p_OnSave(){
		String str="";
		c_TWareTemplate w=m_plStock.p_GetSelectedWare();
		if(w!=null){
			str=" selected="+String.valueOf('\"')+String.valueOf(w.m_ID)+String.valueOf('\"');
		}
		String datastr=String.valueOf('\t')+"<data id="+String.valueOf('\"')+"player"+String.valueOf('\"')+" x="+String.valueOf('\"')+String.valueOf(m_actorTileX)+String.valueOf('\"')+" speed="+String.valueOf('\"')+String.valueOf((int)m_plWalkSpeed.m_CurrentSpeed)+String.valueOf('\"')+" >"+String.valueOf('\n');
		datastr+=String.valueOf('\t')+String.valueOf('\t')+"<subdata id="+String.valueOf('\"')+"inventory"+String.valueOf('\"')+" slot="+String.valueOf('\"')+String.valueOf(m_plStock.m_SlotCount)+String.valueOf('\"')+" slotcontent="+String.valueOf('\"')+String.valueOf(m_plStock.m_SlotMaxContent)+String.valueOf('\"')+str+" >"+String.valueOf('\n');
		datastr+=m_plStock.p_OnSave3(String.valueOf("inv"),String.valueOf("plstock"),String.valueOf(""),String.valueOf('\t')+String.valueOf('\t'))+String.valueOf('\n');
		datastr+=String.valueOf('\t')+String.valueOf('\t')+"</subdata>"+String.valueOf('\n');
		datastr+=String.valueOf('\t')+"</data>"+String.valueOf('\n');
		return datastr;
	}
	public final void p_UpdateCoord(){
		// Tile centre plus the walk offset. For example, a tile size of 32, a half size of 16,
		// tile 3 and a walked offset of -5 give 96+16-5=107.
		m_actorCoordX=m_actorWalkedX+((float)(m_actorTileX*c_TMap.m_TileSize))+c_TMap.m_TileSizeHalf;
		m_actorCoordY=(float)(m_plRootY+m_plOffY);
	}
	/**
	 * Sets up the walk speed and a stock built from (2,5,5). It tells the map about the starting
	 * tile with a walk event from tile -1 and places the player three tiles above the bottom of
	 * the screen.
	 */
	public final c_TPlayer m_TPlayer_new(int startX){
		super.m_TActor_new();
		m_plWalkSpeed=(new c_TActorSpeed().m_TActorSpeed_new());
		m_plStock=c_TStock.m_CreateStock(2,5,5,String.valueOf("str_stock_inventory"),String.valueOf("pl_stand"));
		m_actorState=0;
		m_actorTileX=startX;
		m_plSpawnX=m_actorTileX;
		m_plTouchedObjectID=-1;
		m_plTouchedObjectID=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_PlayerWalkEvent(-1,m_actorTileX,m_plTouchedObjectID);
		m_actorRootTileX=startX;
		m_actorCoordY=(float)(c_myEngine.m_ResY-c_TMap.m_TileSize*3);
		m_plRootY=(int)m_actorCoordY;
		m_plOffY=0;
		m_DefaultFrameID=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(String.valueOf("pl_stand"));
		m_CurrentFrameID=m_DefaultFrameID;
		p_UpdateCoord();
		return this;
	}
	/**
	 * Leaves m_plStock and m_plWalkSpeed null, so p_OnSave, p_OnLoad and p_UpdateSelectedWare need
	 * them set first.
	 */
	public final c_TPlayer m_TPlayer_new2(){
		super.m_TActor_new();
		return this;
	}
	/**
	 * Refreshes the held ware and tool, then the HUD. Ware type 5 is looked up as a tool, and tool
	 * types 10 and 16 show their water amount. Type 12 shows an age with the day word. Any other
	 * ware shows the slot sum. An empty hand shows the freehand symbol with empty strings.
	 */
	public final void p_UpdateSelectedWare(){
		m_plCurrentWare=m_plStock.p_GetSelectedWare();
		m_plCurrentTool=null;
		String mstr="";
		String sstr="";
		if(m_plCurrentWare!=null){
			if(m_plCurrentWare.m_WareType==5){
				m_plCurrentTool=bb_worlddata.g_GameManager.m_GameWareManager.p_GetTool(m_plCurrentWare.m_ID);
				int ttid=bb_worlddata.g_GameManager.m_GameWareManager.p_GetToolType(m_plCurrentWare.m_ID);
				if(ttid==10){
					sstr=String.valueOf(m_plCurrentTool.p_GetWater());
					mstr=String.valueOf("mini_symbol_water");
				}else if(ttid==16){
					sstr=String.valueOf(m_plCurrentTool.p_GetWater());
					mstr=String.valueOf("mini_symbol_water");
				}else{
					sstr="";
					mstr="";
				}
			}else if(m_plCurrentWare.m_WareType==12){
				mstr=String.valueOf("mini_symbol_age");
				sstr=String.valueOf(bb_worlddata.g_GameManager.m_GameWareManager.p_GetAnimalAge(m_plStock.p_GetSelectedSlotData()))+" "+bb_gameconfig.g_GameEngine.p_GetWord(String.valueOf("game"),String.valueOf("str_day_word"),String.valueOf("D"));
			}else{
				mstr=String.valueOf("mini_symbol_sum");
				sstr=String.valueOf(m_plStock.p_GetSelectedSlotSum());
			}
			bb_worlddata.g_GameManager.m_GameHud.p_UpdateDisplayInventory(m_plCurrentWare.m_WareImageID,mstr,sstr);
		}else{
			bb_worlddata.g_GameManager.m_GameHud.p_UpdateDisplayInventory(c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(String.valueOf("symbol_freehand")),mstr,sstr);
		}
		bb_worlddata.g_GameManager.m_GameWorld.p_UpdateActionButton();
	}
	/**
	 * A null node is ignored. Each attribute defaults to -1 when missing, and -1 keeps the current
	 * value. Slot count and capacity are raised before the stock content loads so the loaded items
	 * fit. Every subdata sibling is visited, but only id inventory is used.
	 */
	public final void p_OnLoad(c_XMLNode n){
		if(n!=null){
			int px=n.p_GetAttribute3(String.valueOf("x"),-1);
			int pspeed=n.p_GetAttribute3(String.valueOf("speed"),-1);
			if(pspeed!=-1){
				m_plWalkSpeed.p_SetSpeed(pspeed);
			}
			if(px!=-1){
				m_actorTileX=px;
				m_plSpawnX=px;
			}
			c_XMLNode n2=n.p_GetChild2(String.valueOf("subdata"));
			while(n2.m_valid){
				if(n2.p_GetAttribute5(String.valueOf("id"),String.valueOf("")).compareTo(String.valueOf("inventory"))==0){
					int stockslots=n2.p_GetAttribute3(String.valueOf("slot"),-1);
					int stockcontent=n2.p_GetAttribute3(String.valueOf("slotcontent"),-1);
					int heldware=n2.p_GetAttribute3(String.valueOf("selected"),-1);
					if(stockslots!=-1){
						m_plStock.p_UpgradeSlotCount(stockslots);
					}
					if(stockcontent!=-1){
						m_plStock.p_UpgradeSlotMaxContent(stockcontent);
					}
					m_plStock.p_OnLoad(n2.p_GetChild2(String.valueOf("plstock")));
					// heldware is -1 when the save had no selection.
					m_plStock.p_SelectSlotById(heldware);
				}
				n2=n2.p_GetNextSibling(String.valueOf(""));
			}
			p_UpdateSelectedWare();
		}
	}
	/**
	 * Writes the player's tile into the vehicle so it stays where it was left. Returns 0 in every
	 * case.
	 */
	public final int p_SetPlayerOutVehicle(){
		if(m_plVehicle!=null){
			m_plOffY=0;
			m_plVehicle.m_tractorTileX=m_actorTileX;
			m_plVehicle.p_StopEngine();
			m_plVehicle=null;
			p_UpdateCoord();
		}
		return 0;
	}
	/**
	 * The player takes the vehicle's direction so both face the same way. The seat height goes
	 * into m_plOffY.
	 */
	public final int p_SetPlayerToVehicle(c_TVehicle tv){
		if(tv!=null){
			m_plVehicle=tv;
			m_actorMoveDir=m_plVehicle.p_GetDirection();
			m_actorWatchDir=m_actorMoveDir;
			m_plOffY=m_plVehicle.p_GetSeatY();
			m_plVehicle.p_StartEngine();
			p_UpdateCoord();
		}
		return 0;
	}
	@Override
	public final int p_OnAction(int aID,int dat){
		int wid=0;
		m_actorSubState=aID;
		int top_=aID;
		if(top_==11){
			p_SetPlayerOutVehicle();
		}else if(top_==10){
			c_TVehicle tractor=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetVehicle(dat);
			p_SetPlayerToVehicle(tractor);
		}else if(top_==1){
			p_PlaySprite(2,200,false,0);
			m_plWork=true;
		}else if(top_==2){
			p_PlaySprite(3,240,false,0);
			m_plWork=true;
		}else if(top_==6){
			p_PlaySprite(6,240,false,0);
			m_plWork=true;
		}else if(top_==4){
			p_PlaySprite(5,240,false,0);
			m_plWork=true;
		}else if(top_==5){
			p_PlaySprite(7,240,false,0);
			m_plWork=true;
		}else if(top_==7){
			p_PlaySprite(8,140,false,0);
			m_plWork=true;
			// Face the two-tile object depending on which half the player stands on
			c_TObject o=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObject(m_actorTileX);
			if(o!=null && o.m_TileObjectWidth==2){
				// On the object's first tile the other half lies to the right (direction 2); on
				// its second tile it lies to the left (4).
				if(o.m_TileObjectX==m_actorTileX){
					m_actorWatchDir=2;
					m_actorMoveDir=2;
				}else{
					m_actorWatchDir=4;
					m_actorMoveDir=4;
				}
			}
		}else if(top_==3){
			p_PlaySprite(4,240,false,0);
			m_plWork=true;
		}else{
			m_actorSubState=-1;
		}
		return wid;
	}
	/**
	 * Returns to m_plSpawnX, which the constructor and p_OnLoad set.
	 */
	public final void p_Respawn(){
		m_actorState=0;
		m_actorState=0;
		m_actorTileX=m_plSpawnX;
		p_UpdateCoord();
	}
	@Override
	public final int p_GetCoordX(){
		return (int)m_actorCoordX;
	}
	public final float p_GetTileCoord(int tileX){
		return (float)(tileX*c_TMap.m_TileSize)+c_TMap.m_TileSizeHalf;
	}
	/**
	 * An idle animation is cancelled first so input interrupts it. Returns -1 when a map border
	 * blocks the step or the state is neither 0 nor 1 after that.
	 */
	public final int p_Move(int dir){
		int retval=-1;
		if(m_actorState==2){
			m_actorState=0;
			m_plIdleTimer=0;
			p_StopSprite();
		}
		if(m_actorState==0 || m_actorState==1){
			int top_=m_actorState;
			if(top_==0){
				m_actorWalkProgress=0.0f;
				m_actorWalkedX=0.0f;
				int top2_=dir;
				if(top2_==4){
					if(m_actorTileX-1<c_TMap.m_MapBorderTileLeft){
						return retval;
					}
					m_actorTargetTileX=m_actorTileX-1;
					m_actorStartWalkX=p_GetTileCoord(m_actorTileX);
					m_actorTargetWalkX=p_GetTileCoord(m_actorTileX-1);
					// The walk event fires when a step starts, with the from tile, the to tile and
					// the previous touched id.
					m_plTouchedObjectID=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_PlayerWalkEvent(m_actorTileX,m_actorTileX-1,m_plTouchedObjectID);
					if(m_actorStartWalkX>m_actorTargetWalkX){
						m_actorWalkLength=(int)(m_actorStartWalkX-m_actorTargetWalkX);
					}else{
						m_actorWalkLength=(int)(m_actorTargetWalkX-m_actorStartWalkX);
					}
					// The walk sprite plays only on foot.
					if(m_plVehicle==null){
						p_PlaySprite(1,190,true,0);
					}
				}else if(top2_==2){
					if(m_actorTileX+1>c_TMap.m_MapBorderTileRight){
						return retval;
					}
					m_actorTargetTileX=m_actorTileX+1;
					m_actorStartWalkX=p_GetTileCoord(m_actorTileX);
					m_actorTargetWalkX=p_GetTileCoord(m_actorTileX+1);
					m_plTouchedObjectID=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_PlayerWalkEvent(m_actorTileX,m_actorTileX+1,m_plTouchedObjectID);
					if(m_actorStartWalkX>m_actorTargetWalkX){
						m_actorWalkLength=(int)(m_actorStartWalkX-m_actorTargetWalkX);
					}else{
						m_actorWalkLength=(int)(m_actorTargetWalkX-m_actorStartWalkX);
					}
					if(m_plVehicle==null){
						p_PlaySprite(1,190,true,0);
					}
				}
				m_actorState=1;
				m_actorMoveDir=dir;
			}else if(top_==1){
				if(dir!=m_actorMoveDir){
					// Reverse mid-walk: swap start and target tile
					int targettile=m_actorTileX;
					m_actorTileX=m_actorTargetTileX;
					m_actorTargetTileX=targettile;
					m_actorStartWalkX=p_GetTileCoord(m_actorTileX);
					m_actorTargetWalkX=p_GetTileCoord(m_actorTargetTileX);
					m_plTouchedObjectID=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_PlayerWalkEvent(m_actorTileX,m_actorTargetTileX,m_plTouchedObjectID);
					if(m_actorStartWalkX>m_actorTargetWalkX){
						m_actorWalkLength=(int)(m_actorStartWalkX-m_actorTargetWalkX);
					}else{
						m_actorWalkLength=(int)(m_actorTargetWalkX-m_actorStartWalkX);
					}
					m_actorWalkedX*=-1.0f;
					// Progress is mirrored so the pixel position stays the same. For a length of
					// 32, 20 px done to the right becomes 12 px done leftward from the new start
					// tile. p_OnUpdateMovement recomputes m_actorWalkedX from this.
					m_actorWalkProgress=(float)(m_actorWalkLength)-m_actorWalkProgress;
					m_actorMoveDir=dir;
				}else{
					// p_OnUpdate clears this to 0 each frame, so the direction must be held for
					// steps to chain.
					m_actorNextMoveDir=dir;
				}
			}
			retval=0;
		}
		return retval;
	}
	@Override
	public final int p_OnUpdateMovement(){
		int retval=-1;
		int top_=m_actorState;
		if(top_==1){
			m_actorWalkProgress+=(m_actorCurrentSpeed*c_myEngine.m_AppSpeed);
			if(m_actorWalkProgress>=(float)(m_actorWalkLength)){
				m_actorTileX=m_actorTargetTileX;
				m_plArrivedTile=true;
				if(m_actorNextMoveDir!=m_actorMoveDir){
					p_StopSprite();
					m_actorState=0;
					m_actorWalkedX=0.0f;
					m_actorWalkProgress=0.0f;
					return 0;
				}
				int top2_=m_actorNextMoveDir;
				if(top2_==4){
					if(m_actorTileX-1<c_TMap.m_MapBorderTileLeft){
						p_StopSprite();
						m_actorState=0;
						m_actorWalkedX=0.0f;
						m_actorWalkProgress=0.0f;
						return retval;
					}
					m_actorTargetTileX=m_actorTileX-1;
				}else if(top2_==2){
					if(m_actorTileX+1>c_TMap.m_MapBorderTileRight){
						p_StopSprite();
						m_actorState=0;
						m_actorWalkedX=0.0f;
						m_actorWalkProgress=0.0f;
						return retval;
					}
					m_actorTargetTileX=m_actorTileX+1;
				}
				m_actorStartWalkX=p_GetTileCoord(m_actorTileX);
				m_actorTargetWalkX=p_GetTileCoord(m_actorTargetTileX);
				m_plTouchedObjectID=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_PlayerWalkEvent(m_actorTileX,m_actorTargetTileX,m_plTouchedObjectID);
				if(m_actorStartWalkX>m_actorTargetWalkX){
					m_actorWalkLength=(int)(m_actorStartWalkX-m_actorTargetWalkX);
				}else{
					m_actorWalkLength=(int)(m_actorTargetWalkX-m_actorStartWalkX);
				}
				// For a length of 32, progress 35 carries 3 into the next step.
				m_actorWalkProgress-=(float)(m_actorWalkLength);
				if(m_actorWalkProgress<0.0f){
					m_actorWalkProgress=0.0f;
				}
			}
			int top3_=m_actorMoveDir;
			if(top3_==4){
				m_actorWalkedX=0.0f-m_actorWalkProgress;
			}else if(top3_==2){
				m_actorWalkedX=0.0f+m_actorWalkProgress;
			}
		}
		retval=0;
		return retval;
	}
	@Override
	public final int p_OnUpdate(){
		int retval=1;
		p_UpdateAnimation();
		if(!m_IsSpritePlaying && m_plWork){
			m_plWork=false;
		}
		m_actorNextMoveDir=0;
		m_plArrivedTile=false;
		// Input is ignored while working or while an alert is shown.
		if(bb_worlddata.g_GameManager.m_GameControll.p_GetDirection()!=-1 && m_plWork==false && c_TGameHandler.m_AlertEnabled==false){
			p_Move(bb_worlddata.g_GameManager.m_GameControll.p_GetDirection());
		}
		int top_=m_actorState;
		if(top_==0){
			if(m_plVehicle==null){
				m_plIdleTimer+=c_myEngine.m_AppCyklus;
				if(m_plIdleTimer>=m_plIdleWait){
					m_plIdleTimer=0;
					m_plIdleWait=c_myRandom.m_RandInteger(9000,18000);
					m_actorState=2;
					int r=c_myRandom.m_RandInteger(2,4);
					if(r==2){
						p_PlaySprite(12,250,false,4);
					}else if(r==3){
						p_PlaySprite(13,250,false,4);
					}else if(r==4){
						p_PlaySprite(14,250,false,3);
					}
				}
			}
			// Sound channel 0 loops only while walking.
			if(c_myEngine.m_EngineSound.p_IsRepeat(0)){
				c_myEngine.m_EngineSound.p_StopRepeat(0);
			}
		}else if(top_==1){
			m_plIdleTimer=0;
			if(m_plVehicle!=null){
				m_actorCurrentSpeed=m_plVehicle.p_GetSpeed();
			}else{
				m_actorCurrentSpeed=m_plWalkSpeed.p_CalcSpeed();
			}
			p_OnUpdateMovement();
			if(!c_myEngine.m_EngineSound.p_IsRepeat(0)){
				c_myEngine.m_EngineSound.p_Play(0,10,true);
			}
		}else if(top_==2){
			if(!m_IsSpritePlaying){
				m_actorState=0;
			}
		}
		if(m_actorState!=0){
			m_actorAllowAction=false;
		}else{
			m_actorAllowAction=true;
		}
		p_UpdateCoord();
		// The vehicle updates after the player's pixel x, so it follows the player.
		if(m_plVehicle!=null){
			m_plVehicle.p_OnUpdate();
			m_plVehicle.p_OnUpdateCoord(m_actorMoveDir,(int)(m_actorCoordX),m_actorState);
		}
		if(m_plArrivedTile){
			retval=1;
		}else{
			retval=0;
		}
		return retval;
	}
	@Override
	public final int p_OnRender(){
		int retval=0;
		// Direction 4 draws the image as is; any other direction negates the x scale to mirror it.
		// The vehicle is drawn afterwards, on top.
		if(m_actorMoveDir==4){
			bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentFrameID],m_actorCoordX-c_TMap.m_MapOffset,m_actorCoordY,0.0f,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
		}else{
			bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentFrameID],m_actorCoordX-c_TMap.m_MapOffset,m_actorCoordY,0.0f,(-1.0f)*c_TMap.m_TileScale,c_TMap.m_TileScale,0);
		}
		if(m_plVehicle!=null){
			m_plVehicle.p_OnRender();
		}
		return retval;
	}
}
