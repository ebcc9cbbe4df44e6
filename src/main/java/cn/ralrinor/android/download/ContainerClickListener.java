package cn.ralrinor.android.download;

import android.view.View;
import android.view.ViewGroup;

// a tap on the dim background closes the dialog
class ContainerClickListener implements View.OnClickListener {
    private final DownloadDialogView owner;

    ContainerClickListener(DownloadDialogView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) owner.getParent()).removeView(owner);
    }
}
