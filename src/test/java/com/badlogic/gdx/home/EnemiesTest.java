/*
 * Checks the monsters of levels 4 and 5: that each kind moves, that the cannon fires, and what
 * stomps, bombs, touches and a shield do to enemies and to lives. It uses the inherited play, find
 * and dropAt helpers and resets lives between measurements, so contact damage from one enemy
 * cannot end the run before the next enemy is measured.
 */
package com.badlogic.gdx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;

/** The monsters that the maps place, and the player's fights with them. */
public class EnemiesTest extends LevelTest {
	/** How far the enemy gets (moving, turning) in three seconds with the player near it. */
	private float movement(Actor enemy) {
		// Adds horizontal, vertical and rotational change into one score and keeps its peak over
		// 30 samples of 0.1 s, so an enemy that goes out and back still counts.
		float x = enemy.getX(), y = enemy.getY(), r = enemy.getRotation(), most = 0;
		// The player stands at height 120, with the enemy 250 units to its right.
		dropAt(enemy.getX() - 250, 120);
		for (int k = 0; k < 30; k++) {
			game.frames(0.1f);
			most = Math.max(most, Math.abs(enemy.getX() - x) + Math.abs(enemy.getY() - y) + Math.abs(enemy.getRotation() - r));
		}
		return most;
	}

	@Test
	public void enemiesMoveAsTheirClassesSay() {
		play(4);
		Class<?>[] movers = {com.badlogic.gdx.enemy.Bee.class, com.badlogic.gdx.enemy.Bird.class,
				com.badlogic.gdx.enemy.Cactus.class, com.badlogic.gdx.enemy.Chain.class, com.badlogic.gdx.enemy.Chain2.class,
				com.badlogic.gdx.enemy.Fireball.class, com.badlogic.gdx.enemy.FlyingFish.class,
				com.badlogic.gdx.enemy.VBirdMonster.class};
		for (Class<?> type : movers) {
			// Lives return to 3 before each measurement, because contact during one enemy's run
			// can cost lives.
			GameState.lives.setValue(3);
			// The simple class name is the assertion message, so a failure names the enemy.
			assertTrue(type.getSimpleName(), movement((Actor) find(type)) > 50);
		}
		// Stands 250 units right of the cannon and looks for a Snowball among the stage's actors
		// every 0.1 s, for at most 4 s.
		dropAt(find(com.badlogic.gdx.enemy.Cannon.class).getX() + 250, 120);
		boolean fired = false;
		for (int k = 0; k < 40 && !fired; k++) {
			game.frames(0.1f);
			for (Actor actor : level.stageGroup.getChildren()) fired |= actor instanceof com.badlogic.gdx.enemy.Snowball;
		}
		assertTrue(fired);

		// Switches to level 5 for the walking enemies.
		play(5);
		Class<?>[] walkers = {com.badlogic.gdx.c.a.a.Frog.class, com.badlogic.gdx.c.a.a.Snail.class,
				com.badlogic.gdx.enemy.BeetleMonster.class, com.badlogic.gdx.enemy.Turtle.class, com.badlogic.gdx.enemy.Crab.class,
				com.badlogic.gdx.enemy.HedgehogMonster.class, com.badlogic.gdx.enemy.SpiderMonster.class};
		for (Class<?> type : walkers) {
			GameState.lives.setValue(3);
			assertTrue(type.getSimpleName(), movement((Actor) find(type)) > 50);
		}
	}

	@Test
	public void aStompDefeatsAStompableEnemy() {
		play(5);
		com.badlogic.gdx.c.a.ChasingEnemy beetle = find(com.badlogic.gdx.enemy.BeetleMonster.class);
		// Dropped 120 units above the beetle, the player lands on it. The beetle must be dead or
		// removed, and lives stay at 3.
		dropAt(beetle.getX(), beetle.getY() + 120);
		game.frames(1.5f);
		assertTrue(beetle.isDead() || beetle.getParent() == null);
		assertEquals(3, GameState.lives.getIntValue());
	}

	@Test
	public void aBombDefeatsAKillableEnemy() {
		play(5);
		com.badlogic.gdx.c.a.ChasingEnemy crab = find(com.badlogic.gdx.enemy.Crab.class);
		dropAt(crab.getX() - 200, 110);
		// Presses 32 (D, run right in GameLayerTest) and then 38 (the bomb key in ElementsTest).
		game.press(32);
		game.press(38);
		game.frames(2);
		assertTrue(crab.isDead() || crab.getParent() == null);
	}

	@Test
	public void aFallingStoneDropsOnceAndStaysAsGround() {
		play(4);
		com.badlogic.gdx.c.a.a.FallingBlock stone = find(com.badlogic.gdx.c.a.a.FallingBlock.class);
		// Standing beside the stone makes it fall, and after 4 s it must be a static body. Calling
		// startFalling again must neither make it dynamic nor move it by more than 1 unit.
		dropAt(stone.getX() + 30, 110);
		game.frames(4);
		assertEquals(com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, stone.body.getType());
		float y = stone.getY();
		// a flame still in flight reaches the player after the collapse
		stone.startFalling();
		game.frames(1);
		assertEquals(com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, stone.body.getType());
		assertEquals(y, stone.getY(), 1);
	}

	/** Runs the player into an enemy from its left. */
	private void runInto(Actor enemy) {
		// Holds key 32 for 1.5 s, starting 60 units left of the enemy. keyUp releases it, so the
		// key is not still held in later steps.
		dropAt(enemy.getX() - 60, 110);
		game.keyDown(32);
		game.frames(1.5f);
		game.keyUp(32);
	}

	@Test
	public void touchingAnEnemyCostsALifeUnlessShielded() {
		play(5);
		com.badlogic.gdx.c.a.ChasingEnemy walker = find(com.badlogic.gdx.enemy.HedgehogMonster.class);
		runInto(walker);
		assertEquals(2, GameState.lives.getIntValue());

		game.frames(4);
		com.badlogic.gdx.c.a.ChasingEnemy crab = find(com.badlogic.gdx.enemy.Crab.class);
		// With the shield on, running into the crab must leave lives at 2 and defeat the crab.
		level.player.startShield();
		runInto(crab);
		assertEquals(2, GameState.lives.getIntValue());
		assertTrue(crab.isDead() || crab.getParent() == null);
	}
}
