/*
 * Keeps a stack of active async event sources and polls each one in turn from g_UpdateAsyncEvents.
 * g__current marks the source being polled, so a removal made during its own update can be
 * detected.
 */
package com.valberen.megafarmer;

class bb_asyncevent {
    static c_IAsyncEventSource g__current;
    static c_Stack3 g__sources;

    public static void g_AddAsyncEventSource(c_IAsyncEventSource source)
    {
        // Adding the same source twice is reported through bb_std_lang.error before the push.
        if( g__sources.p_Contains3(source) ){
            bb_std_lang.error("Async event source is already active");
        }
        g__sources.p_Push7(source);
    }

    public static int g_UpdateAsyncEvents()
    {
        // A nested call made while a source is being polled does nothing, because g__current is
        // set.
        if( g__current== null ){
            int i= 0;
            while(i<g__sources.p_Length()){
                g__current=g__sources.p_Get2(i);
                g__current.p_UpdateAsyncEvents();
                // a source that removed itself shifted the stack, so stay on this index
                if(g__current != null){
                    i+=1;
                }
            }
            g__current= null;
        }
        return 0;
    }

    public static void g_RemoveAsyncEventSource(c_IAsyncEventSource source)
    {
        if( source==g__current ){
            g__current= null;
        }
        g__sources.p_RemoveEach2(source);
    }
}
