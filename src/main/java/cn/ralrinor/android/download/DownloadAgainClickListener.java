package cn.ralrinor.android.download;

import android.view.View;

// the file is there already: download again (or install it)
class DownloadAgainClickListener extends DownloadClickListener {

    DownloadAgainClickListener(DownloadDialogView owner) {
        super(owner);
    }

    @Override
    public void onClick(View v) {
        owner.startDownloadThread(owner.context, owner.targetFile, owner.adInfo,
                owner.adTitle, "", owner.url, "", null);
    }
}
