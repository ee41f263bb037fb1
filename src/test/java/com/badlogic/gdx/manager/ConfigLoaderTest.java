/*
 * Checks what ConfigLoader builds from tab-separated tables whose first row names the columns. The
 * first test uses the real tables that start-up loads. The second writes small files to local
 * storage and loads them by hand; their short rows show that StarConfig leaves a missing column at
 * its default, while some columns of LevelLimitConfig and ElementConfig are required and a row
 * without them is dropped.
 */
package com.badlogic.gdx.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.GameTry;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.j.c.ElementType;
import com.badlogic.gdx.level.config.ElementConfig;
import com.badlogic.gdx.level.config.LevelLimitConfig;
import com.badlogic.gdx.level.config.StarConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The config tables the splash screen reads, and rows that lack a column. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameTry.QUALIFIERS)
public class ConfigLoaderTest {
	@Test
	public void splashReadsTheTablesIntoTheirClasses() {
		GameTry.startAtHome();
		assertEquals(16, ConfigLoader.getAll(StarConfig.class).size());
		assertEquals(7, ConfigLoader.get(StarConfig.class, 1).getStar3());
		ElementConfig coin = ConfigLoader.get(ElementConfig.class, 2);
		assertEquals(ElementType.MapItem, coin.getElement());
		assertEquals("2", coin.getParam());
		LevelLimitConfig bomb = ConfigLoader.get(LevelLimitConfig.class, 1);
		assertEquals(3, bomb.getBase());
		assertArrayEquals(new int[] {4, 5, 6, 7, 8}, bomb.getValues());
	}

	@Test
	public void rowsMissingAColumnAreReadAsTheirClassesExpect() {
		GameTry.start();
		Gdx.files.local("stars.txt").writeString("id\tstar1\tstar2\tstar3\n1\t2\t4\n", false);
		ConfigLoader.load(StarConfig.class, "stars.txt");
		// The row gives only two of the three stars, so star3 is the int default 0 while star2
		// keeps its 4.
		assertEquals(0, ConfigLoader.get(StarConfig.class, 1).getStar3());
		assertEquals(4, ConfigLoader.get(StarConfig.class, 1).getStar2());

		Gdx.files.local("shop.txt").writeString("id\tlimit\tbase\tvalues\tcosts\n1\t2\t3\t4;5\n2\t1\t1\t2\t10\n", false);
		ConfigLoader.load(LevelLimitConfig.class, "shop.txt");
		// Row 1 lacks costs and is dropped, which leaves row 2 as the only entry.
		assertNull(ConfigLoader.get(LevelLimitConfig.class, 1));
		assertEquals(1, ConfigLoader.getAll(LevelLimitConfig.class).size());

		Gdx.files.local("elements.txt").writeString("id\telem\ttiledMapId\n7\t11\t7\n8\t11\n", false);
		ConfigLoader.load(ElementConfig.class, "elements.txt");
		// The table has no param column, so row 7 loads with a null param, while row 8 lacks
		// tiledMapId and is not loaded.
		assertNull(ConfigLoader.get(ElementConfig.class, 7).getParam());
		assertNull(ConfigLoader.get(ElementConfig.class, 8));
	}
}
