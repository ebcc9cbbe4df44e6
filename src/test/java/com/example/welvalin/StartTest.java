/*
 * Robolectric tests of start-up. The logo screen opens the first-page ad and then the menu, while
 * its billing report gets an answer. The menu shows the level and rank held by the server. An
 * update offered on Wi-Fi downloads the apk and asks to install it. An update whose download is
 * cut short is neither kept nor installed.
 */
package com.example.welvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;

import assetsandvalue.state;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.example.welvalin.screen.logoScreen;
import com.example.welvalin.screen.openScreen;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void logoOpensTheAdThenTheMenuAndItsBillingReportIsAnsweredZero() throws Exception {
		state.gameCount = 0;
		GameDriver game = new GameDriver(false);
		assertTrue(game.screen() instanceof logoScreen);
		// The ad page is started while the logo screen still shows, before any frame runs.
		assertEquals(firstPageAd.class.getName(), game.started().getComponent().getClassName());
		game.frames(0.1);
		assertTrue(game.screen() instanceof openScreen);
		// gameCount counts consecutive successful billing reports, so one report answered this way
		// takes it from 0 to 1.
		game.until(() -> state.gameCount == 1);
	}

	@Test
	public void menuShowsTheLevelAndRankTheServerHolds() throws Exception {
		state.rankNum = 0;
		GameDriver game = new GameDriver(false);
		// Polls until the server's reply has reached state.
		game.until(() -> state.rankNum == 42);
		game.frames(0.2);
		// 120 points and 5 times: level 5, one badge
		assertEquals(125, state.levelScore);
		assertNotNull(game.actor("level5"));
		assertNotNull(game.actor("lv2"));
		// added once, not each frame
		assertEquals(1, game.stage().getActors().stream().filter(a -> a.name.equals("lv1")).count());
		// drawn while the animation flag is up, the rank has no animation to show
		state.flag = 1;
		game.actor("lv1").draw(new SpriteBatch(), 1);
		state.flag = 0;
	}

	@Test
	public void updateIsOfferedOnWifiAndDownloadsTheApk() throws Exception {
		GameDriver game = new GameDriver(true);
		// The update dialog comes after the server's update reply, so the test polls for it.
		game.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("有新版本了，要升级么？", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		File apk = new File(Environment.getExternalStorageDirectory(), "update/update.apk");
		game.until(() -> apk.exists() && apk.length() > 0);
		Intent install = null;
		// Searches up to 100 batches of frames and drains every started activity each time,
		// because other pages may be started before the install.
		for (int i = 0; i < 100 && install == null; i++) {
			game.frames(0.05);
			for (Intent next; (next = game.started()) != null;)
				if (Intent.ACTION_VIEW.equals(next.getAction()))
					install = next;
		}
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
	}

	@Test
	public void anUpdateCutShortIsNotInstalled() throws Exception {
		// the update's server hangs up inside its first chunk
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The server sends a chunked header announcing a chunk of hex 400, which is 1024
			// bytes, then sends only two bytes and closes. The body therefore ends early.
			new Thread(() -> {
				try (Socket s = server.accept()) {
					s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\nPK".getBytes());
				} catch (IOException e) {
				}
			}).start();
			GameDriver game = new GameDriver(true);
			game.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			// Setting appPath after the dialog appears, and before the tap, points the download at
			// this broken response.
			state.appPath = "http://127.0.0.1:" + server.getLocalPort() + "/update.apk";
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			game.frames(1);
			// A download that was cut short must leave no apk behind.
			assertFalse(new File(Environment.getExternalStorageDirectory(), "update/update.apk").exists());
			for (Intent next; (next = game.started()) != null;)
				assertNotEquals(Intent.ACTION_VIEW, next.getAction());
		}
	}
}
