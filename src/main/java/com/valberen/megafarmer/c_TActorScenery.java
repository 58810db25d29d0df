/*
 * Manages a fixed-capacity pool of actors split between a list updated every frame and per-tick
 * wait lists for off-screen actors, which are updated only once every m_LimitTick calls.
 * m_TActorScenery_new sizes every array and assigns wait slots to ticks. p_AddActor and
 * p_RemoveActor take slots from and return them to a free stack while keeping per-type counts.
 * Each p_OnUpdate advances the tick, works through that tick's wait list, then updates the active
 * list and rebuilds the draw list that p_OnRender walks. Actors move between lists by
 * p_CheckPositionOnScreen, and any actor past the scene ends is removed.
 */
package com.valberen.megafarmer;

class c_TActorScenery{
	int m_LimitActor;
	int m_LimitTick;
	c_TActor[] m_ActorList;
	/**
	 * Free stack of slot indices into m_ActorList: entries 0 to m_ActorFreeSum-1 are free and the
	 * last is handed out first, so the slot p_RemoveActor just released is the next one reused.
	 */
	int[] m_ActorFreePos;
	int[] m_UpdateList;
	int[] m_DrawList;
	/**
	 * One tick index per free wait slot; popping it chooses which tick's wait list gets an actor,
	 * and a tick's live entries plus its free entries always equal its array length.
	 */
	int[] m_WaitFreeList;
	int[] m_WaitSum;
	c_my2dList[] m_WaitList;
	int m_currentTick;
	int m_EnumID;
	int m_WaitFreeSum;
	int m_ActorFreeSum;
	int m_UpdateSum;
	int m_DrawSum;
	int m_ActorSum;
	int m_ScreenBorderLeft;
	int m_ScreenBorderRight;
	int m_SceneEndBorderLeft;
	int m_SceneEndBorderRight;
	c_TActingArray m_ActingArray;
	boolean m_Enabled;
	c_IntMap2 m_ActorTypeSum;
	int m_EnumStart;
	boolean m_currentUpdate;
	c_TActorScenery(){
		m_LimitActor=0;
		m_LimitTick=0;
		m_ActorList=new c_TActor[0];
		m_ActorFreePos=bb_std_lang.emptyIntArray;
		m_UpdateList=bb_std_lang.emptyIntArray;
		m_DrawList=bb_std_lang.emptyIntArray;
		m_WaitFreeList=bb_std_lang.emptyIntArray;
		m_WaitSum=bb_std_lang.emptyIntArray;
		m_WaitList=new c_my2dList[0];
		m_currentTick=0;
		m_EnumID=0;
		m_WaitFreeSum=0;
		m_ActorFreeSum=0;
		m_UpdateSum=0;
		m_DrawSum=0;
		m_ActorSum=0;
		m_ScreenBorderLeft=0;
		m_ScreenBorderRight=0;
		m_SceneEndBorderLeft=0;
		m_SceneEndBorderRight=0;
		m_ActingArray=null;
		m_Enabled=true;
		m_ActorTypeSum=(new c_IntMap2()).m_IntMap_new();
		m_EnumStart=0;
		m_currentUpdate=false;
	}
	public final c_TActorScenery m_TActorScenery_new(int BorderSize,int MaxActor,int MaxTicks){
		m_LimitActor=MaxActor;
		m_LimitTick=MaxTicks;
		// MaxTicks is clamped to at least 1, then to at most MaxActor, so with MaxActor of 1 or
		// more every tick receives at least one wait slot below.
		if(m_LimitTick<1){
			m_LimitTick=1;
		}
		if(m_LimitTick>MaxActor){
			m_LimitTick=MaxActor;
		}
		m_ActorList=(c_TActor[])bb_std_lang.resize(m_ActorList,m_LimitActor,c_TActor.class);
		m_ActorFreePos=(int[])bb_std_lang.resize(m_ActorFreePos,m_LimitActor,int.class);
		m_UpdateList=(int[])bb_std_lang.resize(m_UpdateList,m_LimitActor,int.class);
		m_DrawList=(int[])bb_std_lang.resize(m_DrawList,m_LimitActor,int.class);
		m_WaitFreeList=(int[])bb_std_lang.resize(m_WaitFreeList,m_LimitActor,int.class);
		m_WaitSum=(int[])bb_std_lang.resize(m_WaitSum,m_LimitTick,int.class);
		m_WaitList=(c_my2dList[])bb_std_lang.resize(m_WaitList,m_LimitTick,c_my2dList.class);
		m_currentTick=0;
		m_EnumID=0;
		// spread the wait slots evenly over the ticks
		while(m_EnumID<=m_LimitActor-1){
			// Example with MaxActor 10 and MaxTicks 3: ticks go 1,2,3,1,2,3,... so the wait arrays
			// get sizes 4, 3 and 3. m_WaitFreeList then holds 0,1,2,0,1,2,0,1,2,0.
			m_currentTick+=1;
			if(m_currentTick>m_LimitTick){
				m_currentTick=1;
			}
			m_ActorFreePos[m_EnumID]=m_EnumID;
			m_WaitSum[m_currentTick-1]+=1;
			m_WaitFreeList[m_EnumID]=m_currentTick-1;
			m_EnumID+=1;
		}
		m_EnumID=0;
		while(m_EnumID<=m_LimitTick-1){
			m_WaitList[m_EnumID]=(new c_my2dList()).m_my2dList_new();
			m_WaitList[m_EnumID].m_arr=(int[])bb_std_lang.resize(m_WaitList[m_EnumID].m_arr,m_WaitSum[m_EnumID],int.class);
			// From here m_WaitSum counts live entries per tick; capacity lives on in each array's
			// length and in m_WaitFreeList.
			m_WaitSum[m_EnumID]=0;
			m_EnumID+=1;
		}
		m_WaitFreeSum=m_LimitActor;
		m_ActorFreeSum=m_LimitActor;
		m_UpdateSum=0;
		m_DrawSum=0;
		m_ActorSum=0;
		// The update border is screen-relative and shifted by c_TMap.m_MapOffset at each check,
		// reaching BorderSize units past both screen edges.
		m_ScreenBorderLeft=0-BorderSize;
		m_ScreenBorderRight=c_myEngine.m_ResX+BorderSize;
		m_currentTick=0;
		return this;
	}
	public final c_TActorScenery m_TActorScenery_new2(){
		return this;
	}
	public final void p_SetSceneEndBorder(int sceneLeftEnd,int sceneRightEnd){
		m_SceneEndBorderLeft=sceneLeftEnd;
		m_SceneEndBorderRight=sceneRightEnd;
	}
	public final void p_CreateActingArray(int FieldSum){
		// A scene border of 0 on either side counts as unset, so m_ActingArray then stays null.
		if(m_SceneEndBorderLeft!=0 && m_SceneEndBorderRight!=0){
			if(FieldSum>0){
				m_ActingArray=(new c_TActingArray()).m_TActingArray_new(m_SceneEndBorderLeft,m_SceneEndBorderRight,FieldSum);
			}
		}
	}
	public final void p_Enable(){
		m_Enabled=true;
	}
	public final int p_GetSumByType(int Type){
		int l_Value=0;
		if(m_ActorTypeSum.p_Contains(Type)){
			l_Value=m_ActorTypeSum.p_Get2(Type);
		}
		return l_Value;
	}
	/**
	 * Returns false for a null actor or when all m_LimitActor slots are taken. The actor gets its
	 * slot index as m_actorListID and goes straight into the update list; its type count is
	 * created at 1 or incremented.
	 */
	public final boolean p_AddActor(c_TActor Actor){
		boolean l_Value=false;
		if(Actor!=null && m_ActorFreeSum>0){
			m_ActorFreeSum-=1;
			m_ActorSum+=1;
			m_ActorList[m_ActorFreePos[m_ActorFreeSum]]=Actor;
			m_ActorList[m_ActorFreePos[m_ActorFreeSum]].m_actorListID=m_ActorFreePos[m_ActorFreeSum];
			m_UpdateSum+=1;
			m_UpdateList[m_UpdateSum-1]=m_ActorFreePos[m_ActorFreeSum];
			if(m_ActorTypeSum.p_Contains(Actor.p_GetType())){
				m_ActorTypeSum.p_Set8(Actor.p_GetType(),m_ActorTypeSum.p_Get2(Actor.p_GetType())+1);
			}else{
				m_ActorTypeSum.p_Add10(Actor.p_GetType(),1);
			}
			l_Value=true;
		}
		return l_Value;
	}
	/**
	 * An empty slot makes this a no-op, so a second removal of the same ID changes nothing. The
	 * type key is dropped instead of reaching zero. Update, wait and draw lists keep the ID until
	 * p_OnUpdate finds the slot null.
	 */
	public final void p_RemoveActor(int ID){
		if(m_ActorList[ID]!=null){
			if(m_ActorTypeSum.p_Contains(m_ActorList[ID].p_GetType())){
				if(m_ActorTypeSum.p_Get2(m_ActorList[ID].p_GetType())>1){
					m_ActorTypeSum.p_Set8(m_ActorList[ID].p_GetType(),m_ActorTypeSum.p_Get2(m_ActorList[ID].p_GetType())-1);
				}else{
					m_ActorTypeSum.p_Remove4(m_ActorList[ID].p_GetType());
				}
			}
			m_ActorList[ID]=null;
			m_ActorSum-=1;
			m_ActorFreeSum+=1;
			m_ActorFreePos[m_ActorFreeSum-1]=ID;
		}
	}
	/**
	 * The tick runs from 1 to m_LimitTick and then wraps, so each wait list is visited once every
	 * m_LimitTick calls.
	 */
	public final int p_OnUpdate(){
		if(m_Enabled){
			m_DrawSum=0;
			m_currentTick+=1;
			if(m_currentTick>m_LimitTick){
				m_currentTick=1;
			}
			// actors outside the update border are only updated on their tick
			if(m_WaitSum[m_currentTick-1]>0){
				// Entries are walked from the end. A removed entry is replaced by the current last
				// live entry, which was already visited, so nothing is skipped or handled twice.
				m_EnumStart=m_WaitSum[m_currentTick-1]-1;
				m_EnumID=m_EnumStart;
				while(m_EnumID>=0){
					m_currentUpdate=false;
					if(m_ActorList[m_WaitList[m_currentTick-1].m_arr[m_EnumID]]==null){
						if(m_EnumID==m_EnumStart){
							m_WaitSum[m_currentTick-1]-=1;
						}else{
							m_WaitList[m_currentTick-1].m_arr[m_EnumID]=m_WaitList[m_currentTick-1].m_arr[m_WaitSum[m_currentTick-1]-1];
							m_WaitSum[m_currentTick-1]-=1;
						}
						m_WaitFreeSum+=1;
						// The freed wait slot is pushed back tagged with this tick, so this tick's
						// capacity stays constant.
						m_WaitFreeList[m_WaitFreeSum-1]=m_currentTick-1;
					}else{
						int l_Position=m_ActorList[m_WaitList[m_currentTick-1].m_arr[m_EnumID]].p_CheckPositionOnScreen(m_SceneEndBorderLeft,m_SceneEndBorderRight,(int)((float)c_TMap.m_MapOffset+(float)m_ScreenBorderLeft),(int)((float)c_TMap.m_MapOffset+(float)m_ScreenBorderRight));
						if(l_Position==-2){
							p_RemoveActor(m_WaitList[m_currentTick-1].m_arr[m_EnumID]);
							if(m_EnumID==m_EnumStart){
								m_WaitSum[m_currentTick-1]-=1;
							}else{
								m_WaitList[m_currentTick-1].m_arr[m_EnumID]=m_WaitList[m_currentTick-1].m_arr[m_WaitSum[m_currentTick-1]-1];
								m_WaitSum[m_currentTick-1]-=1;
							}
							m_WaitFreeSum+=1;
							m_WaitFreeList[m_WaitFreeSum-1]=m_currentTick-1;
						}else{
							// -1 keeps the actor waiting and updates it now. 1 or 2 appends it to
							// the update list, and the loop below updates it in this same call.
							if(l_Position==-1){
								m_currentUpdate=true;
							}else{
								m_currentUpdate=false;
							}
							if(m_currentUpdate){
								m_ActorList[m_WaitList[m_currentTick-1].m_arr[m_EnumID]].p_OnUpdate();
							}else{
								m_UpdateSum+=1;
								m_UpdateList[m_UpdateSum-1]=m_WaitList[m_currentTick-1].m_arr[m_EnumID];
								if(m_EnumID==m_EnumStart){
									m_WaitSum[m_currentTick-1]-=1;
								}else{
									m_WaitList[m_currentTick-1].m_arr[m_EnumID]=m_WaitList[m_currentTick-1].m_arr[m_WaitSum[m_currentTick-1]-1];
									m_WaitSum[m_currentTick-1]-=1;
								}
								m_WaitFreeSum+=1;
								m_WaitFreeList[m_WaitFreeSum-1]=m_currentTick-1;
							}
						}
					}
					m_EnumID-=1;
				}
			}
			if(m_UpdateSum>0){
				m_EnumStart=m_UpdateSum-1;
				m_EnumID=m_EnumStart;
				while(m_EnumID>=0){
					if(m_ActorList[m_UpdateList[m_EnumID]]==null){
						if(m_EnumID==m_EnumStart){
							m_UpdateSum-=1;
						}else{
							m_UpdateList[m_EnumID]=m_UpdateList[m_UpdateSum-1];
							m_UpdateSum-=1;
						}
					}else{
						// An update result of 10 asks the acting array to find a new position for
						// this actor.
						if(m_ActorList[m_UpdateList[m_EnumID]].p_OnUpdate()==10){
							if(m_ActingArray.p_FindNewPosForActor(m_ActorList[m_UpdateList[m_EnumID]])){
							}
						}
						// The position is checked after the update, so the actor's new coordinates
						// decide which list it goes to.
						int l_Position=m_ActorList[m_UpdateList[m_EnumID]].p_CheckPositionOnScreen(m_SceneEndBorderLeft,m_SceneEndBorderRight,(int)((float)c_TMap.m_MapOffset+(float)m_ScreenBorderLeft),(int)((float)c_TMap.m_MapOffset+(float)m_ScreenBorderRight));
						if(l_Position==-2){
							p_RemoveActor(m_UpdateList[m_EnumID]);
							if(m_EnumID==m_EnumStart){
								m_UpdateSum-=1;
							}else{
								m_UpdateList[m_EnumID]=m_UpdateList[m_UpdateSum-1];
								m_UpdateSum-=1;
							}
						}else if(l_Position==-1){
							// The top of m_WaitFreeList picks the receiving tick, which need not
							// be the current one; then the entry is swap-removed from the update
							// list.
							m_WaitFreeSum-=1;
							m_WaitSum[m_WaitFreeList[m_WaitFreeSum]]+=1;
							m_WaitList[m_WaitFreeList[m_WaitFreeSum]].m_arr[m_WaitSum[m_WaitFreeList[m_WaitFreeSum]]-1]=m_UpdateList[m_EnumID];
							if(m_EnumID==m_EnumStart){
								m_UpdateSum-=1;
							}else{
								m_UpdateList[m_EnumID]=m_UpdateList[m_UpdateSum-1];
								m_UpdateSum-=1;
							}
						}else if(l_Position==2){
							m_DrawSum+=1;
							m_DrawList[m_DrawSum-1]=m_UpdateList[m_EnumID];
						}
					}
					m_EnumID-=1;
				}
			}
		}
		return 0;
	}
	public final int p_OnRender(){
		if(m_Enabled){
			if(m_DrawSum>0){
				m_EnumID=0;
				while(m_EnumID<=m_DrawSum-1){
					// Slots can be emptied between update and render, for example by
					// p_RemoveActorFromActingArray.
					if(m_ActorList[m_DrawList[m_EnumID]]!=null){
						m_ActorList[m_DrawList[m_EnumID]].p_OnRender();
					}
					m_EnumID+=1;
				}
			}
		}
		return 0;
	}
	/**
	 * Scans every slot for actors whose p_GetDataID equals ID. The first one the acting array
	 * releases is removed and true returned; a failed release moves on to the next match.
	 */
	public final boolean p_RemoveActorFromActingArray(int ID){
		boolean l_Value=false;
		if(m_ActingArray!=null){
			if(m_ActorSum!=0){
				int l_Enum=0;
				while(l_Enum<=m_LimitActor-1){
					if(m_ActorList[l_Enum]!=null){
						if(m_ActorList[l_Enum].p_GetDataID()==ID){
							if(m_ActingArray.p_RemoveActorFromArray(m_ActorList[l_Enum].m_actorListID)){
								p_RemoveActor(m_ActorList[l_Enum].m_actorListID);
								return true;
							}
						}
					}
					l_Enum+=1;
				}
			}
		}
		return l_Value;
	}
	public final boolean p_AddActorWithActingArray(c_TActor Actor){
		boolean l_Value=false;
		if(Actor!=null){
			if(m_ActingArray!=null){
				if(m_ActorFreeSum>0){
					int l_Free=m_ActingArray.p_GetFreePlace();
					if(l_Free!=-1){
						Actor.p_SetCoordX(m_ActingArray.p_GetCoordFromPlace(l_Free));
						p_AddActor(Actor);
						// This must follow p_AddActor, which assigns the m_actorListID recorded
						// here. That call succeeds because the actor is non-null and a free slot
						// was checked.
						m_ActingArray.p_SetActorToPos(l_Free,Actor.m_actorListID);
						l_Value=true;
					}
				}
			}
		}
		return l_Value;
	}
}
