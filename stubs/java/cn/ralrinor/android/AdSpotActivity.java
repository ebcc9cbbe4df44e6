// Stands in for the ad SDK: the download notification's target; it just closes.
package cn.ralrinor.android;

import android.app.Activity;
import android.os.Bundle;

public class AdSpotActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
