/*
 * A Runnable that shows a short toast saying the network is unavailable. Of its constructor
 * arguments, only the context is kept.
 */
package cn.ralrinor.android.download;

import android.content.Context;
import android.widget.Toast;

// tells the user there is no network
class NoNetworkRunnable implements Runnable {
    private final Context context;

    NoNetworkRunnable(DownloadDialogView owner, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
