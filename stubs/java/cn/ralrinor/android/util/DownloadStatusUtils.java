// Stands in for the ad SDK: status reports to the ad service are only logged.
package cn.ralrinor.android.util;

import android.content.Context;
import android.util.Log;

import cn.ralrinor.android.model.AdInfo;

public class DownloadStatusUtils {
	public static void reportStatus(Context context, AdInfo adInfo, int status) {
		Log.i("DownloadStatus", adInfo.getTitle() + ": " + status);
	}
}
