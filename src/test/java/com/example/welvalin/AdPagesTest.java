/*
 * Robolectric tests of the Android pages around the game: the first-page ad, the recommend page
 * and the level page. They check that the cached ad picture shows and its button closes the page,
 * and that a tap on the picture opens an http view intent. On Wi-Fi the picture is downloaded into
 * the cache. Recommend hides an installed game and downloads another, then asks to install it.
 * Ticking not-again stops later pauses from opening recommend. The level page shows state.level.
 */
package com.example.welvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import assetsandvalue.state;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import standin.Servers;

@RunWith(RobolectricTestRunner.class)
public class AdPagesTest {
	private static final String AD = "http://www.appsite.example/advertisements/hahaLookforgirlfriend.png";

	@Test
	public void firstPageShowsTheCachedPictureAndItsButtonCloses() throws Exception {
		Servers.start();
		// The picture is fetched from the local server into the cache before the page starts, so
		// the page finds it in storage.
		File cached = new File(Environment.getExternalStorageDirectory(), "data/hahayaya/adPic3.png");
		cached.getParentFile().mkdirs();
		try (InputStream in = new URL(AD).openStream(); FileOutputStream out = new FileOutputStream(cached)) {
			in.transferTo(out);
		}
		// run builds the activity and takes it through setup, without starting the game.
		firstPageAd page = GameDriver.run(firstPageAd.class, null);
		assertNotNull(((ImageView) page.findViewById(R.id.fpImageView)).getDrawable());
		page.findViewById(R.id.fpButton).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void adPictureOpensInTheDevicesBrowserWithoutTheStockOne() {
		// A browser activity with an http view filter is registered and activity checks are turned
		// on, so the view intent resolves as it would on a device.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(browser);
		pm.addIntentFilterForActivity(browser, web);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		firstPageAd page = GameDriver.run(firstPageAd.class, null);
		page.findViewById(R.id.fpImageView).performClick();
		assertEquals("http://www.appsite.example/advertisements/ad.php?ID=3", shadowOf(page).getNextStartedActivity().getDataString());
	}

	@Test
	public void firstPageDownloadsThePictureOnWifi() throws Exception {
		// Launches the game on Wi-Fi, the network this download depends on.
		GameDriver game = new GameDriver(true);
		GameDriver.run(firstPageAd.class, null);
		File cached = new File(Environment.getExternalStorageDirectory(), "data/hahayaya/adPic3.png");
		// Polls until the cache file has content, for 10 s at most.
		game.until(() -> cached.length() > 0);
	}

	@Test
	public void recommendHidesInstalledGamesAndDownloadsOne() throws Exception {
		GameDriver game = new GameDriver(false);
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.hahayaya.bwhh1016";
		installed.applicationInfo = new ApplicationInfo();
		// With this package installed, its entry game3 must be hidden while game1 stays visible.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		recommend page = GameDriver.run(recommend.class, null);
		assertEquals(View.GONE, page.findViewById(R.id.game3).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.game1).getVisibility());
		page.findViewById(R.id.takingdownload).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.takingloading).getVisibility());
		// Waits for the install intent that follows the finished download.
		game.until(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent install = shadowOf(page).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith("data/hahayaya/hahadoushuoxiao.apk"));
	}

	@Test
	public void notAgainStopsLaterPausesFromOpeningRecommend() throws Exception {
		GameDriver game = new GameDriver(false);
		game.frames(0.1);
		recommend page = GameDriver.run(recommend.class, null);
		((CheckBox) page.findViewById(R.id.select01)).setChecked(true);
		page.findViewById(R.id.exitBtn).performClick();
		assertTrue(page.isFinishing());
		while (game.started() != null);
		// The loop above drained the activities started earlier, so a null after the pause means
		// the pause opened nothing.
		game.controller.pause();
		assertNull(game.started());
	}

	@Test
	public void levelPageSaysTheLevelReachedAndCloses() {
		// Set before the page starts, because onCreate reads state.level once.
		state.level = 3;
		ad page = GameDriver.run(ad.class, null);
		assertTrue(((TextView) page.findViewById(R.id.adLevel)).getText().toString().contains("3"));
		page.findViewById(R.id.adButton).performClick();
		assertTrue(page.isFinishing());
	}
}
