/*
 * Background layer that draws the sun image. It is shifted horizontally by a quarter of its width,
 * scaled by the map offset. Its height is raised by half the background render line, scaled by the
 * calendar's current sun position.
 */
package com.valberen.megafarmer;

class c_TSun extends c_TBackgroundLayer {
	c_Image m_SunImage = null;
	float m_SunOffset = 0.0F;
	int m_SunMoveDistance = 0;

	public final c_TSun m_TSun_new(c_TMap t_map) {
		super.m_TBackgroundLayer_new();
		m_SunImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("sun");
		m_SunOffset = m_SunImage.p_Width() * 0.25f;
		// For example, a render line of 400 gives 400 - 200 = 200, negated to -200, so at sun
		// position 1 the sun sits 200 pixels above the line.
		m_SunMoveDistance = (int) (t_map.m_BackgroundRenderLine - t_map.m_BackgroundRenderLine * 0.5f);
		m_SunMoveDistance *= -1;
		m_coordX = 0;
		m_coordY = t_map.m_BackgroundRenderLine;
		return this;
	}

	public final c_TSun m_TSun_new2() {
		super.m_TBackgroundLayer_new();
		return this;
	}

	@Override
	public final int p_OnUpdate() {
		// Horizontal parallax: the sun shifts left by up to a quarter of its width as the map
		// offset percentage grows.
		m_renderX = m_coordX - (int) (m_SunOffset * c_TMap.m_MapOffsetPercent);
		m_renderY = (int) (m_coordY + m_SunMoveDistance * bb_worlddata.g_GameManager.m_GameCalendar.m_CurrentSunPosition);
		return 0;
	}

	@Override
	public final int p_OnRender() {
		bb_graphics2.g_DrawImage2(m_SunImage, m_renderX, m_renderY, 0.0f, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
		return 0;
	}
}
