package standin;

import android.app.Activity;
import android.content.SharedPreferences;

import com.fentenix.pay.event.EventTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example of the pay SDK's event tracking, used as the pay SDK would use it: checks the send limit,
 * sets the app and channel, records two events and uploads them; the web stand-in prints the JSON
 * it received. Run by its main.
 */
@RunWith(RobolectricTestRunner.class)
public class EventExample {
	public static void main(String[] args) {
		Device.run(EventExample.class);
	}

	@Test
	public void run() throws Exception {
		Servers.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EventTracker.checkSendLimit(activity);
		EventTracker tracker = EventTracker.getInstance(activity);
		tracker.setAppId("welvalin");
		tracker.setChannelId("example");
		tracker.recordEvent(1);
		tracker.saveEvent(2, "paid");
		tracker.uploadEvents();

		// after the upload the tracker keeps only how many times it sent
		SharedPreferences prefs = activity.getSharedPreferences("event_flag_35", 0);
		for (int i = 0; i < 200 && prefs.getString("event_send_times", null) == null; i++)
			Thread.sleep(50);
		System.out.println("sent: " + prefs.getString("event_send_times", null) + " time(s)");
	}
}
