package com.valberen.megafarmer;

/**
 * Stand-in for Monkey's native BBGameDelegate: the calls BBGame makes into the game. The
 * translated c_GameDelegate implements them.
 */
abstract class BBGameDelegate{
	abstract void StartGame();
	abstract void SuspendGame();
	abstract void ResumeGame();
	abstract void UpdateGame();
	abstract void RenderGame();
	abstract void KeyEvent(int event,int data);
	abstract void TouchEvent(int event,int data,float x,float y);
}
