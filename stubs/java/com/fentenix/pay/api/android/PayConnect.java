// Stands in for the pay SDK: its entry point; nothing to set up here.
package com.fentenix.pay.api.android;

import android.content.Context;

public class PayConnect {
	public static PayConnect getInstance(Context context) {
		return new PayConnect();
	}

	public void init(String appId) {
	}
}
