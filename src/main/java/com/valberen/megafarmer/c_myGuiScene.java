/*
 * Groups GUI animations into a named scene, registered under its name in the manager's scene map,
 * and runs them together until all finish. Callers add animation slots, call p_StartSceneAnimation
 * to start those whose target element is active, then call p_UpdateScene each frame. p_StopScene
 * ends them early. Both finishing and stopping raise GUI event 5 with the scene name.
 */
package com.valberen.megafarmer;

class c_myGuiScene{
	boolean m_isSceneSkipping=false;
	int m_sceneUsedAnimationCount=0;
	c_myGuiManager m_sceneGuiPointer=null;
	c_myAnimation[] m_sceneAnimation=new c_myAnimation[0];
	int[] m_sceneAnimationUsed=bb_std_lang.emptyIntArray;
	boolean m_isSceneFinished=false;
	String m_sceneName="";
	String m_isNextScene="";
	int m_SceneTimeProgress=0;
	int m_OldSceneTime=0;
	int m_NewSceneTime=0;
	boolean m_sceneFirstCall=false;
	int m_sceneAnimationSum=0;
	int m_sceneLastAnimationPointer=0;
	/**
	 * With a null manager, nothing is registered and the scene keeps an empty name.
	 */
	public final c_myGuiScene m_myGuiScene_new(String t_scene_name,c_myGuiManager t_gui,boolean t_skip_option){
		if(t_gui!=null){
			this.m_sceneGuiPointer=t_gui;
			this.m_sceneGuiPointer.m_sceneObject.p_Set13(t_scene_name,this);
			this.m_sceneName=t_scene_name;
			this.m_isSceneSkipping=t_skip_option;
		}
		return this;
	}
	public final c_myGuiScene m_myGuiScene_new2(){
		return this;
	}
	/**
	 * Grows both arrays by one and points m_sceneLastAnimationPointer at the new slot, which the
	 * caller fills afterwards.
	 */
	public final void p_AddSceneAnimation(){
		this.m_sceneAnimationSum+=1;
		this.m_sceneAnimation=(c_myAnimation[])bb_std_lang.resize(this.m_sceneAnimation,this.m_sceneAnimationSum,c_myAnimation.class);
		this.m_sceneAnimationUsed=(int[])bb_std_lang.resize(this.m_sceneAnimationUsed,this.m_sceneAnimationSum,Integer.TYPE);
		this.m_sceneLastAnimationPointer=this.m_sceneAnimationSum-1;
	}
	public final void p_SetNext(String t_next){
		// An empty name is ignored, so the previous next-scene name stays.
		if(t_next.compareTo("")!=0){
			this.m_isNextScene=t_next;
		}
	}
	public final String p_GetNext(){
		return this.m_isNextScene;
	}
	public final void p_StartSceneAnimation(){
		int t_animationPointer=0;
		this.m_sceneUsedAnimationCount=0;
		this.m_isSceneFinished=false;
		this.m_SceneTimeProgress=0;
		this.m_OldSceneTime=c_myEngine.m_AppTime;
		this.m_NewSceneTime=this.m_OldSceneTime;
		this.m_sceneFirstCall=true;
		// m_sceneAnimationUsed collects only the indices of started animations. If none start, the
		// update loop never runs and the scene never reports finished by itself.
		for(int t_i=0;t_i<this.m_sceneAnimationSum;t_i=t_i+1){
			t_animationPointer=this.m_sceneAnimation[t_i].m_AnimatedGuiObjectID;
			if(this.m_sceneGuiPointer.m_GuiElements[t_animationPointer].m_isActiv){
				String t_objectNAME=this.m_sceneGuiPointer.m_GuiElements[t_animationPointer].m_GuiObjectNAME;
				boolean t_exist=this.m_sceneGuiPointer.m_RenderListNames.p_Contains2(t_objectNAME);
				if(!t_exist){
					this.m_sceneGuiPointer.p_EnableObject(t_objectNAME);
				}
				this.m_sceneAnimation[t_i].p_Start2(this.m_sceneGuiPointer);
				this.m_sceneUsedAnimationCount+=1;
				this.m_sceneAnimationUsed[this.m_sceneUsedAnimationCount-1]=t_i;
			}
		}
	}
	public final void p_UpdateScene(c_myGuiManager t_gui){
		boolean t_FinishedOne=false;
		int t_anim=0;
		// The first update after a start resets progress to zero, so animations see time 0 on
		// their first frame.
		this.m_SceneTimeProgress+=c_myEngine.m_AppCyklus;
		if(this.m_sceneFirstCall){
			this.m_SceneTimeProgress=0;
			this.m_sceneFirstCall=false;
		}
		for(int t_i=0;t_i<this.m_sceneUsedAnimationCount;t_i=t_i+1){
			t_anim=this.m_sceneAnimationUsed[t_i];
			t_FinishedOne=this.m_sceneAnimation[t_anim].p_OnUpdate3(this.m_sceneGuiPointer,this.m_SceneTimeProgress);
			// A finished entry is replaced by the last active one. For example, [0,2,5] with entry
			// 0 finishing becomes [5,2] with a count of 2.
			if(t_FinishedOne){
				this.m_sceneUsedAnimationCount-=1;
				if(this.m_sceneAnimation[t_anim].m_shouldBeCleared){
					this.m_sceneGuiPointer.p_RemoveGuiElementFromRenderList(this.m_sceneAnimation[t_anim].m_AnimatedGuiObjectID);
				}
				if(this.m_sceneUsedAnimationCount==0){
					this.m_isSceneFinished=true;
					break;
				}
				if(this.m_sceneUsedAnimationCount>0){
					this.m_sceneAnimationUsed[t_i]=this.m_sceneAnimationUsed[this.m_sceneUsedAnimationCount];
				}
			}
		}
		if(this.m_isSceneFinished){
			t_gui.p_SetGuiEvent(5,this.m_sceneName,0);
		}
	}
	public final boolean p_isSceneReady(){
		return this.m_isSceneFinished;
	}
	/**
	 * Stops every animation still running, removes those flagged for clearing from the render
	 * list, then signals completion as a normal finish would.
	 */
	public final void p_StopScene(c_myGuiManager t_gui){
		for(int t_i=0;t_i<this.m_sceneUsedAnimationCount;t_i=t_i+1){
			this.m_sceneAnimation[this.m_sceneAnimationUsed[t_i]].p_Stop(this.m_sceneGuiPointer);
			if(this.m_sceneAnimation[this.m_sceneAnimationUsed[t_i]].m_shouldBeCleared){
				this.m_sceneGuiPointer.p_RemoveGuiElementFromRenderList(this.m_sceneAnimation[this.m_sceneAnimationUsed[t_i]].m_AnimatedGuiObjectID);
			}
		}
		this.m_isSceneFinished=true;
		this.m_sceneUsedAnimationCount=0;
		t_gui.p_SetGuiEvent(5,this.m_sceneName,0);
	}
}
