/*
 * Robolectric tests of the main menu. Each menu zone opens its screen, and back returns to the
 * menu. The action show stays locked while state.useflag is 10, until a paid result with request
 * code 199 arrives. Pausing the game opens recommend.
 */
package com.example.welvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import assetsandvalue.state;

import com.badlogic.gdx.Screen;
import com.example.welvalin.game.MyGame;
import com.example.welvalin.screen.girlScreen;
import com.example.welvalin.screen.helpScreen;
import com.example.welvalin.screen.moveScreen;
import com.example.welvalin.screen.openScreen;
import com.example.welvalin.screen.showScreen;
import com.fentenix.pay.api.android.PayProxyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	// Taps the menu zone at that point of the 960x640 layout; checks its screen, then its back button.
	private void opensAndReturns(GameDriver game, float x, float y, Class<? extends Screen> screen) throws Exception {
		// Frames run after each tap, so a screen that switches on its next render has done so
		// before the check.
		game.tap(x, y);
		game.frames(0.05);
		assertTrue(screen.isInstance(game.screen()));
		game.tap("back");
		game.frames(0.05);
		assertTrue(game.screen() instanceof openScreen);
	}

	@Test
	public void menuZonesOpenTheirScreensAndBackReturns() throws Exception {
		GameDriver game = new GameDriver(false);
		game.frames(0.1);
		opensAndReturns(game, 266, 380, girlScreen.class);
		opensAndReturns(game, 266, 166, helpScreen.class);
		opensAndReturns(game, 510, 275, showScreen.class);
	}

	@Test
	public void actionShowStaysLockedUntilAPaidResult() throws Exception {
		// With gameCount at 5, the game starts with the action show locked (useflag 10), as
		// asserted below.
		state.gameCount = 5;
		GameDriver game = new GameDriver(false);
		game.frames(0.1);
		assertEquals(10, state.useflag);
		// A tap on the locked action zone shows a pay dialog. Accepting it starts the payment
		// activity for a result.
		game.tap(266, 235);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		game.frames(0.05);
		IntentForResult started;
		while ((started = shadowOf(game.activity).getNextStartedActivityForResult()).requestCode != 199);
		Intent pay = started.intent;
		assertEquals(PayProxyActivity.class.getName(), pay.getComponent().getClassName());
		// the pay stand-in answers unpaid
		Activity proxy = GameDriver.run(PayProxyActivity.class, pay);
		assertTrue(proxy.isFinishing());
		// The unpaid result is handed back, so the zone stays locked and the menu stays on screen.
		shadowOf(game.activity).receiveResult(pay, shadowOf(proxy).getResultCode(), null);
		game.tap(266, 235);
		game.frames(0.05);
		assertTrue(game.screen() instanceof openScreen);
		assertEquals(10, state.useflag);
		// a paid result, handed in by the test alone
		shadowOf(game.activity).receiveResult(pay, Activity.RESULT_OK, null);
		assertEquals(0, state.useflag);
		opensAndReturns(game, 266, 235, moveScreen.class);
		// a second visit disposes what the first one made
		moveScreen first = (moveScreen) ((MyGame) game.activity.getApplicationListener()).getMoveScreen();
		opensAndReturns(game, 266, 235, moveScreen.class);
		// Drawing the first screen's stage throws, which shows that the second visit disposed it.
		assertThrows(IllegalStateException.class, first.getStage()::draw);
		// the action screen's charge is refused
		game.until(() -> state.gameCount == 0);
	}

	@Test
	public void pauseOpensRecommend() throws Exception {
		GameDriver game = new GameDriver(false);
		game.frames(0.1);
		// Drains the activity started at launch, so the next started activity comes from the
		// pause.
		game.started();
		game.controller.pause();
		assertEquals(recommend.class.getName(), game.started().getComponent().getClassName());
		// The pause starts one activity and no more.
		assertNull(game.started());
	}
}
