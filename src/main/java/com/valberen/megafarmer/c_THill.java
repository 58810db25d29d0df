/*
 * Draws one parallax background layer by repeating a hill image side by side. p_OnUpdate works out
 * which copies cover the screen, and p_OnRender draws just those.
 */
package com.valberen.megafarmer;

class c_THill extends c_TBackgroundLayer{
	c_Image m_HillImage;
	int m_HillWidth;
	float m_HillOffset;
	float m_HillImageFactor;
	int m_CurrentOffset;
	int m_HillStartX;
	int m_RenderLeft;
	int m_RenderRight;
	int m_RenderEnum;
	public c_THill(){
		this.m_HillImage=null;
		this.m_HillWidth=0;
		this.m_HillOffset=.0f;
		this.m_HillImageFactor=.0f;
		this.m_CurrentOffset=0;
		this.m_HillStartX=0;
		this.m_RenderLeft=0;
		this.m_RenderRight=0;
		this.m_RenderEnum=0;
	}
	public final c_THill m_THill_new(c_TMap t_map,float t_offsetPerTile,String t_layerImage){
		super.m_TBackgroundLayer_new();
		this.m_HillImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic(t_layerImage);
		this.m_HillWidth=(int)(this.m_HillImage.p_Width()*c_TMap.m_TileScale);
		this.m_HillOffset=(float)(c_TMap.m_MapWidth)*t_offsetPerTile*c_TMap.m_TileScale;
		this.m_coordX=0;
		// The scaled image is placed so that its bottom edge rests on the map's background render
		// line.
		this.m_coordY=(int)((float)(t_map.m_BackgroundRenderLine)-(float)(this.m_HillImage.p_Height())*c_TMap.m_TileScale);
		this.m_renderY=this.m_coordY;
		this.m_HillImageFactor=1.0f/(float)(this.m_HillWidth);
		return this;
	}
	public final c_THill m_THill_new2(){
		super.m_TBackgroundLayer_new();
		return this;
	}
	public final int p_OnUpdate(){
		// Example: width 200, start 450, screen 800 wide. Copies 2 to 6 are drawn at x -50 up to
		// 750, which covers the screen, and m_CurrentOffset ends as that -50.
		this.m_CurrentOffset=(int)((float)(this.m_HillOffset)*c_TMap.m_MapOffsetPercent);
		this.m_HillStartX=(int)((float)(c_TMap.m_MapOffset)+(float)(this.m_CurrentOffset));
		this.m_RenderLeft=(int)((float)(this.m_HillStartX)*this.m_HillImageFactor);
		this.m_RenderRight=(int)((float)(this.m_HillStartX+c_myEngine.m_ResX-1)*this.m_HillImageFactor);
		this.m_CurrentOffset=this.m_RenderLeft*this.m_HillWidth-this.m_HillStartX;
		return 0;
	}
	public final int p_OnRender(){
		this.m_renderX=0;
		this.m_RenderEnum=this.m_RenderLeft;
		while(this.m_RenderEnum<=this.m_RenderRight){
			this.m_renderX=this.m_RenderEnum*this.m_HillWidth;
			bb_graphics2.g_DrawImage2(this.m_HillImage,(float)(this.m_renderX-this.m_HillStartX),(float)(this.m_renderY),0.0f,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
			this.m_RenderEnum+=1;
		}
		return 0;
	}
}
