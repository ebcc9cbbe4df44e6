package cn.ralrinor.android.download;

import android.view.View;

// a tap on the dialog's button
abstract class DownloadClickListener implements View.OnClickListener {
    final DownloadDialogView owner;

    DownloadClickListener(DownloadDialogView owner) {
        this.owner = owner;
    }
}
