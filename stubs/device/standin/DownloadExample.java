package standin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import cn.ralrinor.android.download.DownloadDialogView;
import cn.ralrinor.android.model.AdInfo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Example of the ad SDK's download dialog, shown in an activity as the ad SDK's activity would show
 * it, for an apk that the web stand-in serves: prints the button's text, taps it, lets the download
 * run, prints the saved file and the install the dialog asked for; then builds the dialog again,
 * prints what it offers now, and taps the dim background, which closes it. Run by its main.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadExample {
	public static void main(String[] args) {
		Device.run(DownloadExample.class);
	}

	@Test
	public void run() throws Exception {
		Servers.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String url = "http://www.appsite.example/download/baoweihaha.apk";
		DownloadDialogView dialog = new DownloadDialogView(activity, new AdInfo("保卫哈哈"), url);
		activity.setContentView(dialog);
		System.out.println("button: " + button(dialog).getText());

		button(dialog).performClick();
		Intent install = null;
		for (int i = 0; i < 200 && install == null; i++) {
			Device.frames(0.05);
			install = shadowOf(activity).getNextStartedActivity();
		}
		assertNotNull("no install asked for", install);
		File saved = new File(install.getData().getPath());
		System.out.println("saved: " + saved + " (" + saved.length() + " bytes)");
		System.out.println("install: " + install.getAction() + " " + install.getData() + " " + install.getType());

		DownloadDialogView again = new DownloadDialogView(activity, new AdInfo("保卫哈哈"), url);
		activity.setContentView(again);
		System.out.println("button: " + button(again).getText());
		again.getChildAt(0).performClick();
		System.out.println("closed: " + (again.getParent() == null));
	}

	private static Button button(DownloadDialogView dialog) {
		return (Button) ((ViewGroup) dialog.getChildAt(0)).getChildAt(0);
	}
}
