package com.valberen.megafarmer;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The places inside an animal shed: a full shed has no free place, a freed place is free again.
 */
public class ActingArrayTest{
	@Test
	public void placesFillAndFree(){
		c_TActingArray t_shed=new c_TActingArray().m_TActingArray_new(0,256,4);
		for(int t_actor=1;t_actor<=4;t_actor++){
			int t_place=t_shed.p_GetFreePlace();
			assertNotEquals(-1,t_place);
			t_shed.p_SetActorToPos(t_place,t_actor);
		}
		assertEquals(-1,t_shed.p_GetFreePlace());
		assertTrue(t_shed.p_RemoveActorFromArray(3));
		assertFalse(t_shed.p_RemoveActorFromArray(3));
		int t_freed=t_shed.p_GetFreePlace();
		assertNotEquals(-1,t_freed);
		assertEquals(32+64*t_freed,t_shed.p_GetCoordFromPlace(t_freed));
	}
}
