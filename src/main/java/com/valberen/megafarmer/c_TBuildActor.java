/*
 * Drives an on-map cursor for placing, removing or moving a building, drawn as a tinted,
 * semi-transparent image. A static factory (m_BuildBuilding, m_RemoveBuilding, m_MoveBuilding)
 * creates the actor, switches it into its mode and hands it to the world map. The mode is then
 * either free positioning by tile (m_BuildMoving 1) or stepping through a list of existing
 * buildings (m_BuildMoving 2). Left/right input then goes through p_OnUpdate to
 * p_MoveLeft/p_MoveRight, and each move runs p_UpdateBuilding to recompute validity and tint.
 * p_OnAction applies the chosen outcome to map, ware manager and shop, and p_OnQuit restores the
 * building that selection hid.
 */
package com.valberen.megafarmer;

class c_TBuildActor extends c_TActor
{
	int m_BuildShopLink;
	int m_BuildType;
	int m_BuildMoving;
	String m_BuildTmpId;
	int m_BuildImage;
	int m_BuildCost;
	/**
	 * Tint used by p_OnRender: 0 white, 1 red (not allowed), 2 green (allowed).
	 */
	int m_ColorBuild;
	c_TObject m_PickedBuildingClass;
	/**
	 * Map-object ids to choose from in remove/move mode; m_PickedBuilding indexes into it and
	 * stays within 0..m_BuildMarkedCount-1.
	 */
	int[] m_BuildMarkedList;
	int m_PickedBuilding;
	int m_BuildWareLink;
	int m_BuildMarkedCount;
	int m_BuildMoveState;
	int m_LastMove;
	public c_TBuildActor(){
		super();
		m_BuildShopLink=0;
		m_BuildType=0;
		m_BuildMoving=0;
		m_BuildTmpId="";
		m_BuildImage=-1;
		m_BuildCost=0;
		m_ColorBuild=0;
		m_PickedBuildingClass=null;
		m_BuildMarkedList=bb_std_lang.emptyIntArray;
		m_PickedBuilding=0;
		m_BuildWareLink=-1;
		m_BuildMarkedCount=0;
		m_BuildMoveState=0;
		m_LastMove=0;
	}
	public final c_TBuildActor m_TBuildActor_new(int t__shopLink){
		super.m_TActor_new();
		m_BuildShopLink=t__shopLink;
		return this;
	}
	public final c_TBuildActor m_TBuildActor_new2(){
		super.m_TActor_new();
		return this;
	}
	/**
	 * In free mode, validity is asked of the map for the tile span under the cursor. In selection
	 * mode, the previously picked building is shown again before the new one is hidden, so only
	 * the current choice is replaced by the cursor image. The cursor then snaps to the new
	 * choice's tile, width and image.
	 */
	public final void p_UpdateBuilding(){
		if(m_BuildMoving==1){
			m_actorAllowAction=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_CanAddMapObject(m_actorTileX,m_actorWidth);
			if(m_actorAllowAction){
				m_ColorBuild=2;
			}else{
				m_ColorBuild=1;
			}
		}else{
			if(m_PickedBuildingClass!=null){
				m_PickedBuildingClass.p_Show();
				m_PickedBuildingClass=null;
			}
			m_PickedBuildingClass=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetMapObjectFromList(m_BuildMarkedList[m_PickedBuilding]);
			if(m_PickedBuildingClass!=null){
				m_PickedBuildingClass.p_Hide();
				m_actorTileX=m_PickedBuildingClass.m_TileObjectX;
				m_actorWidth=m_PickedBuildingClass.m_TileObjectWidth;
				m_BuildImage=m_PickedBuildingClass.m_RenderImage;
				// Centre in pixels: with tile size 32 (half 16), tile 3 and width 2 this gives 96
				// + 32 = 128.
				m_actorCoordX=m_actorTileX*c_TMap.m_TileSize+m_actorWidth*c_TMap.m_TileSizeHalf;
				m_actorAllowAction=true;
				// A building picked for moving is tinted green and one picked for removal red.
				if(m_actorState==7){
					m_ColorBuild=2;
				}else{
					m_ColorBuild=1;
				}
			}
		}
	}
	public final void p_SetBuildMode(String t__buildID,int t__buildCost,int t__img,int t__posX,int t__buildingWidth){
		m_BuildType=6;
		m_actorState=6;
		m_BuildMoving=1;
		m_BuildTmpId=t__buildID;
		m_BuildImage=t__img;
		m_actorTileX=t__posX;
		m_actorWidth=t__buildingWidth;
		m_BuildCost=t__buildCost;
		m_actorCoordX=m_actorTileX*c_TMap.m_TileSize+m_actorWidth*c_TMap.m_TileSizeHalf;
		m_actorCoordY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
		p_UpdateBuilding();
		bb_worlddata.g_GameManager.m_GameHud.p_SetActionEvent(40,-1);
		bb_worlddata.g_GameManager.m_GameHud.p_EnableBuildActor();
	}
	/**
	 * A building is offered only when its template exists and its first step's back image is above
	 * 0, since a negative value fails the outer check and 0 fails the inner one. The cursor starts
	 * at the player's tile.
	 */
	public static boolean m_BuildBuilding(String t__buildingTmp,int t__cost,int t__linkShop,int t__WareLink){
		boolean built=false;
		c_TBuildingTemplate t_checkBuilding=bb_worlddata.g_GameManager.m_GameTemplate.p_GetBuildingTemplate(t__buildingTmp);
		if(t_checkBuilding!=null && t_checkBuilding.m_BuildingStep[0].m_buildingBackImage>=0){
			int t_nBuildImage=t_checkBuilding.m_BuildingStep[0].m_buildingBackImage;
			if(t_nBuildImage!=0){
				c_TBuildActor t_nBuildActor=new c_TBuildActor().m_TBuildActor_new(t__linkShop);
				t_nBuildActor.p_SetBuildMode(t__buildingTmp,t__cost,t_nBuildImage,bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_actorTileX,t_checkBuilding.m_BuildingWidth);
				t_nBuildActor.m_BuildWareLink=t__WareLink;
				bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SetActor(t_nBuildActor);
				built=true;
			}
		}
		return built;
	}
	/**
	 * Starting choice sits near the middle of the list: 5 entries give 5/2-1 = 1, 2 entries give
	 * 0, and 1 entry is caught by the else branch as 0.
	 */
	public final void p_SetRemoveMode(int t__buildCost,int[] t__list){
		m_BuildType=8;
		m_actorState=8;
		m_BuildCost=t__buildCost;
		m_BuildMoving=2;
		m_BuildMarkedCount=bb_std_lang.length(t__list);
		m_BuildMarkedList=t__list;
		m_actorCoordY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
		if(m_BuildMarkedCount>1){
			m_PickedBuilding=m_BuildMarkedCount / 2-1;
		}else{
			m_PickedBuilding=0;
		}
		p_UpdateBuilding();
		bb_worlddata.g_GameManager.m_GameHud.p_SetActionEvent(40,-1);
		bb_worlddata.g_GameManager.m_GameHud.p_EnableBuildActor();
	}
	public static boolean m_RemoveBuilding(int t__cost,int t__linkShop,int t__WareLink){
		boolean removed=false;
		int[] t_GetBuildings=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetBuildingList(true,false);
		if(bb_std_lang.length(t_GetBuildings)>0){
			c_TBuildActor t_nBuildActor=new c_TBuildActor().m_TBuildActor_new(t__linkShop);
			t_nBuildActor.m_BuildWareLink=t__WareLink;
			t_nBuildActor.p_SetRemoveMode(t__cost,t_GetBuildings);
			bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SetActor(t_nBuildActor);
			removed=true;
		}
		return removed;
	}
	/**
	 * Starts in selection; action 4 later turns the chosen building into a freely moved cursor.
	 */
	public final void p_SetMoveMode(int t__buildCost,int[] t__list){
		m_BuildType=7;
		m_actorState=7;
		m_BuildCost=t__buildCost;
		m_BuildMoveState=0;
		m_BuildMoving=2;
		m_BuildMarkedCount=bb_std_lang.length(t__list);
		m_BuildMarkedList=t__list;
		m_actorCoordY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
		if(m_BuildMarkedCount>1){
			m_PickedBuilding=m_BuildMarkedCount / 2-1;
		}else{
			m_PickedBuilding=0;
		}
		p_UpdateBuilding();
		bb_worlddata.g_GameManager.m_GameHud.p_SetActionEvent(40,-1);
		bb_worlddata.g_GameManager.m_GameHud.p_EnableBuildActor();
	}
	public static boolean m_MoveBuilding(int t__cost,int t__linkShop,int t__WareLink){
		boolean moved=false;
		int[] t_GetBuildings=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetBuildingList(false,true);
		if(bb_std_lang.length(t_GetBuildings)>0){
			c_TBuildActor t_nBuildActor=new c_TBuildActor().m_TBuildActor_new(t__linkShop);
			t_nBuildActor.m_BuildWareLink=t__WareLink;
			t_nBuildActor.p_SetMoveMode(t__cost,t_GetBuildings);
			bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SetActor(t_nBuildActor);
			moved=true;
		}
		return moved;
	}
	public final int p_MoveLeft(){
		// A move happens on a fresh button hit, or once 75 units of m_AppTime have passed since
		// the last move, which repeats the move while the direction is held.
		if(bb_worlddata.g_GameManager.m_GameControll.p_IsButtonLeftHit() || (c_myEngine.m_AppTime-m_LastMove)>=75){
			if(m_BuildMoving==1){
				if((m_actorTileX-1)>=c_TMap.m_MapBorderTileLeft){
					m_LastMove=c_myEngine.m_AppTime;
					m_actorTileX-=1;
					p_UpdateBuilding();
				}
			}else{
				if(m_PickedBuilding>0){
					m_LastMove=c_myEngine.m_AppTime;
					m_PickedBuilding-=1;
					p_UpdateBuilding();
				}
			}
		}
		return 0;
	}
	public final int p_MoveRight(){
		if(bb_worlddata.g_GameManager.m_GameControll.p_IsButtonRightHit() || (c_myEngine.m_AppTime-m_LastMove)>=75){
			if(m_BuildMoving==1){
				// The right edge of the span may reach the border: width 3 at tile 10 with border
				// 13 passes (13 <= 13) and moves to 11.
				if((m_actorTileX+m_actorWidth)<=c_TMap.m_MapBorderTileRight){
					m_LastMove=c_myEngine.m_AppTime;
					m_actorTileX+=1;
					p_UpdateBuilding();
				}
			}else{
				if(m_PickedBuilding<m_BuildMarkedCount-1){
					m_LastMove=c_myEngine.m_AppTime;
					m_PickedBuilding+=1;
					p_UpdateBuilding();
				}
			}
		}
		return 0;
	}
	public final int p_OnUpdate(){
		if(bb_worlddata.g_GameManager.m_GameControll.p_GetDirection()!=-1){
			int t_dir=bb_worlddata.g_GameManager.m_GameControll.p_GetDirection();
			if(t_dir==4){
				p_MoveLeft();
			}else{
				if(t_dir==2){
					p_MoveRight();
				}
			}
		}
		// Recomputed every frame so the drawn position always follows m_actorTileX and
		// m_actorWidth.
		m_actorCoordX=m_actorTileX*c_TMap.m_TileSize+m_actorWidth*c_TMap.m_TileSizeHalf;
		return 0;
	}
	/**
	 * Actions 1, 2 and 5 return 1. Action 3 returns 0 before a picked building is switched to free
	 * movement and -1 after. Every other action returns 0.
	 */
	public final int p_OnAction(int t__action,int t__value){
		int t_value=1;
		int t_1=t__action;
		if(t_1==1){
			c_myEngine.m_EngineSound.p_Play(2,20,false);
			bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_AddBuilding(m_actorTileX,m_BuildTmpId,-1,true);
			c_TShopSimulation.m_RegisterWareBoughtByShopID(m_BuildShopLink,m_BuildWareLink,1);
			bb_worlddata.g_GameManager.m_GameWareManager.p_CountWare(m_BuildWareLink,1);
			if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
				bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(11,8,m_BuildWareLink);
			}
			bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_UpdateSelectedWare();
		}else{
			if(t_1==2){
				bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_RemoveBuilding(m_actorTileX);
				bb_worlddata.g_GameManager.m_GameWareManager.p_RemoveWare(m_BuildWareLink,1);
				c_TShopSimulation.m_RegisterWareBoughtByShopID(m_BuildShopLink,m_BuildWareLink,1);
			}else{
				if(t_1==5){
					// Moves the building from the picked object's original tile to the cursor
					// tile.
					bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_MoveBuilding(m_PickedBuildingClass.m_TileObjectX,m_actorTileX,m_PickedBuildingClass.m_TileObjectWidth);
					c_TShopSimulation.m_RegisterWareBoughtByShopID(m_BuildShopLink,m_BuildWareLink,1);
				}else{
					if(t_1==3){
						if(m_BuildMoveState==0){
							t_value=0;
						}else{
							t_value=-1;
						}
					}else{
						if(t_1==4){
							// Leaves selection for free positioning. The picked building is shown
							// again and p_UpdateBuilding then validates the cursor position
							// against the map.
							m_BuildMoveState=1;
							m_BuildMoving=1;
							m_PickedBuildingClass.p_Show();
							p_UpdateBuilding();
							t_value=0;
						}else{
							if(t_1==6){
								if(m_PickedBuildingClass!=null){
									m_PickedBuildingClass.p_Show();
								}
							}
							t_value=0;
						}
					}
				}
			}
		}
		return t_value;
	}
	/**
	 * Unknown keys give 0; key 3 scales cost by width, e.g. cost 50 and width 3 give 150.
	 */
	public final int p_GetValue(int t__val){
		int t_value=0;
		int t_2=t__val;
		if(t_2==1){
			t_value=m_BuildCost;
		}else{
			if(t_2==2){
				t_value=m_BuildShopLink;
			}else{
				if(t_2==3){
					t_value=m_BuildCost*m_actorWidth;
				}
			}
		}
		return t_value;
	}
	public final int p_OnRender(){
		int t_2=m_ColorBuild;
		if(t_2==0){
			bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		}else{
			if(t_2==1){
				bb_graphics2.g_SetColor(255.0f,0.0f,0.0f);
			}else{
				if(t_2==2){
					bb_graphics2.g_SetColor(0.0f,255.0f,0.0f);
				}
			}
		}
		bb_graphics2.g_SetAlpha(0.7f);
		bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_BuildImage],m_actorCoordX-c_TMap.m_MapOffset,m_actorCoordY,0.0f,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
		// Alpha and colour are reset so later drawing is not tinted or transparent.
		bb_graphics2.g_SetAlpha(1.0f);
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Shows the hidden building again so cancelling leaves the map as it was.
	 */
	public final int p_OnQuit(){
		if(m_PickedBuildingClass!=null){
			m_PickedBuildingClass.p_Show();
		}
		return -1;
	}
	public final boolean p_IsBuildActor(){
		return true;
	}
}
