/*
 * Contract for objects that process their pending asynchronous events when polled.
 */
package com.valberen.megafarmer;

interface c_IAsyncEventSource{
	void p_UpdateAsyncEvents();
}
