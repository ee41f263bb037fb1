/*
 * Opens the level panel from home with two taps, then drags its scroll knob to the bottom. It
 * checks that the scroll pane and the panel's own fraction both end at 1.
 */
package com.badlogic.gdx.dialog;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.GameTry;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The level panel's scrolling, through its knob. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameTry.QUALIFIERS)
public class LevelSelectDialogTest {
	@Test
	public void knobDragScrollsTheLevels() {
		GameTry game = GameTry.startAtHome();
		// (652, 235) is Play on the home screen, the same point HomeScreenTest uses to reach the
		// map. After a second of frames, the centre tap opens the panel.
		game.tap(652, 235);
		game.frames(1);
		game.tap(640, 360);
		LevelSelectDialog panel = null;
		// The panel is searched for among the top popup's children, and the last match wins. If
		// none matches, panel stays null and the next line throws.
		for (Actor actor : PopupManager.peek().getChildren()) {
			if (actor instanceof LevelSelectDialog) panel = (LevelSelectDialog) actor;
		}
		assertEquals(0, panel.levelScroll.getScrollPercentY(), 0.01f);
		Actor knob = panel.scrollKnob;
		float knobX = knob.getX() + knob.getWidth() / 2, knobY = knob.getY() + knob.getHeight() / 2;
		// Starts at the knob's centre and drags 400 units down, which must carry the scroll all
		// the way.
		game.drag(knobX, knobY, knobX, knobY - 400);
		assertEquals(1, panel.levelScroll.getScrollPercentY(), 0.01f);
		assertEquals(1, panel.scrollFraction(), 0.01f);
	}
}
