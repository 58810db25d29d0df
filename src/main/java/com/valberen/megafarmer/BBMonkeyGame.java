/*
 * Game subclass whose constructor passes both arguments unchanged to BBAndroidGame.
 */
package com.valberen.megafarmer;

class BBMonkeyGame extends BBAndroidGame{
	public BBMonkeyGame(AndroidGame androidGame, AndroidGame.GameView gameView) {
		super( androidGame,gameView );
	}
}
