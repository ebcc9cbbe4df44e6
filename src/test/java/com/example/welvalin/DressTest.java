/*
 * Robolectric tests of dressing up, driven by taps on the 960x640 layout. Picking a girl opens the
 * wardrobe with her pictures in state. The wardrobe's arrows, items and its clear, music,
 * background and home buttons change state and screens as checked.
 */
package com.example.welvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import assetsandvalue.soundAssets;
import assetsandvalue.state;

import com.example.welvalin.screen.bgScreen;
import com.example.welvalin.screen.clothScreen;
import com.example.welvalin.screen.openScreen;
import com.example.welvalin.screen.showScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DressTest {

	@Test
	public void aGirlPickedOpensTheWardrobeDressedAsHer() throws Exception {
		GameDriver game = new GameDriver(false);
		game.frames(0.1);
		// This menu point opens the girl picker; the next tap picks the girlzx actor.
		game.tap(266, 380);
		game.tap("girlzx");
		game.frames(0.05);
		assertTrue(game.screen() instanceof clothScreen);
		assertEquals("girlzx", state.nvhai);
		assertEquals("zyzx0001", state.zynh);
		assertNotNull(game.actor("hair"));
	}

	@Test
	public void wardrobeStepsStripsWearsClearsAndChangesTheBackground() throws Exception {
		// state is static, so the test sets the fields it checks before launching.
		state.qunzi = 0;
		state.musicSwitch = true;
		GameDriver game = new GameDriver(false);
		game.frames(0.1);
		game.tap(266, 309);
		assertTrue(game.screen() instanceof clothScreen);
		// the wardrobe is as wide as the screen is high
		assertEquals(640, game.actor("yigui").width, 1);
		// a touch on the girl is taken by no button
		assertFalse(game.stage().touchDown(200, 320, 0));
		// the skirt row's left arrow steps the strip back: 0 wraps to 4
		game.tap(500, 260);
		assertEquals(4, state.qunzi);
		// the hat row's right arrow steps hats and glasses together
		int maozi = state.maozi, yanjing = state.yanjing;
		game.tap(930, 520);
		// Both strips wrap modulo 5, so 4 steps to 0.
		assertEquals((maozi + 1) % 5, state.maozi);
		assertEquals((yanjing + 1) % 5, state.yanjing);
		game.tap("qunziNum2");
		// With the strip at 4, slot 2 wears 0 here and slot 1 wears 4 below, so the slots follow
		// the strip and wrap at 5.
		assertEquals(0, state.qunziNum);
		game.tap("clear");
		assertTrue(state.isClear);
		assertEquals(5, state.qunziNum);
		game.tap("qunziNum1");
		assertFalse(state.isClear);
		assertEquals(4, state.qunziNum);
		game.tap("music");
		assertFalse(state.musicSwitch);
		// Turning music off also stops the start music.
		assertFalse(soundAssets.startMusic.isPlaying());
		game.tap("changebg");
		game.frames(0.05);
		assertTrue(game.screen() instanceof bgScreen);
		game.tap("back");
		game.frames(0.05);
		assertTrue(game.screen() instanceof clothScreen);
		game.tap("changebg");
		game.frames(0.05);
		// Picking bg2 goes back to the wardrobe with mainscene2 as the background.
		game.tap("bg2");
		game.frames(0.05);
		assertTrue(game.screen() instanceof clothScreen);
		assertEquals("mainscene2", state.gamebg);
		game.tap("home");
		assertTrue(game.screen() instanceof openScreen);
		game.tap(510, 275);
		assertTrue(game.screen() instanceof showScreen);
		assertNotNull(game.actor("bgscreen"));
	}
}
