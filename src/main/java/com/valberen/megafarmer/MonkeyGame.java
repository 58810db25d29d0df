package com.valberen.megafarmer;

import android.os.Bundle;

/**
 * The launcher Activity. The game starts in onResume (AndroidGame) and then runs on its own.
 */
public class MonkeyGame extends AndroidGame{
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		GameView t_view=new GameView(this);
		setContentView(t_view);
		new BBMonkeyGame(this,t_view);
		bb_.bbInit();
		bb_.bbMain();
	}
}
