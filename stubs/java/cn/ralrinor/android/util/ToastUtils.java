// Stands in for the ad SDK: toasts, from any thread.
package cn.ralrinor.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
	public static void show(Context context, String text) {
		new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
	}
}
