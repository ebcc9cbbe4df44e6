/*
 * Decides, from the thread it runs on, what to do with an ad's file. When FileUtils reports that a
 * download or redownload is needed, it fetches the file through the owner view's startDownload.
 * Otherwise, unless that URL is still downloading, it installs the file or launches its package.
 * Finally it shows a toast if a download of the URL is in progress. A null file skips everything.
 */
package cn.ralrinor.android.download;

import android.content.Context;

import cn.ralrinor.android.model.AdInfo;
import cn.ralrinor.android.util.FileUtils;
import cn.ralrinor.android.util.StringRes;
import cn.ralrinor.android.util.ToastUtils;

import java.io.File;

class DownloadToastTask implements Runnable {

    private final AdInfo adInfo;
    private final String title;
    private final String subtitle;
    private final String url;
    private final String imgUrl;
    private final Context context;
    private final File file;
    private final String action;
    final DownloadDialogView owner;

    DownloadToastTask(DownloadDialogView owner, File file, Context context, String url,
            AdInfo adInfo, String title, String subtitle, String imgUrl, String action) {
        this.owner = owner;
        this.file = file;
        this.context = context;
        this.url = url;
        this.adInfo = adInfo;
        this.title = title;
        this.subtitle = subtitle;
        this.imgUrl = imgUrl;
        this.action = action;
    }

    @Override
    public void run() {
        if (file != null) {
            // Computed before any download, so it only steers the install-or-launch branch.
            boolean noFile = (FileUtils.readPackageName(context, file) == null || FileUtils.readPackageName(context, file).length() == 0);

            // Downloading takes precedence: install or launch happens only when neither check asks
            // for a download.
            if (FileUtils.needsDownload(context, url) || FileUtils.needsRedownload(context, url)) {
                owner.startDownload(context, adInfo, title, subtitle, url, imgUrl, action);
            } else if (!FileUtils.isDownloading(context, url)) {
                if (noFile) {
                    FileUtils.installFile(context, file, adInfo);
                }

                if (!noFile) {
                    FileUtils.launchPackage(context, FileUtils.readPackageName(context, file));
                }
            }

            if (FileUtils.isDownloading(context, url)) {
                ToastUtils.show(context, StringRes.get("downloading"));
            }
        }
    }
}
