package com.valberen.megafarmer;

class bb_graphics2{
	static gxtkGraphics g_device;
	/**
	 * The device while a frame renders (g_BeginRender to g_EndRender), else null.
	 */
	static gxtkGraphics g_renderDevice;
	static c_GraphicsContext g_context;

	public static int g_BeginRender(){
		g_renderDevice=g_device;
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		return 0;
	}

	public static int g_EndRender(){
		g_renderDevice=null;
		return 0;
	}

	/**
	 * The device gets the matrix when something is drawn (c_GraphicsContext.p_Validate).
	 */
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		g_context.m_matDirty=1;
		return 0;
	}

	/**
	 * Applies the given matrix before the current one.
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		g_SetMatrix(t_ix*t_c.m_ix+t_iy*t_c.m_jx,t_ix*t_c.m_iy+t_iy*t_c.m_jy,t_jx*t_c.m_ix+t_jy*t_c.m_jx,t_jx*t_c.m_iy+t_jy*t_c.m_jy,t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx,t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty);
		return 0;
	}

	public static int g_Translate(float t_x,float t_y){
		g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
		return 0;
	}

	public static int g_Scale(float t_x,float t_y){
		g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
		return 0;
	}

	/**
	 * Degrees, counter-clockwise on the screen.
	 */
	public static int g_Rotate(float t_angle){
		float t_c=(float)Math.cos(Math.toRadians(t_angle));
		float t_s=(float)Math.sin(Math.toRadians(t_angle));
		g_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
		return 0;
	}

	public static int g_PushMatrix(){
		float[] t_m=g_context.m_matrixStack;
		int t_sp=g_context.m_matrixSp;
		t_m[t_sp]=g_context.m_ix;
		t_m[t_sp+1]=g_context.m_iy;
		t_m[t_sp+2]=g_context.m_jx;
		t_m[t_sp+3]=g_context.m_jy;
		t_m[t_sp+4]=g_context.m_tx;
		t_m[t_sp+5]=g_context.m_ty;
		g_context.m_matrixSp=t_sp+6;
		return 0;
	}

	public static int g_PopMatrix(){
		float[] t_m=g_context.m_matrixStack;
		int t_sp=g_context.m_matrixSp-6;
		g_SetMatrix(t_m[t_sp],t_m[t_sp+1],t_m[t_sp+2],t_m[t_sp+3],t_m[t_sp+4],t_m[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}

	/**
	 * 0-255 each; tints images and fills rects.
	 */
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		if(g_renderDevice!=null){
			g_renderDevice.SetColor(t_r,t_g,t_b);
		}
		return 0;
	}

	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		if(g_renderDevice!=null){
			g_renderDevice.SetAlpha(t_alpha);
		}
		return 0;
	}

	/**
	 * 0 alpha blending, 1 additive.
	 */
	public static int g_SetBlend(int t_blend){
		g_context.m_blend=t_blend;
		if(g_renderDevice!=null){
			g_renderDevice.SetBlend(t_blend);
		}
		return 0;
	}

	/**
	 * Fills the whole screen, whatever the matrix.
	 */
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}

	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}

	/**
	 * The image's handle is drawn at (t_x,t_y).
	 */
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		g_context.p_Validate();
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_image.m_frameX[t_frame],t_image.m_frameY[t_frame],t_image.m_width,t_image.m_height);
		return 0;
	}

	/**
	 * Rotated and scaled about the image's handle.
	 */
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_DrawImage(t_image,0.0f,0.0f,t_frame);
		g_PopMatrix();
		return 0;
	}

	/**
	 * Only the part (t_srcX,t_srcY,t_srcW,t_srcH) of the frame, placed as that part of the whole
	 * image would be placed by DrawImage at (t_x,t_y).
	 */
	public static int g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcW,int t_srcH,int t_frame){
		g_context.p_Validate();
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_image.m_frameX[t_frame]+t_srcX,t_image.m_frameY[t_frame]+t_srcY,t_srcW,t_srcH);
		return 0;
	}

	public static int g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcW,int t_srcH,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_DrawImageRect(t_image,0.0f,0.0f,t_srcX,t_srcY,t_srcW,t_srcH,t_frame);
		g_PopMatrix();
		return 0;
	}

	/**
	 * t_frames frames side by side across the file; null when the file is missing.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frames,int t_flags){
		gxtkSurface t_surface=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surface==null){
			return null;
		}
		return (new c_Image()).m_Image_new().p_Init(t_surface,null,0,0,t_surface.Width()/t_frames,t_surface.Height(),t_frames,t_flags);
	}

	/**
	 * Frames of t_frameWidth x t_frameHeight, row by row; null when the file is missing.
	 */
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frames,int t_flags){
		gxtkSurface t_surface=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surface==null){
			return null;
		}
		return (new c_Image()).m_Image_new().p_Init(t_surface,null,0,0,t_frameWidth,t_frameHeight,t_frames,t_flags);
	}
}
