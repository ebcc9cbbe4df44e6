// Stands in for the ad SDK: the ad whose app gets downloaded.
package cn.ralrinor.android.model;

public class AdInfo {
	private final String title;

	public AdInfo(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
