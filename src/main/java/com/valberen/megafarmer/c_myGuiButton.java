/*
 * A GUI button that polls the engine's shared touch state in p_OnUpdate each frame and returns an
 * event code: 0 for nothing, 1 for activated, 7 for tooltip shown and 8 for tooltip ended.
 * p_OnRender2 draws it. An optional press animation is set up by p_SetFlashAnimation (type 1, an
 * overlay image fading out) or p_SetScaleAnimation (type 2, a scale effect played through a
 * c_bAnimationList). With m_aniDelay set, a press disables engine touch and the click is only
 * reported once the animation ends, when touch is enabled again. In tooltip mode the button
 * separates a long press from a tap and acts on release.
 */
package com.valberen.megafarmer;

class c_myGuiButton extends c_myGuiObject{
	/**
	 * -1 means no sound; every play call checks for it first.
	 */
	int m_btnSound;
	/**
	 * The collision offsets are relative to m_currentX/m_currentY, so the hit area moves with the
	 * button.
	 */
	int m_collisionX;
	int m_collisionY;
	int m_collisionWidth;
	int m_collisionHeight;
	boolean m_isTooltip;
	boolean m_isButtonAnimated;
	int m_animationType;
	int m_animationDuration;
	//type 1
	c_Image m_overlayImage;
	boolean m_aniDelay;
	//type 2
	float m_flX;
	float m_flY;
	c_bAnimationList m_objAnimation;
	int m_aniScaleType;
	//run time
	boolean m_showAnimation;
	int m_animationStart;
	float m_animationAlpha;
	int m_touchID;
	boolean m_touchToolTipEnabled;
	public c_myGuiButton() {
		m_btnSound=-1;
		m_collisionX=0;
		m_collisionY=0;
		m_collisionWidth=0;
		m_collisionHeight=0;
		m_isTooltip=false;
		m_isButtonAnimated=false;
		m_animationType=0;
		m_animationDuration=0;
		//type 1
		m_overlayImage=null;
		m_aniDelay=true;
		//type 2
		m_flX=0.0f;
		m_flY=0.0f;
		m_objAnimation=null;
		m_aniScaleType=0;
		//run time
		m_showAnimation=false;
		m_animationStart=0;
		m_animationAlpha=0.0f;
		m_touchID=0;
		m_touchToolTipEnabled=false;
	}
	/**
	 * Offsets are stored as given, but width and height are multiplied by the root scale at call
	 * time. For example, 100 at scale 0.5 gives 50.
	 */
	public final void p_SetCollision(int t__cx,int t__cy,int t__cw,int t__ch){
		this.m_collisionX=t__cx;
		this.m_collisionY=t__cy;
		this.m_collisionWidth=(int)((float)t__cw*this.m_rootScaleX);
		this.m_collisionHeight=(int)((float)t__ch*this.m_rootScaleY);
	}
	public final c_myGuiButton m_myGuiButton_new(String t__name,int t__layer,c_Image t__img,int t__xPos,int t__yPos,float t__alpha,float t__scale,int t__sound,int t__group){
		super.m_myGuiObject_new();
		m_GuiObjectNAME=t__name;
		m_GuiObjectGROUP=t__group;
		m_btnSound=t__sound;
		m_GuiLayer=t__layer;
		m_currentRotation=0.0f;
		m_ImageLink=t__img;
		// With a null image m_MissingImage is set and m_width/m_height keep whatever the base
		// constructor left.
		if(m_ImageLink!=null){
			m_MissingImage=false;
			m_width=(int)((float)m_ImageLink.p_Width()*m_rootScaleX);
			m_height=(int)((float)m_ImageLink.p_Height()*m_rootScaleY);
		}else{
			m_MissingImage=true;
		}
		m_rootX=t__xPos;
		m_rootY=t__yPos;
		m_currentX=m_rootX;
		m_currentY=m_rootY;
		m_rootAlpha=t__alpha;
		m_currentAlpha=m_rootAlpha;
		m_rootScaleX=t__scale;
		m_rootScaleY=t__scale;
		m_currentScaleX=t__scale;
		m_currentScaleY=t__scale;
		m_isLocked=false;
		p_SetCollision(0,0,m_width,m_height);
		return this;
	}
	public final c_myGuiButton m_myGuiButton_new2(){
		super.m_myGuiObject_new();
		return this;
	}
	public final void p_SetFlashAnimation(c_Image t__overlay,int t__animationTime,boolean t__delay){
		this.m_isButtonAnimated=true;
		this.m_animationType=1;
		this.m_animationDuration=t__animationTime;
		this.m_overlayImage=t__overlay;
		this.m_aniDelay=t__delay;
	}
	public final void p_SetScaleAnimation(int t__animationTime,float t__xStrength,float t__yStrength,int t__type){
		this.m_isButtonAnimated=true;
		this.m_animationType=2;
		this.m_animationDuration=t__animationTime;
		this.m_flX=t__xStrength;
		this.m_flY=t__yStrength;
		if(this.m_objAnimation==null){
			this.m_objAnimation=new c_bAnimationList().m_bAnimationList_new();
		}
		// Type 0 is mapped to 1. Other values are kept, but only 1 and 2 start an effect when
		// pressed.
		if(t__type==0){
			this.m_aniScaleType=1;
		}else{
			this.m_aniScaleType=t__type;
		}
	}
	/**
	 * A delayed animation disabled engine touch when it started. Locking mid-animation re-enables
	 * it, so input is not left off after m_showAnimation is cleared.
	 */
	public final void p_LockObjectElement(){
		this.m_isLocked=true;
		if(this.m_showAnimation && this.m_isButtonAnimated && this.m_aniDelay){
			c_myEngine.m_EngineTouch.p_EnableTouch();
		}
		this.m_showAnimation=false;
	}
	public void p_SetValue(int t__value){
	}
	/************************************
	 Special Button Functions
	 ***********************************/
	public void p_SetValue2(String t__val){
	}
	public int p_GetValue2(){
		return 0;
	}
	public void p_SetValue3(boolean t__val){
	}
	public final void p_PlayAnimation(c_bAnimator t__ani){
		if(this.m_objAnimation==null){
			this.m_objAnimation=new c_bAnimationList().m_bAnimationList_new();
		}
		this.m_objAnimation.p_PlayAnimation(t__ani);
	}
	public int p_OnUpdate(){
		if(this.m_isActiv){
			// The animation list is updated even while locked, so effects already playing still
			// finish.
			if(this.m_objAnimation!=null){
				this.m_objAnimation.p_Update();
			}
			if(this.m_isLocked){
				return 0;
			}
			boolean t_isClicked=false;
			if(this.m_isButtonAnimated && this.m_showAnimation){
				int t_1=this.m_animationType;
				if(t_1==1){
					// The flash alpha falls from 1 to 0 as 1 - elapsed/duration. For example,
					// duration 300 and 75 elapsed gives 0.75.
					int t_aniT=c_myEngine.m_AppTime-this.m_animationStart;
					if(t_aniT>=this.m_animationDuration){
						this.m_showAnimation=false;
						c_myEngine.m_EngineTouch.p_EnableTouch();
						// In delayed mode the click held back at press time is reported now.
						if(this.m_aniDelay){
							return 1;
						}
					}else{
						this.m_animationAlpha=(float)t_aniT*1.0f;
						this.m_animationAlpha=this.m_animationAlpha/(float)this.m_animationDuration;
						this.m_animationAlpha=1.0f-this.m_animationAlpha;
						if(this.m_animationAlpha<=0.0f){
							this.m_animationAlpha=0.0f;
							this.m_showAnimation=false;
						}
					}
				}else{
					if(t_1==2){
						// The effect ends when the list is empty, so any animation played through
						// p_PlayAnimation also holds back the click.
						if(!this.m_objAnimation.p_IsAnimationInList()){
							this.m_showAnimation=false;
							c_myEngine.m_EngineTouch.p_EnableTouch();
							if(this.m_aniDelay){
								return 1;
							}
						}
					}
				}
			}
			if(!this.m_isTooltip){
				/***********************************
				 Button Touch
				 ***********************************/
				if(c_myEngine.m_EngineTouch.p_IsTouchAllowed()){
					if(c_myEngine.m_EngineTouch.p_IsTouched(0)){
						// The last touch ID is stored, so a touch held over several frames
						// activates the button only once.
						if(this.m_touchID!=c_myEngine.m_EngineTouch.p_GetTouchID()){
							//press button
							if(!this.m_showAnimation || !this.m_aniDelay){
								//check collision on first frame
								if(c_myEngine.m_EngineTouch.p_GetTouchFirstOverlay(0,1,this.m_currentX+this.m_collisionX,this.m_currentY+this.m_collisionY,this.m_collisionWidth,this.m_collisionHeight)){
									t_isClicked=true;
									this.m_touchID=c_myEngine.m_EngineTouch.p_GetTouchID();
								}
								if(t_isClicked){
									if(this.m_btnSound!=-1 && c_myEngine.m_EngineSound!=null){
										c_myEngine.m_EngineSound.p_Play(-1,this.m_btnSound,false);
									}
									if(this.m_isButtonAnimated){
										int t_2=this.m_animationType;
										if(t_2==1){
											//start flash effekt
											this.m_showAnimation=true;
											this.m_animationAlpha=1.0f;
											this.m_animationStart=c_myEngine.m_AppTime;
											if(!this.m_aniDelay){
												return 1;
											}
										}else{
											if(t_2==2){
												//start scale effekt
												this.m_showAnimation=true;
												if(this.m_aniScaleType==1){
													p_PlayAnimation(new c_bAnimationScaleEffect().m_bAnimationScaleEffect_new(this,this.m_flX,this.m_flY,this.m_animationDuration,1));
												}
												if(this.m_aniScaleType==2){
													p_PlayAnimation(new c_bAnimationScaleEffect2().m_bAnimationScaleEffect2_new(this,this.m_flX,this.m_flY,this.m_animationDuration,1));
												}
												if(!this.m_aniDelay){
													return 1;
												}
											}
										}
										// The click is not reported yet. Touch stays disabled
										// until the animation branch above sees the animation end
										// and returns 1.
										c_myEngine.m_EngineTouch.p_DisableTouch();
										return 0;
									}
									// Buttons without an animation report the press immediately.
									return 1;
								}
							}
						}
					}
				}
			}else{
				//==============================
				//		Tooltip
				//==============================
				if(c_myEngine.m_EngineTouch.p_IsTouchAllowed()){
					//tooltip on delay false
					if(!this.m_aniDelay){
						//check if new touch
						if(this.m_touchID!=c_myEngine.m_EngineTouch.p_GetTouchID() && c_myEngine.m_EngineTouch.p_IsTouched(0)){
							//clear popup state
							this.m_touchToolTipEnabled=false;
							// Tooltip handling only runs when m_aniDelay is false. A new touch on
							// the area clears m_isButtonAnimated, so the animation branch above is
							// skipped from then on.
							if(c_myEngine.m_EngineTouch.p_GetTouchFirstOverlay(0,1,this.m_currentX+this.m_collisionX,this.m_currentY+this.m_collisionY,this.m_collisionWidth,this.m_collisionHeight)){
								//new touch start, over tooltip
								this.m_touchID=c_myEngine.m_EngineTouch.p_GetTouchID();
								this.m_showAnimation=true;
								this.m_isButtonAnimated=false;
								this.m_animationAlpha=1.0f;
							}
						}else{
							//touch still active same touch
							if(this.m_touchID==c_myEngine.m_EngineTouch.p_GetTouchID() && c_myEngine.m_EngineTouch.p_IsTouched(0)){
								//check if new popup
								if(!this.m_touchToolTipEnabled){
									//redo check if still over popup and check delay
									if(c_myEngine.m_EngineTouch.p_GetTouchLastOverlay(0,1,this.m_currentX+this.m_collisionX,this.m_currentY+this.m_collisionY,this.m_collisionWidth,this.m_collisionHeight)){
										// A touch held on the area for more than 425 returns 7.
										// m_touchToolTipEnabled makes sure this happens only once
										// per touch.
										if(c_myEngine.m_EngineTouch.p_GetTouchPushtime(0)>425){
											//start tooltip
											this.m_touchToolTipEnabled=true;
											this.m_showAnimation=true;
											return 7;
										}
									}
								}
							}else{
								//same touch released
								if(this.m_touchID==c_myEngine.m_EngineTouch.p_GetTouchID() && c_myEngine.m_EngineTouch.p_IsTouchUp(0)){
									//unclick
									if(this.m_touchToolTipEnabled){
										//tooltip end
										this.m_touchToolTipEnabled=false;
										// Releasing after a tooltip returns 8 and does not
										// activate the button.
										this.m_showAnimation=false;
										return 8;
									}else{
										//if no tooltip check for button function
										//redo overlay check and return button
										if(c_myEngine.m_EngineTouch.p_GetTouchLastOverlay(0,1,this.m_currentX+this.m_collisionX,this.m_currentY+this.m_collisionY,this.m_collisionWidth,this.m_collisionHeight)){
											//button sound
											if(this.m_btnSound!=-1 && c_myEngine.m_EngineSound!=null){
												// A short tap released still over the area counts as
												// a click, with sound, and returns 1.
												c_myEngine.m_EngineSound.p_Play(-1,this.m_btnSound,false);
											}
											this.m_showAnimation=false;
											return 1;
										}
										this.m_showAnimation=false;
									}
								}
							}
						}
					}
				}
			}
			return 0;
		}else{
			return 0;
		}
	}
	public void p_OnRender2(float t__alpha){
		if(this.m_isActiv){
			if(this.m_isLocked){
				// When locked, the lock image is drawn with lock alpha times parent alpha times
				// current alpha, falling back to the normal image if there is no lock image.
				bb_graphics2.g_SetAlpha(this.m_LockImageAlpha*t__alpha*this.m_currentAlpha);
				if(this.m_LockImage!=null){
					bb_graphics2.g_DrawImage2(this.m_LockImage,this.m_currentX,this.m_currentY,this.m_currentRotation,this.m_currentScaleX,this.m_currentScaleY,0);
				}else{
					bb_graphics2.g_DrawImage2(this.m_ImageLink,this.m_currentX,this.m_currentY,this.m_currentRotation,this.m_currentScaleX,this.m_currentScaleY,0);
				}
				bb_graphics2.g_SetAlpha(1.0f);
			}else{
				bb_graphics2.g_SetAlpha(this.m_currentAlpha*t__alpha);
				bb_graphics2.g_DrawImage2(this.m_ImageLink,this.m_currentX,this.m_currentY,this.m_currentRotation,this.m_currentScaleX,this.m_currentScaleY,0);
				// Alpha is reset to 1 after each draw so later drawing is unaffected.
				bb_graphics2.g_SetAlpha(1.0f);
				if(this.m_showAnimation && this.m_animationType==1){
					bb_graphics2.g_SetAlpha(this.m_animationAlpha*t__alpha);
					// The type 1 overlay is drawn on top with the fading alpha and the same
					// transform as the button.
					bb_graphics2.g_DrawImage2(this.m_overlayImage,this.m_currentX,this.m_currentY,this.m_currentRotation,this.m_currentScaleX,this.m_currentScaleY,0);
					bb_graphics2.g_SetAlpha(1.0f);
				}
			}
		}
	}
}
