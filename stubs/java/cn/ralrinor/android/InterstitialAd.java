// Stands in for the ad SDK: no ad is ever ready; a load fails at once.
package cn.ralrinor.android;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;

	public InterstitialAd(Context context, InterstitialSize size) {
	}

	public void setInterstitialAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadInterstitialAd() {
		if (listener != null) {
			listener.onReceiveFail(-1); // no ad to serve
		}
	}

	public boolean isInterstitialAdReady() {
		return false;
	}

	public void showInterstitialAd() {
	}
}
