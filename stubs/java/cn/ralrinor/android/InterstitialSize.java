// Stands in for the ad SDK: interstitial ad sizes.
package cn.ralrinor.android;

public enum InterstitialSize {
	SIZE_300X250
}
