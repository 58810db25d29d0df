/*
 * Draws the "layer_bg" image stretched over the screen width and the area above the map's
 * background render line.
 */
package com.valberen.megafarmer;

class c_TBackGround
{
	c_Image m_BackgroundImage;
	int m_BackgroundX;
	int m_BackgroundY;
	float m_BackgroundScaleX;
	float m_BackgroundScaleY;
	public final c_TBackGround m_TBackGround_new(c_TMap map)
	{
		this.m_BackgroundImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("layer_bg");
		// The image is placed at half the screen width and half the render line.
		this.m_BackgroundX=(int)((float)c_myEngine.m_ResX*0.5f);
		this.m_BackgroundY=(int)(map.m_BackgroundRenderLine*0.5f);
		// The 16 extra pixels make the drawn image overshoot the target: for example, ResX 800 and
		// image width 400 give scale 2.04, an 816-pixel span.
		this.m_BackgroundScaleX=(float)(c_myEngine.m_ResX+16)/this.m_BackgroundImage.p_Width();
		this.m_BackgroundScaleY=(float)(map.m_BackgroundRenderLine+16)/this.m_BackgroundImage.p_Height();
		return this;
	}
	public final c_TBackGround m_TBackGround_new2()
	{
		return this;
	}
	public final int p_OnRender()
	{
		bb_graphics2.g_DrawImage2(this.m_BackgroundImage,this.m_BackgroundX,this.m_BackgroundY,0.0F,this.m_BackgroundScaleX,this.m_BackgroundScaleY,0);
		return 0;
	}
}
