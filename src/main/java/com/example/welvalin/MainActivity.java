/*
 * Starts the game as a full-screen landscape libGDX app that runs MyGame. A background thread
 * connects to the game server and asks for the player's score and rank and for an update check. On
 * the game's request it opens the first-page ad or recommend activity and reports the network
 * type. A successful payment result turns into a purchase file on external storage.
 */
package com.example.welvalin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;

import assetsandvalue.state;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.example.welvalin.game.MyGame;
import com.welvalin.encoder.EncodeReqGirlFirendUserInfo;
import com.welvalin.encoder.EncodeReqZhaonvyouUpdateApp;
import com.welvalin.handler.HandlerRepGrilsFriendUserInfo;
import com.welvalin.handler.HandlerRepZhaonvyouUpdateAPP;
import com.welvalin.io.IOSession;

import java.io.File;
import java.io.IOException;

/**
 * 游戏入口：全屏横屏，启动MyGame，连接游戏服务器，接收支付结果
 */
public class MainActivity extends AndroidApplication {

	/**
	 * Root folder for the app's files on external storage; the purchase file and the notagain
	 * marker live here. The trailing slash matters because gotoRec appends names by plain string
	 * concatenation.
	 */
	private String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/Android/data/hahafindgirls/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		MyGame game = new MyGame();
		game.setActivity(this);
		initialize(game, false);
		// Server work runs on its own thread because Android forbids network calls on the main
		// thread. Any failure is only printed, so the game still runs without server data.
		new Thread(connectServer).start();
	}

	// 连接游戏服务器，获取积分排名并检查更新
	Runnable connectServer = new Runnable() {
		@Override
		public void run() {
			IOSession session = IOSession.getIOSession();
			try {
				// The server.host system property can override the default host.
				session.connect(System.getProperty("server.host", "192.168.1.176"), 11112);
				session.addHandler(new HandlerRepGrilsFriendUserInfo());
				session.addHandler(new HandlerRepZhaonvyouUpdateAPP());
				session.start();
				EncodeReqGirlFirendUserInfo info = new EncodeReqGirlFirendUserInfo();
				info.setUserid(getPhoneNo());
				session.write(info);
				EncodeReqZhaonvyouUpdateApp update = new EncodeReqZhaonvyouUpdateApp();
				update.setVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
				update.setSalesname(state.busName);
				session.write(update);
				// Set only after both requests were written. An exception in any earlier step
				// leaves it false.
				state.istoupdate = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	public void gotoFP() {
		startActivity(new Intent(this, firstPageAd.class));
	}

	// recommend中勾选"不再提示"后不再打开
	public void gotoRec() {
		if (!new File(baseDir + "notagain").exists()) {
			startActivity(new Intent(this, recommend.class));
		}
	}

	public String getPhoneNo() {
		String no = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		return no == null ? "" : no;
	}

	// 1 wifi, 2 mobile, 3 other, 4 no net
	public int getNetType() {
		return firstPageAd.getNetType(this);
	}

	public boolean test_net() {
		return getNetType() != 4;
	}

	// 支付结果：成功时写入购买记录，打开动作展示
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 199 with RESULT_OK counts. The empty file marks the purchase, and
		// useflag 0 unlocks the action show. If the file can't be created, useflag keeps its old
		// value.
		if (requestCode == 199 && resultCode == Activity.RESULT_OK) {
			File dir = new File(baseDir);
			dir.mkdirs();
			try {
				new File(dir, state.txtName).createNewFile();
				state.useflag = 0;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
