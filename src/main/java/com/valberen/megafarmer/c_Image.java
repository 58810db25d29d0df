package com.valberen.megafarmer;

class c_Image extends Object{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	c_Image m_source=null;
	int m_width=0;
	int m_height=0;
	float m_tx=0.0f;
	float m_ty=0.0f;
	int m_frameX[]=bb_std_lang.emptyIntArray;
	int m_frameY[]=bb_std_lang.emptyIntArray;
	public final c_Image m_Image_new(){
		return this;
	}
	/**
	 * t_frames frames of t_w x t_h run left to right from (t_x,t_y) on the surface, wrapping to
	 * the left edge of the next row at its right edge. Flags: 1 MidHandle puts the handle in the
	 * middle; 2 XPadding and 4 YPadding leave out a one pixel border on both sides of each frame.
	 */
	public final c_Image p_Init(gxtkSurface t_surface,c_Image t_source,int t_x,int t_y,int t_w,int t_h,int t_frames,int t_flags){
		m_surface=t_surface;
		m_source=t_source;
		m_width=t_w;
		m_height=t_h;
		int t_px=0;
		int t_py=0;
		if((t_flags&2)!=0){
			t_px=1;
			m_width-=2;
		}
		if((t_flags&4)!=0){
			t_py=1;
			m_height-=2;
		}
		m_frameX=new int[t_frames];
		m_frameY=new int[t_frames];
		for(int t_i=0;t_i<t_frames;t_i=t_i+1){
			if(t_i>0 && t_x+t_w>t_surface.Width()){
				t_x=0;
				t_y+=t_h;
			}
			m_frameX[t_i]=t_x+t_px;
			m_frameY[t_i]=t_y+t_py;
			t_x+=t_w;
		}
		if((t_flags&1)!=0){
			p_SetHandle((float)(m_width)/2.0f,(float)(m_height)/2.0f);
		}
		return this;
	}
	/**
	 * A new image over part of this one's first frame, sharing its surface.
	 */
	public final c_Image p_GrabImage(int t_x,int t_y,int t_w,int t_h,int t_frames,int t_flags){
		return (new c_Image()).m_Image_new().p_Init(m_surface,this,m_frameX[0]+t_x,m_frameY[0]+t_y,t_w,t_h,t_frames,t_flags);
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	/**
	 * The handle is the point of the image drawn at the position given to DrawImage.
	 */
	public final float p_HandleX(){
		return m_tx;
	}
	public final float p_HandleY(){
		return m_ty;
	}
	public final int p_SetHandle(float t_tx,float t_ty){
		m_tx=t_tx;
		m_ty=t_ty;
		return 0;
	}
	/**
	 * A grabbed image leaves its source's surface alone.
	 */
	public final int p_Discard(){
		if(m_surface!=null && m_source==null){
			m_surface.Discard();
		}
		m_surface=null;
		return 0;
	}
}
