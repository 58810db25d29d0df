package com.valberen.megafarmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * The start command: plays the game as a player does, following the script file named by
 * -Dscript (one command a line: wait MS, tap X Y, hold X Y MS, back, suspend, resume, shot NAME).
 * Screenshots and the app's files go to target/play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play{
	@Test
	public void play() throws Exception{
		File dir=new File("target/play");
		dir.mkdirs();
		GameRunner game=new GameRunner();
		for(String line : Files.readAllLines(new File(System.getProperty("script","play.txt")).toPath())){
			String[] t=line.trim().split("\\s+");
			switch(t[0]){
				case "wait": game.waitMs(Long.parseLong(t[1])); break;
				case "tap": game.tap(Float.parseFloat(t[1]),Float.parseFloat(t[2])); break;
				case "hold": game.hold(Float.parseFloat(t[1]),Float.parseFloat(t[2]),Long.parseLong(t[3])); break;
				case "back": game.back(); break;
				case "suspend": game.suspend(); break;
				case "resume": game.resume(); break;
				case "shot": game.shot(new File(dir,t[1]+".png")); break;
				default: break;
			}
		}
		game.keepFiles(dir);
	}
}
