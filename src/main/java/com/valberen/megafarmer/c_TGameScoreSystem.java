/*
 * Keeps a lazily created singleton registry of achievements and highscores keyed by name. Every
 * static entry point creates the singleton through m_Init when it is null, and m_Init registers
 * five achievements and one highscore. m_UnlockAchievement marks and reports a known achievement
 * at most once, while m_ReportAll re-sends unlocked achievements still flagged unreported and
 * every highscore.
 */
package com.valberen.megafarmer;

class c_TGameScoreSystem {
    //Fields
    c_StringMap12 m_AchievementList = new c_StringMap12().m_StringMap_new();
    c_StringMap13 m_HighscoreList = new c_StringMap13().m_StringMap_new();

    /**
     * Shared instance; null until the first static call.
     */
    static c_TGameScoreSystem m_ScoreSystem;

    //Methods
    public final c_TGameScoreSystem m_TGameScoreSystem_new(){
        return this;
    }
    /**
     * Registers an achievement under nameId, carrying reportId for reporting.
     */
    public static void m_AddAchievement(String nameId,String reportId){
        if(m_ScoreSystem == null){ m_Init(); }
        c_TGameAchievement nAchievement = new c_TGameAchievement().m_TGameAchievement_new();
        nAchievement.m_achievementID = nameId;
        nAchievement.m_reportID = reportId;
        m_ScoreSystem.m_AchievementList.p_Add12(nameId,nAchievement);
    }
    /**
     * Registers a highscore under nameData; varID and reportId are stored for its own report.
     */
    public static void m_AddHighscore(String nameData,String reportId,int varID){
        if(m_ScoreSystem == null){ m_Init(); }
        c_TGameHighscore nScore = new c_TGameHighscore().m_TGameHighscore_new();
        nScore.m_ScoreVarID = varID;
        nScore.m_ScoreReportID = reportId;
        m_ScoreSystem.m_HighscoreList.p_Add13(nameData,nScore);
    }
    public static void m_Init(){
        // The singleton is assigned before the add calls, so their null checks find it set and do
        // not re-enter m_Init. Calling m_Init again replaces the whole registry, losing any
        // unlocked flags.
        m_ScoreSystem = new c_TGameScoreSystem().m_TGameScoreSystem_new();
        //Setting up Achievements
        m_AddAchievement("tutorial_finish","YOUR_ACHIEVEMENT_ID_1");
        m_AddAchievement("building_henhouse","YOUR_ACHIEVEMENT_ID_2");
        m_AddAchievement("building_cowshed","YOUR_ACHIEVEMENT_ID_3");
        m_AddAchievement("building_bakery","YOUR_ACHIEVEMENT_ID_4");
        m_AddAchievement("building_winecellar","YOUR_ACHIEVEMENT_ID_5");
        //Setting up Scores
        m_AddHighscore("gamesale","YOUR_LEADERBOARD_ID_1",1);

    }
    public static void m_UnlockAchievement(String nameId){
        if(m_ScoreSystem == null){ m_Init(); }
        // Unknown names are ignored, and an achievement already unlocked is not reported again.
        if(m_ScoreSystem.m_AchievementList.p_Contains2(nameId)){
            c_TGameAchievement check = m_ScoreSystem.m_AchievementList.p_Get(nameId);
            if(!check.m_achievementUnlocked){
                check.m_achievementUnlocked = true;
                check.p_Report();
            }
        }
    }
    public static void m_ReportAll(){
        if(m_ScoreSystem == null){ m_Init(); }
        c_TGameAchievement getAchievement;
        c_TGameHighscore getScore;
        c_ValueEnumerator6 achievementEnumerator;
        c_ValueEnumerator7 scoreEnumerator;
        if(m_ScoreSystem.m_AchievementList.p_Count() > 0){
            achievementEnumerator = m_ScoreSystem.m_AchievementList.p_Values().p_ObjectEnumerator();
            while(achievementEnumerator.p_HasNext()){
                getAchievement = achievementEnumerator.p_NextObject();
                // Only unlocked achievements whose reported flag is still false are re-sent; this
                // method does not set that flag itself.
                if(!getAchievement.m_achievementReported && getAchievement.m_achievementUnlocked){
                    getAchievement.p_Report();
                }
            }
        }
        // Every highscore is reported on each call, whatever its state.
        if(m_ScoreSystem.m_HighscoreList.p_Count() > 0){
            scoreEnumerator = m_ScoreSystem.m_HighscoreList.p_Values().p_ObjectEnumerator();
            while(scoreEnumerator.p_HasNext()){
                getScore = scoreEnumerator.p_NextObject();
                getScore.p_Report();
            }
        }
    }
}
