/*
 * Models a static map tile that draws one graphic from the shared list at the given position plus
 * its handle offset, scaled by the map tile scale.
 */
package com.valberen.megafarmer;

class c_TBackgroundTile extends c_TTile
{
	public final c_TBackgroundTile m_TBackgroundTile_new(int gfx,int handling)
	{
		super.m_TTile_new2();
		this.m_gfxID=gfx;
		// Handling 1 anchors at the tile origin, 2 moves the graphic down half a tile, and other
		// values keep the base offsets.
		if(handling==1)
		{
			this.m_handleX=0;
			this.m_handleY=0;
		}
		else
		{
			if(handling==2)
			{
				this.m_handleX=0;
				this.m_handleY=c_TMap.m_TileSizeHalf;
			}
		}
		return this;
	}
	public final c_TBackgroundTile m_TBackgroundTile_new2()
	{
		super.m_TTile_new2();
		return this;
	}
	@Override
	public final int p_OnRender3(int x,int y,int rootID,int waterID)
	{
		bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_gfxID],this.m_handleX+x,this.m_handleY+y,0.0F,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
		return 0;
	}
}
