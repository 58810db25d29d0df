/*
 * Stores an achievement's IDs and flags. p_Report unlocks it only when the service exists, has
 * network and is logged in, and it always returns false.
 */
package com.valberen.megafarmer;

class c_TGameAchievement {
	String m_achievementID = "";
	String m_reportID = "";
	boolean m_achievementUnlocked = false;
	boolean m_achievementReported = false;
	public final c_TGameAchievement m_TGameAchievement_new()
	{
		return this;
	}
	public final boolean p_Report()
	{
		if (bb_app_special.g_GoogleService != null && bb_app_special.g_GoogleService.IsNetworkAvailable()) {
			if (bb_app_special.g_GoogleService.IsLoggedIn()) {
				bb_app_special.g_GoogleService.UnlockAchievement(this.m_reportID);
				this.m_achievementReported = true;
			}
		}
		return false;
	}
}
