// Stands in for the ad SDK: downloads, installs and launches the advertised apps.
package cn.ralrinor.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import cn.ralrinor.android.model.AdInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FileUtils {
	private static final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());

	private static File fileOf(Context context, String url) {
		return DownloadPathUtils.resolveFile(context, url, null, null);
	}

	// a download in progress (or cut off) writes here
	private static File partOf(Context context, String url) {
		return new File(fileOf(context, url).getPath() + ".part");
	}

	public static boolean downloadFile(Context context, String url) {
		if (!downloading.add(url)) {
			return false;
		}
		File part = partOf(context, url);
		try {
			part.getParentFile().mkdirs();
			try (InputStream in = new URL(url).openConnection().getInputStream();
					OutputStream out = new FileOutputStream(part)) {
				in.transferTo(out);
			}
			return part.renameTo(fileOf(context, url));
		} catch (IOException e) {
			return false;
		} finally {
			downloading.remove(url);
		}
	}

	public static boolean needsDownload(Context context, String url) {
		return !fileOf(context, url).exists() && !isDownloading(context, url);
	}

	// a partial file left by a cut-off download
	public static boolean needsRedownload(Context context, String url) {
		return partOf(context, url).exists() && !isDownloading(context, url);
	}

	public static boolean isDownloading(Context context, String url) {
		return downloading.contains(url);
	}

	public static String readPackageName(Context context, File file) {
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
		return info == null ? null : info.packageName;
	}

	public static void installFile(Context context, File file, AdInfo adInfo) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void launchPackage(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
