package com.badlogic.gdx;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start, not a test: the launcher activity as Android starts it, a few seconds of
 * frames (-Dstart.seconds, 5 unless given), and the last frame saved to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = GameTry.QUALIFIERS)
public class Start {
	@Test
	public void run() throws Exception {
		GameTry game = GameTry.start();
		// A value for start.seconds that is not a number throws NumberFormatException before any
		// frame runs.
		game.frames(Float.parseFloat(System.getProperty("start.seconds", "5")));
		// The path is relative to the working directory of the test run.
		game.save(new File("target/screen.png"));
	}
}
