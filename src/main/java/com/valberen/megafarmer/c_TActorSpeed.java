/*
 * Holds a speed that p_SetSpeed only ever raises, set to 260 by m_TActorSpeed_new and multiplied
 * by the map tile scale.
 */
package com.valberen.megafarmer;

class c_TActorSpeed{
	float m_CurrentSpeed;
	c_TActorSpeed(){
		m_CurrentSpeed=.0f;
	}
	public final void p_SetSpeed(float Speed){
		if(Speed>m_CurrentSpeed){
			m_CurrentSpeed=Speed;
		}
	}
	public final c_TActorSpeed m_TActorSpeed_new(){
		p_SetSpeed(260.0f);
		return this;
	}
	public final float p_CalcSpeed(){
		return m_CurrentSpeed*c_TMap.m_TileScale;
	}
}
