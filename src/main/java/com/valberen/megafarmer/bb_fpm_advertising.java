package com.valberen.megafarmer;

/**
 * Cross-promotion banner for Football Pocket Manager, shown by the main menu's big ad.
 */
class bb_fpm_advertising
{
	/**
	 * Loads the banner of the current language (1 = German, else English) as "fpm_ad", replacing
	 * the one loaded before. A missing file keeps the old image.
	 */
	public static void g_fpmLoadBannerGraphic()
	{
		if(bb_engine_language.g_GetCurrentLanguageID()==1){
			c_TGameGraphic.m_GameGFX.p_gfxLoadSingleImage("media/fpm/fpm_ad_de.png","fpm_ad",2,2,1,true);
		}else{
			c_TGameGraphic.m_GameGFX.p_gfxLoadSingleImage("media/fpm/fpm_ad_en.png","fpm_ad",2,2,1,true);
		}
	}
}
