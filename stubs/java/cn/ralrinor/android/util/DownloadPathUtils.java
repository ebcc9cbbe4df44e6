// Stands in for the ad SDK: where downloads go (the download folder on external storage).
package cn.ralrinor.android.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DownloadPathUtils {
	public static File getFile(Context context, String name) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
	}

	// the file a url downloads to: its last path segment
	public static File resolveFile(Context context, String url, File imgFile, String action) {
		return getFile(context, url.substring(url.lastIndexOf('/') + 1));
	}
}
