/*
 * Checks under Robolectric that the tracker uploads saved events, keeps them in the
 * "event_flag_35" preferences when an upload made with a null app id is refused, and adds nothing
 * once the stored send count is past the limit. Each upload is started and then awaited by joining
 * every live EventUploader thread. Standard output is captured meanwhile so the JSON printed in
 * this JVM can be matched.
 */
package com.fentenix.pay.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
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
		SharedPreferences prefs = activity.getSharedPreferences("event_flag_35", 0);
		EventTracker.checkSendLimit(activity);
		EventTracker tracker = EventTracker.getInstance(activity);
		tracker.setAppId("welvalin");
		tracker.saveEvent(7, "dressed");

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Restored in the finally block so a failed upload cannot leave the rest of the run with
		// output swallowed.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			upload(tracker);
		} finally {
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		assertTrue(text, text.matches("(?s).*event: \\{.*\"content\":\"dressed\".*"));
		// After the successful upload only the send-count key is left, so the saved "dressed"
		// event was removed.
		assertEquals(Set.of(EventTracker.sendTimesKey), prefs.getAll().keySet());

		// a refused upload keeps its events for the next one
		tracker.setAppId(null);
		tracker.saveEvent(8, "again");
		upload(tracker);
		assertTrue(prefs.getAll().containsValue("8_again"));
		// The refused upload leaves the count at "1", the value the first upload wrote.
		assertEquals("1", prefs.getString(EventTracker.sendTimesKey, null));

		// past the limit nothing more is kept
		prefs.edit().putString(EventTracker.sendTimesKey, "5").commit();
		// Called again so the tracker reads the "5" just written; recordEvent(9) afterwards must
		// add no key.
		EventTracker.checkSendLimit(activity);
		Set<String> kept = new HashSet<>(prefs.getAll().keySet());
		tracker.recordEvent(9);
		assertEquals(kept, prefs.getAll().keySet());
	}

	// Starts the upload and waits for it
	private static void upload(EventTracker tracker) throws InterruptedException {
		tracker.uploadEvents();
		// uploadEvents returns before the upload ends, so each uploader thread is joined, for at
		// most 10 s each.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof EventUploader) {
				t.join(10000);
			}
		}
	}
}
