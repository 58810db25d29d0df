/*
 * A watering can that keeps its own water count, capped at the can's capacity. When it is built
 * with capacity 99, it holds no water of its own; it reads the world map's fountain total and
 * drains that instead. p_Fill, p_Use and p_Decrease change whichever store is active. Save and
 * load persist only m_CurrentWater, as a "water" attribute.
 */
package com.valberen.megafarmer;

class c_TToolWaterCan extends c_TTool{
	int m_MaxWater=0;
	boolean m_isGolden=false;
	int m_CurrentWater=0;
	public final c_TToolWaterCan m_TToolWaterCan_new(int Water){
		super.m_TTool_new();
		this.m_MaxWater=Water;
		// Only a capacity of exactly 99 turns on the fountain mode; every getter and mutator below
		// branches on m_isGolden.
		if(this.m_MaxWater==99){
			this.m_isGolden=true;
		}
		this.m_ToolID=10;
		return this;
	}
	/**
	 * This constructor leaves m_MaxWater at 0, so p_Fill clamps any amount back to 0 until a
	 * capacity is set.
	 */
	public final c_TToolWaterCan m_TToolWaterCan_new2(){
		super.m_TTool_new();
		return this;
	}
	@Override
	public final int p_GetWater(){
		if(this.m_isGolden){
			return bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetFountainSum();
		}else{
			return this.m_CurrentWater;
		}
	}
	@Override
	public final int p_GetNeed(){
		if(this.m_isGolden){
			return 0;
		}else{
			// For example, capacity 20 with 5 stored gives a need of 15.
			return this.m_MaxWater-this.m_CurrentWater;
		}
	}
	@Override
	public final void p_Fill(int Sum){
		if(!this.m_isGolden){
			// Overfilling is clamped, so capacity 10 with 8 stored plus a fill of 5 ends at 10; a
			// golden can ignores fills.
			this.m_CurrentWater+=Sum;
			if(this.m_CurrentWater>this.m_MaxWater){
				this.m_CurrentWater=this.m_MaxWater;
			}
		}
	}
	@Override
	public final int p_Use(){
		if(this.m_isGolden){
			// The fountain is drained only while its sum is positive, and the method returns 0 in
			// both modes.
			if(this.p_GetWater()>0){
				bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_DecreaseFountainWater();
			}
		}else{
			if(this.m_CurrentWater>0){
				this.m_CurrentWater-=1;
			}
		}
		return 0;
	}
	@Override
	public final String p_OnSave(){
		// Produces an attribute fragment with a leading space, such as ` water="7"`, which
		// p_OnLoad reads back under the same key.
		return " water="+String.valueOf('"')+String.valueOf(this.m_CurrentWater)+String.valueOf('"');
	}
	@Override
	public final int p_OnLoad(c_XMLNode Node){
		if(Node==null){
			return -1;
		}
		// The current amount is passed as the default, so a missing attribute keeps the value
		// already held.
		this.m_CurrentWater=Node.p_GetAttribute3("water",this.m_CurrentWater);
		return 0;
	}
	@Override
	public final int p_GetMaximum(){
		if(this.m_isGolden){
			return bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_GetFountainSum();
		}else{
			return this.m_MaxWater;
		}
	}
	@Override
	public final void p_Decrease(){
		if(this.m_isGolden){
			if(this.p_GetWater()>0){
				bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_DecreaseFountainWater();
			}
		}else{
			// Unlike p_Use, this subtracts first and then clamps a result below zero back to 0.
			this.m_CurrentWater-=1;
			if(this.m_CurrentWater<0){
				this.m_CurrentWater=0;
			}
		}
	}
	@Override
	public final boolean p_CanIncreaseWater(){
		if(this.m_isGolden){
			return false;
		}
		if(this.m_CurrentWater<this.m_MaxWater){
			return true;
		}
		return false;
	}
}
