// Stands in for the ad SDK: its texts by key.
package cn.ralrinor.android.util;

import java.util.Map;

public class StringRes {
	private static final Map<String, String> TEXTS = Map.of(
			"freedow", "免费下载",
			"download_again", "重新下载",
			"downloading", "正在下载");

	public static String get(String key) {
		return TEXTS.get(key);
	}
}
