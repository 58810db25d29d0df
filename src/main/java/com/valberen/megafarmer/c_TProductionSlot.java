/*
 * Tracks one production run through three states, waiting (1), running (2) and finished (3), and
 * measures its progress against the game calendar.
 */
package com.valberen.megafarmer;

class c_TProductionSlot extends Object{
	int m_ProductionState=1;
	int m_ProductionStartDay=-1;
	int m_ProductionStartElapsed=-1;
	int m_currentTime=0;
	int m_ProgressDayAddition=0;
	int m_ProductionDuration=0;
	int m_produceRestTime=0;
	int m_WareSum=1;
	int m_WareID=-1;
	int m_WareTaken=0;
	/**
	 * Marks the slot running from now, with the start time set back by minDecrease so that
	 * carried-over time counts as already done.
	 */
	public final void p_Start(int minDecrease){
		this.m_ProductionState=2;
		this.m_ProductionStartDay=bb_worlddata.g_GameManager.m_GameCalendar.p_GetDayID();
		this.m_ProductionStartElapsed=bb_worlddata.g_GameManager.m_GameCalendar.p_GetDayElapsedTime()-minDecrease;
	}
	/**
	 * On the start day, elapsed time is measured directly; on later days it is the banked time
	 * plus today's elapsed time. On reaching the duration, it keeps the overshoot in
	 * m_produceRestTime, records two statistics and returns 1.
	 */
	public final int p_OnUpdate(){
		int result=0;
		if(this.m_ProductionState==2){
			if(bb_worlddata.g_GameManager.m_GameCalendar.p_GetDayID()==this.m_ProductionStartDay){
				this.m_currentTime=bb_worlddata.g_GameManager.m_GameCalendar.p_GetDayElapsedTime()-this.m_ProductionStartElapsed;
			}else{
				this.m_currentTime=this.m_ProgressDayAddition+bb_worlddata.g_GameManager.m_GameCalendar.p_GetDayElapsedTime();
			}
			if(this.m_currentTime>=this.m_ProductionDuration){
				this.m_produceRestTime=this.m_currentTime-this.m_ProductionDuration;
				bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(6,this.m_WareSum);
				bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(7,1);
				this.m_ProductionState=3;
				result=1;
			}
		}
		return result;
	}
	/**
	 * Returns -1 when not running, 1 if the run finishes now, and otherwise 0 after banking time.
	 * Example: started at 10 and banked at 50 gives 40, and at 20 the next day p_OnUpdate then
	 * sees 60.
	 */
	public final int p_OnDailyUpdate(){
		int result=-1;
		if(this.m_ProductionState==2){
			if(this.p_OnUpdate()==1){
				result=1;
			}else{
				if(bb_worlddata.g_GameManager.m_GameCalendar.p_GetDayID()==this.m_ProductionStartDay){
					this.m_ProgressDayAddition=bb_worlddata.g_GameManager.m_GameCalendar.p_GetDayElapsedTime()-this.m_ProductionStartElapsed;
				}else{
					this.m_ProgressDayAddition+=bb_worlddata.g_GameManager.m_GameCalendar.p_GetDayElapsedTime();
				}
			}
		}
		return result;
	}
	public final c_TProductionSlot m_TProductionSlot_new(){
		return this;
	}
	public final float p_GetProgress(){
		float result=0.0f;
		if(this.m_ProductionState==3){
			result=1.0f;
		}else{
			if(this.m_ProductionState==1){
			}else{
				result=(float)this.m_currentTime/(float)this.m_ProductionDuration;
			}
		}
		return result;
	}
	/**
	 * Remaining duration, scaled by 60 before it is formatted as text.
	 */
	public final String p_GetRestTime(){
		return bb_textfunction.g_fnTextTimeAsString((this.m_ProductionDuration-this.m_currentTime)*60);
	}
	public final int p_GetProductSum2(){
		return this.m_WareSum-this.m_WareTaken;
	}
	public final void p_TakeProduct(int sum){
		this.m_WareTaken+=sum;
	}
}
