/*
 * A Runnable that shows a short toast with the downloading text from StringRes. Because it is a
 * Runnable, it can be posted to the UI thread from download work.
 */
package cn.ralrinor.android.download;

import android.content.Context;
import android.widget.Toast;

import cn.ralrinor.android.util.StringRes;

// tells the user the file is downloading already
class DownloadingNoticeRunnable implements Runnable {
    private final Context context;

    DownloadingNoticeRunnable(PrepareDownloadTask task, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, StringRes.get("downloading"), Toast.LENGTH_SHORT).show();
    }
}
