/*
 * Handles the first-download tap by running a PrepareDownloadTask on a new thread. The click
 * returns at once and the network work stays off the UI thread.
 */
package cn.ralrinor.android.download;

import android.view.View;

// first download: prepares and downloads in the background
class FreeDownloadClickListener extends DownloadClickListener {

    FreeDownloadClickListener(DownloadDialogView owner) {
        super(owner);
    }

    @Override
    public void onClick(View v) {
        new Thread(new PrepareDownloadTask(this, owner.targetFile, owner.context, owner.url,
                owner.adInfo, owner.adTitle, "", "", null)).start();
    }
}
