// Stands in for the pay SDK: builds the request string key=value&...
package com.fentenix.pay.api.android;

import android.content.Context;

public class PayRequest {
	private final StringBuilder params = new StringBuilder();

	public PayRequest(Context context) {
	}

	public void addParam(String key, Object value) {
		if (params.length() > 0) {
			params.append('&');
		}
		params.append(key).append('=').append(value);
	}

	@Override
	public String toString() {
		return params.toString();
	}
}
