/*
 * Writes debug messages to logcat under the EventTracker tag.
 */
package com.fentenix.pay.event;

import android.util.Log;

final class EventLogger {
	static void log(String message) {
		Log.d("EventTracker", message);
	}
}
