/*
 * Implements a touch-driven radio button that draws one of two images depending on whether its own
 * value matches the group's current value. The constructor fixes position, alpha, scale and a
 * centred touch rectangle; p_SetValue pushes the group's selected value in from outside;
 * p_OnUpdate reacts to touches and reports a selection by returning 4; p_OnRender2 draws the
 * matching image or a lock image. Touch input and sound both come from the shared c_myEngine
 * statics.
 */
package com.valberen.megafarmer;

class c_myGuiRadioButton extends c_myGuiObject{
	int m_btnSound=-1;
	boolean m_allowEventIfChecked=false;
	c_Image m_ImageChecked=null;
	c_Image m_ImageUnChecked=null;
	int m_cWidth=0;
	int m_cHeight=0;
	int m_CollisionHandleX=0;
	int m_CollisionHandleY=0;
	boolean m_checked=false;
	int m_radioButtonValue=0;
	int m_currentRadioButtonValue=0;
	int m_TouchID=0;
	/**
	 * Size comes from the checked image times the start scale, so both images are expected to
	 * share dimensions; m_cWidth and m_cHeight keep the unscaled size.
	 */
	public final c_myGuiRadioButton m_myGuiRadioButton_new(String t_name,int t_layer,c_Image t_ImageCheck,c_Image t_ImageUnCheck,int t_x,int t_y,int t_value,float t_start_alpha,float t_start_scale,int t_gui_group, int t_radioGroup,boolean t_allowed,int t_btnSound){
		super.m_myGuiObject_new();
		this.m_GuiObjectNAME=t_name;
		this.m_GuiObjectGROUP=t_gui_group;
		this.m_GuiLayer=t_layer;
		this.m_btnSound=t_btnSound;
		this.m_allowEventIfChecked=t_allowed;
		this.m_rootX=t_x;
		this.m_rootY=t_y;
		this.m_currentX=this.m_rootX;
		this.m_currentY=this.m_rootY;
		this.m_rootAlpha=t_start_alpha;
		this.m_currentAlpha=this.m_rootAlpha;
		this.m_rootScaleX=t_start_scale;
		this.m_rootScaleY=t_start_scale;
		this.m_currentScaleX=t_start_scale;
		this.m_currentScaleY=t_start_scale;
		if(t_ImageCheck!=null){
			bb_std_lang.print("IMG ON AVAILABLE");
		}else{
			bb_std_lang.print("IMG ON NOT AVAIL");
		}
		this.m_ImageChecked=t_ImageCheck;
		this.m_ImageUnChecked=t_ImageUnCheck;
		// If either image is absent, width and height are not set here and keep whatever the base
		// object holds.
		if(this.m_ImageChecked!=null && this.m_ImageUnChecked!=null){
			this.m_MissingImage=false;
			this.m_width=(int)((float)this.m_ImageChecked.p_Width()*this.m_rootScaleX);
			this.m_height=(int)((float)this.m_ImageChecked.p_Height()*this.m_rootScaleY);
			this.m_cWidth=this.m_ImageChecked.p_Width();
			this.m_cHeight=this.m_ImageChecked.p_Height();
		}else{
			this.m_MissingImage=true;
		}
		// Negative half-size offsets centre the hit box on the draw point, e.g. width 80 and
		// height 40 give a box from x-40,y-20.
		this.m_CollisionHandleX=-this.m_width/2;
		this.m_CollisionHandleY=-this.m_height/2;
		this.m_isLocked=false;
		this.m_checked=false;
		this.m_radioButtonValue=t_value;
		this.m_SubGroup=t_radioGroup;
		return this;
	}
	public final c_myGuiRadioButton m_myGuiRadioButton_new2(){
		super.m_myGuiObject_new();
		return this;
	}
	@Override
	public final void p_SetValue(int t_val){
		this.m_currentRadioButtonValue=t_val;
		if(t_val==this.m_radioButtonValue){
			this.m_checked=true;
		}else{
			this.m_checked=false;
		}
	}
	@Override
	public final void p_SetValue3(boolean t_val){
	}
	@Override
	public final void p_SetValue2(String t_val){
	}
	@Override
	public final int p_GetValue2(){
		return this.m_currentRadioButtonValue;
	}
	@Override
	public final int p_OnUpdate(){
		boolean t_collision=false;
		int t_touched=0;
		// Storing the touch ID stops one held touch from firing again on later frames.
		if(!this.m_isLocked && c_myEngine.m_EngineTouch.p_IsTouched(0) && this.m_TouchID!=c_myEngine.m_EngineTouch.p_GetTouchID() && c_myEngine.m_EngineTouch.p_IsTouchAllowed()){
			t_collision=false;
			if(c_myEngine.m_EngineTouch.p_GetTouchFirstOverlay(0,1,this.m_currentX+this.m_CollisionHandleX,this.m_currentY+this.m_CollisionHandleY,this.m_width,this.m_height)){
				t_collision=true;
				this.m_TouchID=c_myEngine.m_EngineTouch.p_GetTouchID();
			}
			if(t_collision){
				if(!this.m_checked){
					this.m_checked=true;
					this.m_currentRadioButtonValue=this.m_radioButtonValue;
					if(this.m_btnSound!=-1 && c_myEngine.m_EngineSound!=null){
						c_myEngine.m_EngineSound.p_Play(-1,this.m_btnSound,false);
					}
					t_touched=4;
				}else{
					// An already checked button fires again only when m_allowEventIfChecked is
					// set; otherwise the touch is swallowed and 0 is returned.
					if(this.m_allowEventIfChecked){
						this.m_checked=true;
						this.m_currentRadioButtonValue=this.m_radioButtonValue;
						if(this.m_btnSound!=-1 && c_myEngine.m_EngineSound!=null){
							c_myEngine.m_EngineSound.p_Play(-1,this.m_btnSound,false);
						}
						t_touched=4;
					}
				}
			}
		}
		return t_touched;
	}
	@Override
	public final void p_OnRender2(float t_frame){
		if(this.m_isLocked){
			// A locked button's alpha is scaled by the lock alpha as well as the frame fade.
			// Without a lock image it falls back to the normal checked or unchecked image.
			bb_graphics2.g_SetAlpha(this.m_LockImageAlpha*t_frame*this.m_currentAlpha);
			if(this.m_LockImage!=null){
				bb_graphics2.g_DrawImage2(this.m_LockImage,this.m_currentX,this.m_currentY,0.0f,this.m_currentScaleX,this.m_currentScaleY,0);
			}else{
				if(this.m_checked){
					bb_graphics2.g_DrawImage2(this.m_ImageChecked,this.m_currentX,this.m_currentY,0.0f,this.m_currentScaleX,this.m_currentScaleY,0);
				}else{
					bb_graphics2.g_DrawImage2(this.m_ImageUnChecked,this.m_currentX,this.m_currentY,0.0f,this.m_currentScaleX,this.m_currentScaleY,0);
				}
			}
			bb_graphics2.g_SetAlpha(1.0f);
		}else{
			bb_graphics2.g_SetAlpha(this.m_currentAlpha*t_frame);
			if(this.m_checked){
				bb_graphics2.g_DrawImage2(this.m_ImageChecked,this.m_currentX,this.m_currentY,0.0f,this.m_currentScaleX,this.m_currentScaleY,0);
			}else{
				bb_graphics2.g_DrawImage2(this.m_ImageUnChecked,this.m_currentX,this.m_currentY,0.0f,this.m_currentScaleX,this.m_currentScaleY,0);
			}
			bb_graphics2.g_SetAlpha(1.0f);
		}
	}
}
