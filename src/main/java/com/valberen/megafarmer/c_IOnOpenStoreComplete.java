package com.valberen.megafarmer;

/**
 * Receives the result of opening the store (0 = open) and the purchases left unfinished before.
 */
interface c_IOnOpenStoreComplete{
	void p_OnOpenStoreComplete(int t_result,c_Product[] t_interrupted);
}
