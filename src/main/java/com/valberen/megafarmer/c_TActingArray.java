package com.valberen.megafarmer;

/**
 * The places inside an animal shed: the span from left to right is cut into fields of equal
 * width, and each field holds at most one actor, named by its m_actorListID (-1 = free).
 */
class c_TActingArray
{
	int m_LeftX=0;
	int m_RightX=0;
	int[] m_Field=bb_std_lang.emptyIntArray;
	public final c_TActingArray m_TActingArray_new(int t_leftX,int t_rightX,int t_fieldSum){
		this.m_LeftX=t_leftX;
		this.m_RightX=t_rightX;
		this.m_Field=new int[t_fieldSum];
		for(int t_i=0;t_i<t_fieldSum;t_i=t_i+1){
			this.m_Field[t_i]=-1;
		}
		return this;
	}
	/**
	 * A free field chosen at random, or -1 when every field is held.
	 */
	public final int p_GetFreePlace(){
		int t_free=0;
		for(int t_i=0;t_i<this.m_Field.length;t_i=t_i+1){
			if(this.m_Field[t_i]==-1){
				t_free+=1;
			}
		}
		if(t_free==0){
			return -1;
		}
		int t_pick=c_myRandom.m_RandInteger(1,t_free);
		for(int t_i=0;t_i<this.m_Field.length;t_i=t_i+1){
			if(this.m_Field[t_i]==-1){
				t_pick-=1;
				if(t_pick==0){
					return t_i;
				}
			}
		}
		return -1;
	}
	/**
	 * The centre of the field, e.g. 4 fields from 0 to 256 have their centres at 32, 96, 160, 224.
	 */
	public final int p_GetCoordFromPlace(int t_place){
		return this.m_LeftX+(this.m_RightX-this.m_LeftX)*(2*t_place+1)/(2*this.m_Field.length);
	}
	public final void p_SetActorToPos(int t_place,int t_actorListID){
		this.m_Field[t_place]=t_actorListID;
	}
	/**
	 * Frees the actor's field; false when the actor holds none.
	 */
	public final boolean p_RemoveActorFromArray(int t_actorListID){
		for(int t_i=0;t_i<this.m_Field.length;t_i=t_i+1){
			if(this.m_Field[t_i]==t_actorListID){
				this.m_Field[t_i]=-1;
				return true;
			}
		}
		return false;
	}
	/**
	 * Moves the actor's hold to another free field and sends it walking there. With no free field,
	 * or an actor that holds none, nothing changes and false comes back.
	 */
	public final boolean p_FindNewPosForActor(c_TActor t_actor){
		int t_free=this.p_GetFreePlace();
		if(t_free!=-1 && this.p_RemoveActorFromArray(t_actor.m_actorListID)){
			this.p_SetActorToPos(t_free,t_actor.m_actorListID);
			t_actor.p_MoveToXCoord(this.p_GetCoordFromPlace(t_free));
			return true;
		}
		return false;
	}
}
