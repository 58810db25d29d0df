/*
 * Holds one drawable map tile: a block type, a graphic ID and a pixel offset chosen from a
 * handling code. Rendering draws the graphic at the given position plus that offset, scaled by the
 * map's tile scale. The update and frame hooks do nothing here and can be overridden by
 * subclasses.
 */
package com.valberen.megafarmer;

class c_TTile
{
	int m_blockType;
	int m_blockValue;
	int m_gfxID;
	int m_handleX;
	int m_handleY;
	public c_TTile()
	{
		m_blockType = 0;
		m_blockValue = 0;
		m_gfxID = 0;
		m_handleX = 0;
		m_handleY = 0;
	}
	public boolean p_NeedUpdate(){
		return false;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public final int p_OnRenderNormal(int t_x,int t_y){
		bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_gfxID],(float)(m_handleX + t_x),(float)(m_handleY + t_y),0.0f,(float)(c_TMap.m_TileScale),(float)(c_TMap.m_TileScale),0);
		return 0;
	}
	/**
	 * Draws this tile, then overlays the root and water tiles given as 0-based tileset indices; -1
	 * skips an overlay.
	 */
	public int p_OnRender3(int t_AbsX,int t_AbsY,int t_rootDepth,int t_waterDepth){
		bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_gfxID],(float)(m_handleX + t_AbsX),(float)(m_handleY + t_AbsY),0.0f,(float)(c_TMap.m_TileScale),(float)(c_TMap.m_TileScale),0);
		if(t_rootDepth > -1){
			bb_worlddata.g_GameManager.m_GameTileset.m_TileList[t_rootDepth].p_OnRenderNormal(t_AbsX,t_AbsY);
		}
		if(t_waterDepth > -1){
			bb_worlddata.g_GameManager.m_GameTileset.m_TileList[t_waterDepth].p_OnRenderNormal(t_AbsX,t_AbsY);
		}
		return 0;
	}
	/**
	 * Handling 2 shifts the image down by half a tile and 3 shifts it up by half; 1 or any other
	 * code leaves the offset at 0.
	 */
	public final c_TTile m_TTile_new(int t_blockType,int t_gfxID,int t_gfxHandling){
		m_blockType = t_blockType;
		m_gfxID = t_gfxID;
		int t_1 = t_gfxHandling;
		if(t_1 == 1){
			m_handleX = 0;
			m_handleY = 0;
		}else{
			if(t_1 == 2){
				m_handleX = 0;
				m_handleY = c_TMap.m_TileSizeHalf;
			}else{
				if(t_1 == 3){
					m_handleX = 0;
					m_handleY = -c_TMap.m_TileSizeHalf;
				}
			}
		}
		return this;
	}
	public final c_TTile m_TTile_new2(){
		return this;
	}
	public void p_CopyFrame(int t_reference){
	}
	public void p_AddFrame(int t_gfx,int t_time){
	}
}
