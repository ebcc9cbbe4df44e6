/*
 * Shows the level reached from state.level, tries to show an interstitial ad, and closes when its
 * button is tapped.
 */
package com.example.welvalin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import assetsandvalue.state;

import cn.ralrinor.android.InterstitialAd;
import cn.ralrinor.android.InterstitialSize;

/**
 * 闯关页：显示到达的关卡(state.level)，加载插屏广告，点击按钮关闭
 */
public class ad extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ad);
		((TextView) findViewById(R.id.adLevel)).setText(getString(R.string.level_reached, state.level));
		InterstitialAd mInterstitialAd = new InterstitialAd(this, InterstitialSize.SIZE_300X250);
		mInterstitialAd.loadInterstitialAd();
		// The ad is checked right after the load call and shown only if it is ready already.
		// Otherwise the page shows without it.
		if (mInterstitialAd.isInterstitialAdReady()) {
			mInterstitialAd.showInterstitialAd();
		}
		((Button) findViewById(R.id.adButton)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
