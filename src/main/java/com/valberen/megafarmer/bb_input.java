/*
 * Forwards touch and key queries to one static input device, which g_SetInputDevice must set
 * before any query runs.
 */
package com.valberen.megafarmer;

class bb_input
{
	static c_InputDevice g_device;
	
	public static int g_SetInputDevice(c_InputDevice dev)
	{
		g_device=dev;
		return 0;
	}
	
	public static int g_TouchHit(int index)
	{
		// Touch index 0 reads key code 384, and index 1 reads key code 385.
		return g_device.p_KeyHit(384+index);
	}
	
	public static int g_TouchDown(int index)
	{
		if(g_device.p_KeyDown(384+index)){
			return 1;
		}
		return 0;
	}
	
	public static float g_TouchX(int index)
	{
		return g_device.p_TouchX(index);
	}
	
	public static float g_TouchY(int index)
	{
		return g_device.p_TouchY(index);
	}
	
	public static int g_KeyDown(int key)
	{
		if(g_device.p_KeyDown(key)){
			return 1;
		}
		return 0;
	}
}
