package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.example.welvalin.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Stand-in for the device: runs the game under Robolectric on a landscape 960x640 screen on Wi-Fi,
 * with the line number 13800138000, against the stand-in servers, and takes its input from standard input, one line at a time:
 * "x y" taps the game's screen at that pixel (origin top-left), "wait N" runs N seconds of frames,
 * "pause" and "resume" pass to the activity in front, "yes" and "no" press the shown dialog's
 * buttons, "click NAME" clicks the view with that id in the activity in front, "back" finishes it.
 * After each line it prints the screen the game shows and each activity the game started, which it
 * then runs in front.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {
	private ArrayList<ActivityController<? extends Activity>> activities = new ArrayList<ActivityController<? extends Activity>>();
	private ArrayList<Integer> requestCodes = new ArrayList<Integer>();
	private MainActivity game;

	public static void main(String[] args) {
		run(Device.class);
	}

	// Runs the class's test under Robolectric with the stand-ins' settings, prints a failure and exits
	static void run(Class<?> c) {
		System.setProperty("jdk.net.hosts.file", "stubs/hosts");
		System.setProperty("server.host", "127.0.0.1");
		System.setProperty("billing.host", "127.0.0.1");
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = new JUnitCore().run(c);
		if (!result.wasSuccessful())
			System.out.println(result.getFailures().get(0).getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		ActivityController<MainActivity> main = launch(true);
		game = main.get();
		activities.add(main);
		requestCodes.add(-1);
		report();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String[] w = line.trim().split("\\s+");
			System.out.println("> " + line);
			Activity front = front().get();
			if (w[0].equals("wait")) {
				frames(Double.parseDouble(w[1]));
			} else if (w[0].equals("pause")) {
				front().pause();
			} else if (w[0].equals("resume")) {
				front().resume();
			} else if (w[0].equals("yes") || w[0].equals("no")) {
				AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
				dialog.getButton(w[0].equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			} else if (w[0].equals("click")) {
				front.findViewById(front.getResources().getIdentifier(w[1], "id", front.getPackageName())).performClick();
			} else if (w[0].equals("back")) {
				front.finish();
			} else if (w.length == 2) {
				long t = SystemClock.uptimeMillis();
				MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, Float.parseFloat(w[0]), Float.parseFloat(w[1]), 0);
				game.getWindow().getDecorView().dispatchTouchEvent(e);
			}
			frames(0.2);
			report();
		}
	}

	private ActivityController<? extends Activity> front() {
		return activities.get(activities.size() - 1);
	}

	/**
	 * Starts the stand-in servers and the game as user 13800138000, on Wi-Fi or on the mobile
	 * network.
	 */
	public static ActivityController<MainActivity> launch(boolean wifi) throws Exception {
		Servers.start();
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800138000");
		if (wifi)
			shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
					ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
							ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Runs the frames and the background threads for that many seconds. */
	public static void frames(double seconds) throws InterruptedException {
		for (int i = 0; i < seconds * 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	// Prints the game's screen, runs each activity the game started in front, and hands the result
	// of each finished one back to the one that started it.
	private void report() {
		System.out.println("screen: " + ((Game) game.getApplicationListener()).getScreen().getClass().getSimpleName());
		for (boolean changed = true; changed;) {
			changed = false;
			for (int i = activities.size() - 1; i > 0; i--) {
				Activity a = activities.get(i).get();
				if (a.isFinishing()) {
					System.out.println("finished: " + a.getClass().getSimpleName());
					if (requestCodes.get(i) >= 0)
						shadowOf(activities.get(i - 1).get()).receiveResult(a.getIntent(),
								shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
					activities.remove(i).pause().stop().destroy();
					requestCodes.remove(i);
					changed = true;
				}
			}
			for (ActivityController<? extends Activity> c : new ArrayList<ActivityController<? extends Activity>>(activities)) {
				IntentForResult started;
				while ((started = shadowOf(c.get()).getNextStartedActivityForResult()) != null) {
					Intent intent = started.intent;
					System.out.println("started: " + (intent.getComponent() != null
							? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getData()));
					if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(game.getPackageName()))
						continue;
					try {
						Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
						activities.add(Robolectric.buildActivity(cls, intent).setup());
						requestCodes.add(started.requestCode);
						changed = true;
					} catch (ClassNotFoundException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
		System.out.println("front: " + front().get().getClass().getSimpleName());
	}
}
