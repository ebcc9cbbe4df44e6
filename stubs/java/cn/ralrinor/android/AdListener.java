// Stands in for the ad SDK: callbacks of an interstitial ad.
package cn.ralrinor.android;

public interface AdListener {
	void onReceiveSuccess();

	void onReceiveFail(int errorCode);

	void onPresentScreen();

	void onDismissScreen();

	void onAdSwitch();
}
