/*
 * Builds a dimmed overlay with one button that starts fetching the file behind an ad URL, or
 * fetches it again when a copy already exists at the path DownloadPathUtils gives. With external
 * storage unmounted it adds no children and only shows a toast. startDownloadThread runs a
 * DownloadToastTask on a new thread, which may call startDownload. That call blocks, shows a
 * status-bar notification while FileUtils.downloadFile runs, then installs or launches the result.
 * handler carries work from background threads back to the thread that built the view.
 */
package cn.ralrinor.android.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.ralrinor.android.AdSpotActivity;
import cn.ralrinor.android.model.AdInfo;
import cn.ralrinor.android.util.DownloadPathUtils;
import cn.ralrinor.android.util.DownloadStatusUtils;
import cn.ralrinor.android.util.FileUtils;
import cn.ralrinor.android.util.NetworkUtils;
import cn.ralrinor.android.util.StringRes;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadDialogView extends RelativeLayout {
    private RelativeLayout container = null;
    private Button downloadButton = null;
    AdInfo adInfo = null;
    String url = null;
    String extension = null;
    String adTitle = null;
    String fileBaseName = null;
    String fileName = null;
    File targetFile = null;
    Context context = null;
    private NotificationManager notificationManager = null;
    /**
     * Shared by all instances: getAndAdd(10) hands out 2, then 12, then 22, and because it is
     * atomic no two threads receive the same id.
     */
    private static final AtomicInteger nextNotificationId = new AtomicInteger(2);
    private String mediaState = null;
    /**
     * Built without a Looper argument, so it posts to the thread that constructs this view.
     */
    Handler handler = null;

    public DownloadDialogView(Context context, AdInfo adInfo, String url) {
        super(context);

        this.context = context;
        handler = new Handler();
        this.adInfo = adInfo;
        this.url = url;
        // Read once here, so setupView decides on this snapshot of the storage state.
        this.mediaState = Environment.getExternalStorageState();
        // The URL's last '.' must come after its last '/', or one of these substring calls throws.
        // For a URL ending in /files/game.apk, extension is .apk with the dot kept, fileBaseName
        // is game and fileName is game.apk.
        this.extension = url.substring(url.lastIndexOf("."), url.length());
        this.adTitle = adInfo.getTitle();
        this.fileBaseName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
        this.fileName = this.fileBaseName + this.extension;
        this.targetFile = DownloadPathUtils.getFile(context, fileName);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.setupView();
    }

    private void setupView() {
        if (Environment.MEDIA_MOUNTED.equals(mediaState)) {
            this.container = new RelativeLayout(this.context);
            LayoutParams layParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            this.container.setBackgroundColor(Color.BLACK);
            // An alpha of 100 out of 255 makes the black about 39% opaque, so what lies beneath
            // stays visible.
            this.container.getBackground().setAlpha(100);
            this.container.setOnClickListener(new ContainerClickListener(this));
            this.addView(container, layParams);
            this.downloadButton = new Button(context);
            LayoutParams layParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layParams2.bottomMargin = 3;
            layParams2.topMargin = 3;
            layParams2.rightMargin = 5;
            layParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.downloadButton.getBackground().setAlpha(200);
            this.downloadButton.setMinWidth(100);
            container.addView(downloadButton, layParams2);
            if (!targetFile.exists()) {
                this.downloadButton.setText(StringRes.get("freedow"));
                this.downloadButton.setOnClickListener(new FreeDownloadClickListener(this));
            } else if (targetFile.exists()) {
                this.downloadButton.setText(StringRes.get("download_again")); // download_again
                this.downloadButton.setOnClickListener(new DownloadAgainClickListener(this));
            }
            // addView kept this same params object, so setting its height here makes the attached
            // button 50 pixels tall instead of WRAP_CONTENT.
            LayoutParams params = (LayoutParams) downloadButton.getLayoutParams();
            params.height = 50;
        } else {
            Toast.makeText(context, StringRes.get("downloading"), Toast.LENGTH_SHORT).show();
        }
    }

    private void showNotification(int icon, String tickerText, String contentTitle, String contentText, int notificationId) {
        Notification notification = new Notification(icon, tickerText, System.currentTimeMillis());
        Intent intent = new Intent(getContext(), AdSpotActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 对这个操作的行为描述,作为Intent的filter的第一个参数,
        // 调用者通过指定这个操作描述为action,去决定接受什么样的Filter,
        intent.setAction("DOWNLOADMNG");
        // Request code 0 and flags 0 with an equal Intent each time, so every call gets back the
        // same PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(getContext(), 0, intent, 0);
        notification.setLatestEventInfo(getContext(), contentTitle, contentText, contentIntent);
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Blocks for the whole download; DownloadToastTask calls it on the thread that
     * startDownloadThread starts. Status 2 is reported before downloading and status 4 only on
     * success. The notification title joins title and subtitle with no separator, so Free and Game
     * give FreeGame.
     */
    final void startDownload(Context context, AdInfo adInfo, String title, String subtitle, String url, String imgUrl, String action) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            DownloadStatusUtils.reportStatus(context, adInfo, 2);
            // each download takes its own id, even when two start at once
            int notificationId = nextNotificationId.getAndAdd(10);
            showNotification(android.R.drawable.stat_sys_download, // 在状态栏显示的通知图标资源
                    StringRes.get("downloading"), // 通知提示信息
                    title + subtitle, // 通知标题
                    url,// 通知内容
                    notificationId);
            // downloadFile below is given only the URL; this resolved file is the one read for a
            // package name afterwards.
            File file = DownloadPathUtils.resolveFile(context, url, DownloadPathUtils.getFile(context, imgUrl), action);
            boolean fileDownloaded = FileUtils.downloadFile(context, url);
            // done or failed, the download is over
            notificationManager.cancel(notificationId);
            if (fileDownloaded == true) {
                DownloadStatusUtils.reportStatus(context, adInfo, 4);
                // A file with no package name is installed. The name is then read again, so the
                // launch check below sees the file as it is after installFile returns.
                if (FileUtils.readPackageName(context, file) == null || FileUtils.readPackageName(context, file).length() == 0) {
                    FileUtils.installFile(context, file, adInfo);
                }
                if (FileUtils.readPackageName(context, file) != null && FileUtils.readPackageName(context, file).length() != 0) {
                    FileUtils.launchPackage(context, FileUtils.readPackageName(context, file));
                }
            }
        } else {
            handler.post(new NoNetworkRunnable(this, context));
        }
        // Reached on every path (success, failure or no network), so the button can be pressed
        // again.
        downloadButton.setClickable(true);
    }

    final void startDownloadThread(Context context, File file, AdInfo adInfo,
            String title, String subtitle, String url,
            String imgUrl, String action) {
        new Thread(new DownloadToastTask(this, file, context, url, adInfo, title, subtitle, imgUrl, action)).start();
    }
}
