/*
 * Meets each kind of level element with the player, using inherited helpers: play opens a level by
 * number, find returns an element of a class, dropAt places the player, and game.frames advances
 * time. Every test starts with play, so positions and counts come from that level's map. Each
 * check reads GameState counters, the player's buff flags, or the element's own state after enough
 * frames for contacts and timers to act.
 */
package com.badlogic.gdx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.game.player.TimeItem;
import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;

/** The level elements that the maps place, each met by the player. */
public class ElementsTest extends LevelTest {
	/** Puts the player where the element stands, as if it ran into it. */
	private void touch(Actor element) {
		// Places the player 2 units above the element's origin so that the two overlap. Half a
		// second lets the contact be handled.
		dropAt(element.getX(), element.getY() + 2);
		game.frames(0.5f);
	}

	/** Puts the player at a point of the level and lets a second pass. */
	private void land(float x, float y) {
		dropAt(x, y);
		game.frames(1);
	}

	@Test
	public void coinsCountAndACoinBoxGivesFifteen() {
		play(2);
		touch(find(com.badlogic.gdx.game.player.CoinItem.class));
		// One coin gives 1. The coin box then pays 15 over the following 3 s, so the total is 1 +
		// 15 = 16.
		assertEquals(1, GameState.coins.getIntValue());
		touch(find(com.badlogic.gdx.game.player.CoinBox.class));
		game.frames(3);
		assertEquals(16, GameState.coins.getIntValue());
	}

	@Test
	public void buffItemsStartTheirTimers() {
		play(2);
		touch(find(com.badlogic.gdx.c.a.JumpShoesPickup.class));
		assertTrue(level.player.isJumpShoesActive());
		touch(find(com.badlogic.gdx.game.player.ShieldItem.class));
		assertTrue(level.player.isInvincible());
		touch(find(com.badlogic.gdx.game.player.SpeedShoesItem.class));
		assertTrue(level.player.isSpeedActive());
		touch(find(com.badlogic.gdx.c.a.MagnetPickup.class));
		assertTrue(level.player.isMagnetActive());
	}

	@Test
	public void lifeTimeAndBombPickups() {
		play(2);
		touch(find(com.badlogic.gdx.c.a.LifePickup.class));
		// 4 assumes the level began with 3 lives, and the pickup adds one.
		assertEquals(4, GameState.lives.getIntValue());
		// Time keeps running during the half-second touch, so the comparison allows a delta of 1.
		float timeLeft = GameState.timeLeft;
		touch(find(com.badlogic.gdx.game.player.TimeItem.class));
		assertEquals(timeLeft + TimeItem.timeBonus, GameState.timeLeft, 1);
		// Bombs are set to 1 first, so the pickup's +1 gives a known 2.
		GameState.bombs.setValue(1);
		touch(find(com.badlogic.gdx.game.player.BombItem.class));
		assertEquals(2, GameState.bombs.getIntValue());
	}

	@Test
	public void savePointMovesTheRespawn() {
		play(2);
		Actor savePoint = find(com.badlogic.gdx.game.player.SavePoint.class);
		touch(savePoint);
		// Moves the player far below the map and rebuilds its physics body at that point. The fall
		// costs a life (3 to 2), and the respawn must come within 60 units of the save point.
		level.player.setPosition(level.player.getX(), -400);
		level.player.createBody();
		game.frames(1);
		assertEquals(2, GameState.lives.getIntValue());
		assertEquals(savePoint.getX(), level.player.getX(), 60);
	}

	/** Stands the player under an element and jumps into it from below. */
	private void hitFromBelow(Actor element) {
		// Places the player 8 units right of the element's left edge at height 109, then presses
		// key 39 (K, the jump key in GameLayerTest). The 2 s cover the rise, the hit and the
		// landing.
		dropAt(element.getX() + 8, 109);
		game.frames(0.3f);
		game.press(39);
		game.frames(2);
	}

	@Test
	public void boxesHitFromBelowReleaseTheirContent() {
		play(2);
		hitFromBelow(find(com.badlogic.gdx.game.player.BlockBox.class));
		assertEquals(1, GameState.coins.getIntValue());
		hitFromBelow(find(com.badlogic.gdx.game.player.RandomBox.class));
		Actor released = null;
		// Matches the exact class, so CoinBox subclasses are ignored, and the last match wins.
		for (Actor actor : level.stageGroup.getChildren()) {
			if (actor.getClass() == com.badlogic.gdx.game.player.CoinBox.class) released = actor;
		}
		touch(released);
		game.frames(4);
		// 31 is the 1 coin from the block box plus 30 from the released coin box, after 4 s of
		// payout.
		assertEquals(31, GameState.coins.getIntValue());
	}

	@Test
	public void trampolineAndSideJumperThrowThePlayer() {
		play(2);
		Actor trampoline = find(com.badlogic.gdx.c.a.Trampoline.class);
		// Starts 150 units above the trampoline. After 1.2 s the player must be higher than that
		// start, which a plain fall could not reach.
		level.player.setPosition(trampoline.getX(), trampoline.getY() + 150);
		level.player.createBody();
		game.frames(1.2f);
		assertTrue(level.player.getY() > trampoline.getY() + 150);
		Actor jumper = find(com.badlogic.gdx.c.a.Jumper.class);
		touch(jumper);
		// The side jumper must throw the player more than 100 units sideways from it.
		assertTrue(Math.abs(level.player.getX() - jumper.getX()) > 100);
	}

	@Test
	public void gravityItemDropsThePickupsNearby() {
		play(2);
		Actor coin = find(com.badlogic.gdx.game.player.CoinItem.class);
		float coinY = coin.getY();
		touch(find(com.badlogic.gdx.game.player.GravityItem.class));
		game.frames(2);
		// Accepts either outcome: the coin moved, or it was removed from the stage.
		assertTrue(coin.getY() != coinY || coin.getParent() == null);
	}


	@Test
	public void spikesCostALife() {
		play(2);
		// (1140, 150) lies over level 2's spikes. One hit takes lives from 3 to 2.
		land(1140, 150);
		assertEquals(2, GameState.lives.getIntValue());
	}

	@Test
	public void eventZoneSpawnsItsElementsOnce() {
		play(2);
		int actors = level.stageGroup.getChildren().size;
		// Entering the zone adds two actors. Leaving to (1100, 300) and entering again must add
		// none, because the zone fires once.
		land(1250, 110);
		assertEquals(actors + 2, level.stageGroup.getChildren().size);
		land(1100, 300);
		land(1250, 110);
		assertEquals(actors + 2, level.stageGroup.getChildren().size);
	}

	@Test
	public void anEventElementOfAnUnknownKindIsLeftOut() {
		play(2);
		int actors = level.stageGroup.getChildren().size;
		// Sets the event named drop1 to tid 999, a kind with no element, then fires a trigger by
		// hand for drop1 and drop2. Only drop2 adds an actor, so the count rises by one.
		for (com.badlogic.gdx.maps.MapObject event : level.tiledLevel.getEvents()) {
			if ("drop1".equals(event.getName())) event.getProperties().put("tid", "999");
		}
		com.badlogic.gdx.level.trigger.ExclamationTrigger trigger = new com.badlogic.gdx.level.trigger.ExclamationTrigger();
		trigger.setAction(com.badlogic.gdx.j.c.TriggerAction.CreateMapElement);
		trigger.activateByName(new String[] {"drop1", "drop2"}, level.stageGroup, null, level.player, level.tiledLevel);
		trigger.show(level.world, level.stageGroup, level.player);
		game.frames(1);
		assertEquals(actors + 1, level.stageGroup.getChildren().size);
	}

	@Test
	public void maskZoneHidesItsLayerWhileInside() throws Exception {
		play(2);
		// hiddenLayers is private in MapLevel, so reflection reads it. The same Array is held
		// throughout, so its size shows the current state after each move.
		java.lang.reflect.Field field = com.badlogic.gdx.c.MapLevel.class.getDeclaredField("hiddenLayers");
		field.setAccessible(true);
		com.badlogic.gdx.utils.Array<?> hidden = (com.badlogic.gdx.utils.Array<?>) field.get(level.mapLayer);
		assertEquals(0, hidden.size);
		// (2300, 110) is inside the mask zone and hides one layer. (1800, 110) lies outside it and
		// must restore that layer.
		land(2300, 110);
		assertEquals(1, hidden.size);
		land(1800, 110);
		assertEquals(0, hidden.size);
	}

	@Test
	public void signShowsItsHint() {
		play(3);
		// The hint appears as one extra child of the UI group.
		int ui = level.uiGroup.getChildren().size;
		touch(find(com.badlogic.gdx.game.player.Prop.class));
		assertEquals(ui + 1, level.uiGroup.getChildren().size);
	}

	@Test
	public void moversStartOnceSteppedOn() {
		play(3);
		java.util.List<Actor> movers = new java.util.ArrayList<Actor>();
		// Movers are copied to a list before any frames run, so the loop below does not iterate
		// the stage's children while they may change.
		for (Actor actor : level.stageGroup.getChildren()) {
			if (actor instanceof com.badlogic.gdx.game.player.MovingPlatform) movers.add(actor);
		}
		int moved = 0;
		for (Actor mover : movers) {
			// x + y is compared as one number. A mover left alone must keep it within 0.5 after a
			// second.
			float x = mover.getX(), y = mover.getY();
			game.frames(1);
			assertEquals(x + y, mover.getX() + mover.getY(), 0.5f);
			// Drops the player 5 units above the mover's top, 18 units left of its centre.
			dropAt(mover.getX() + mover.getWidth() / 2 - 18, mover.getY() + mover.getHeight() + 5);
			float most = 0;
			// Keeps the largest change over 2 s of 0.1 s samples. More than 5 units counts as
			// moved, and at least three movers must qualify, not all of them.
			for (int k = 0; k < 20; k++) {
				game.frames(0.1f);
				most = Math.max(most, Math.abs(mover.getX() + mover.getY() - x - y));
			}
			if (most > 5) moved++;
		}
		assertTrue(moved >= 3);
	}

	@Test
	public void aFallenPlatformIsBackAfterARespawn() {
		play(3);
		com.badlogic.gdx.game.player.MovingPlatform falling = null;
		for (Actor actor : level.stageGroup.getChildren()) {
			if (actor instanceof com.badlogic.gdx.game.player.MovingPlatform
					&& ((com.badlogic.gdx.game.player.MovingPlatform) actor).getMode() == com.badlogic.gdx.game.player.MovingPlatform.MoveMode.Gravity) {
				falling = (com.badlogic.gdx.game.player.MovingPlatform) actor;
			}
		}
		// Landing on the gravity platform and waiting 3 s costs a life (3 to 2). After the
		// respawn, the platform must be back within 1 unit of its start and still on the stage.
		float x = falling.getX(), y = falling.getY();
		land(x + falling.getWidth() / 2 - 18, y + falling.getHeight() + 5);
		game.frames(3);
		assertEquals(2, GameState.lives.getIntValue());
		assertEquals(x, falling.getX(), 1);
		assertEquals(y, falling.getY(), 1);
		assertTrue(falling.getParent() != null);
	}

	@Test
	public void sawRunsAlongItsPathAndPortalsLetOutWhatTheyHold() {
		play(3);
		Actor saw = find(com.badlogic.gdx.c.a.a.Saw.class);
		float sawX = saw.getX(), sawY = saw.getY();
		int actors = level.stageGroup.getChildren().size;
		// 4 s after the landing, the saw must be off its start point and the stage must hold more
		// actors than before.
		land(3300, 110);
		game.frames(4);
		assertTrue(saw.getX() != sawX || saw.getY() != sawY);
		assertTrue(level.stageGroup.getChildren().size > actors);
	}

	@Test
	public void rotatingGateTurnsEveryFewSeconds() {
		play(3);
		com.badlogic.gdx.game.player.RotatingPassage gate = find(com.badlogic.gdx.game.player.RotatingPassage.class);
		// Stands 300 units left of the gate and samples the first child's rotation every 0.1 s for
		// 5 s. The largest turn must exceed 45 degrees.
		land(gate.getX() - 300, 110);
		float turned = 0;
		for (int k = 0; k < 50; k++) {
			game.frames(0.1f);
			turned = Math.max(turned, Math.abs(gate.getChildren().get(0).getRotation()));
		}
		assertTrue(turned > 45);
	}

	@Test
	public void finishFlagEndsTheLevel() {
		play(2);
		touch(find(com.badlogic.gdx.c.a.FinishFlag.class));
		assertTrue(level.levelFinished);
	}

	@Test
	public void aBombBreaksAWoodBox() {
		play(2);
		Actor box = find(com.badlogic.gdx.game.player.WoodBox.class);
		// Places the player 150 units left of the box at its height, waits half a second, then
		// presses key 38. The 2 s cover the throw and the blast, and a broken box has no parent.
		level.player.setPosition(box.getX() - 150, box.getY());
		level.player.createBody();
		game.frames(0.5f);
		game.press(38);
		game.frames(2);
		assertNull(box.getParent());
	}
}
