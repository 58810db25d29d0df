/*
 * Plain JUnit checks, with no Android runner, of the map and list classes: each test fills a
 * container, then asserts on lookups, order and counts.
 */
package com.valberen.megafarmer;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The map and list rules the game rests on: keys come back in order, a key set again is
 * replaced (Add keeps the first), and removal, also while walking.
 */
public class ContainersTest{
	@Test
	public void intMapKeepsKeysInOrderReplacesAndRemoves(){
		c_IntMap2 t_map=new c_IntMap2().m_IntMap_new();
		int[] t_keys={50,3,91,20,6,55};
		for(int t_k : t_keys) t_map.p_Add10(t_k,t_k*2);
		// Add on a present key returns false and keeps the old value, 3*2 = 6; only Set replaces
		// it.
		assertFalse(t_map.p_Add10(3,99));
		assertEquals(6,t_map.p_Get2(3));
		t_map.p_Set8(3,7);
		assertEquals(7,t_map.p_Get2(3));
		StringBuilder t_order=new StringBuilder();
		c_KeyEnumerator2 t_e=t_map.p_Keys().p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			int t_k=t_e.p_NextObject();
			t_order.append(t_k).append(' ');
			// Keys come back sorted whatever the insertion order, and removing 20 while on it lets
			// the walk go on to 50.
			if(t_k==20) t_map.p_Remove4(t_k);
		}
		assertEquals("3 6 20 50 55 91 ",t_order.toString());
		assertFalse(t_map.p_Contains(20));
		assertEquals(5,t_map.p_Count());
		assertEquals(0,t_map.p_Get2(20));
	}

	@Test
	public void stringMapValuesComeInKeyOrder(){
		c_StringMap10 t_map=new c_StringMap10().m_StringMap_new();
		for(String t_k : new String[]{"app_sound","app_music","app_tutorial"}){
			t_map.p_Set9(t_k,new c_myBoolVar().m_myBoolVar_new(true,t_k));
		}
		c_myVar t_music=t_map.p_Get("app_music");
		c_myVar t_again=new c_myBoolVar().m_myBoolVar_new(false,"app_music");
		t_map.p_Set9("app_music",t_again);
		assertNotSame(t_music,t_map.p_Get("app_music"));
		c_ValueEnumerator t_e=t_map.p_Values().p_ObjectEnumerator();
		// The first value is app_music's, since that key sorts before app_sound and app_tutorial.
		assertSame(t_again,t_e.p_NextObject());
		assertEquals(3,t_map.p_Count());
		assertNull(t_map.p_Get("missing"));
	}

	@Test
	public void listRemovesEveryMatchAndKeepsOrder(){
		c_List6 t_list=new c_List6().m_List_new();
		for(int t_v : new int[]{4,1,4,2}) t_list.p_AddLast6(t_v);
		// Both 4s go, leaving 1 then 2.
		t_list.p_Remove4(4);
		assertEquals(2,t_list.p_Count());
		assertEquals(1,t_list.p_First());
	}
}
