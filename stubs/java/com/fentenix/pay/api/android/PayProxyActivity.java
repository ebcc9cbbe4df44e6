// Stands in for the pay SDK's billing screen: it always answers unpaid.
package com.fentenix.pay.api.android;

import android.app.Activity;
import android.os.Bundle;

public class PayProxyActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
