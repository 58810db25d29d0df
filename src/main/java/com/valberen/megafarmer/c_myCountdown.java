/*
 * Counts down from a set duration and tracks progress as a fraction. Restart refills the time,
 * clears the finished flag and sets the countdown running. Each Update call then subtracts one
 * engine cycle. That step is skipped while m_UseAppTime2 is set and the engine reports an app
 * break.
 */
package com.valberen.megafarmer;

class c_myCountdown extends c_myTimerObject
{
	boolean m_isFinished=false;
	int m_TimerDuration=0;
	float m_Progress=.0f;
	boolean m_isSecondTry=false;
	public final void p_Restart(){
		this.m_isFinished=false;
		this.m_Time=this.m_TimerDuration;
		this.m_isRunning=true;
		this.m_Progress=.0f;
		this.m_isSecondTry=false;
	}
	public final boolean p_isReady(){
		return this.m_isFinished;
	}
	public final float p_GetProgress(){
		return this.m_Progress;
	}
	public final void p_Update(){
		if(this.m_isRunning){
			if(!this.m_UseAppTime2 || !c_myEngine.m_isAppBreak){
				this.m_Time-=c_myEngine.m_AppCyklus;
				// With duration 2000 and 500 left, progress is 0.75; time can overshoot below
				// zero, hence the cap at 1.
				this.m_Progress=(float)(this.m_TimerDuration-this.m_Time)*1.0f/(float)this.m_TimerDuration;
				if(this.m_Progress>1.0f){
					this.m_Progress=1.0f;
				}
				// Finishing also stops the countdown, so further Update calls change nothing until
				// Restart.
				if(this.m_Time<=0){
					this.m_isFinished=true;
					this.m_isRunning=false;
					this.m_Progress=1.0f;
				}
			}
		}
	}
	public final int p_GetTimeInSeconds(){
		// Integer division truncates toward zero, so 1999 ms reads as 1 second.
		return this.m_Time/1000;
	}
}
