package com.valberen.megafarmer;

/**
 * Atmosphere sounds: birds (ids 40 to 44) and chickens (ids 50 to 52), played on sound layer 1,
 * which no other sound uses. Last is the app time of the last play, Next the delay to the next
 * one, both in ms.
 */
class bb_gamesound
{
	static int g_AtmoLast;
	static int g_AtmoNext;
	static int g_ChickenAtmoLast;
	static int g_ChickenAtmoNext;
	/**
	 * Called every frame of the world. A bird sings every 4 to 12 seconds; the first call plays at
	 * once.
	 */
	public static void g_UpdateAtmo()
	{
		if(c_myEngine.m_EngineSound!=null){
			if(c_myEngine.m_AppTime-g_AtmoLast>=g_AtmoNext){
				c_myEngine.m_EngineSound.p_Play(1,40+c_myRandom.m_RandInteger(0,4),false);
				g_AtmoLast=c_myEngine.m_AppTime;
				g_AtmoNext=c_myRandom.m_RandInteger(4000,12000);
			}
		}
	}
	/**
	 * Called every frame while the player looks into the hen house. Only with hens inside, and
	 * the more hens, the shorter the delay: 1 hen 7 to 10 seconds, 5 hens 2.2 to 5.2 seconds.
	 */
	public static void g_UpdateChickenAtmo(int t_animalSum)
	{
		if(c_myEngine.m_EngineSound!=null && t_animalSum>0){
			if(c_myEngine.m_AppTime-g_ChickenAtmoLast>=g_ChickenAtmoNext){
				c_myEngine.m_EngineSound.p_Play(1,50+c_myRandom.m_RandInteger(0,2),false);
				g_ChickenAtmoLast=c_myEngine.m_AppTime;
				g_ChickenAtmoNext=c_myRandom.m_RandInteger(1000,4000)+6000/t_animalSum;
			}
		}
	}
}
