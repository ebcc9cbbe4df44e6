package com.fentenix.pay.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

	@Test
	public void uploadsEventsUntilTheSendLimit() throws Exception {
		standin.Servers.start();
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		EventTracker.checkSendLimit(activity);
		EventTracker tracker = EventTracker.getInstance(activity);
		tracker.saveEvent(7, "dressed");

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			tracker.uploadEvents();
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (t instanceof EventUploader) {
					t.join(10000);
				}
			}
		} finally {
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		assertTrue(text, text.matches("(?s).*event: \\{.*\"content\":\"dressed\".*"));

		// past the limit nothing more is kept
		SharedPreferences prefs = activity.getSharedPreferences("event_flag_35", 0);
		prefs.edit().putString(EventTracker.sendTimesKey, "5").commit();
		EventTracker.checkSendLimit(activity);
		tracker.recordEvent(8);
		assertEquals(Set.of(EventTracker.sendTimesKey), prefs.getAll().keySet());
	}
}
