/*
 * A Robolectric test of the download dialog. The first dialog offers a free download, and a tap
 * downloads the file from the local servers and asks to install it. A second dialog for the same
 * file offers to download again, and a tap on its background removes it from its parent.
 */
package cn.ralrinor.android.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.ralrinor.android.model.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDialogViewTest {
    static final String URL = "http://www.appsite.example/download/baoweihaha.apk";

    @Test
    public void downloadsOnTapThenOffersAgainAndCloses() throws Exception {
        standin.Servers.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        DownloadDialogView dialog = new DownloadDialogView(app, new AdInfo("保卫哈哈"), URL);
        assertEquals("免费下载", button(dialog).getText().toString());

        button(dialog).performClick();
        Intent started = null;
        // Polls up to 200 times at 50 ms each, about 10 s in all. The main looper is idled each
        // time, so work posted to it runs before the check for a started activity.
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no install asked for", started);
        assertEquals("application/vnd.android.package-archive", started.getType());
        assertEquals(dialog.targetFile.getPath(), started.getData().getPath());

        // Uses the same ad and URL, so the target file now exists and the button text changes.
        DownloadDialogView again = new DownloadDialogView(app, new AdInfo("保卫哈哈"), URL);
        assertEquals("重新下载", button(again).getText().toString());

        FrameLayout parent = new FrameLayout(app);
        // The dialog needs a parent because the close listener removes it through getParent().
        parent.addView(again);
        ((ViewGroup) again.getChildAt(0)).performClick();
        assertNull(again.getParent());
    }

    private static Button button(DownloadDialogView dialog) {
        return (Button) ((ViewGroup) dialog.getChildAt(0)).getChildAt(0);
    }
}
