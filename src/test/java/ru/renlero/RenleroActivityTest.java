/*
 * Robolectric tests that drive a freshly set-up RenleroActivity through logging, vibration,
 * sharing, the store link, purchase and network checks, toasts and reminders. Each test reads its
 * results back from shadows of the system services, and each test method builds its own activity.
 */
package ru.renlero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.widget.Toast;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class RenleroActivityTest {
	private final RenleroActivity a=Robolectric.buildActivity(RenleroActivity.class).setup().get();
	private static final String STORE="market://details?id=ru.renlero";

	@Test public void startAndVibrate() {
		assertEquals("START Boom", ShadowLog.getLogsForTag("Renlero").get(0).msg);
		a.vibro.vibrate();
		assertEquals(100, shadowOf(a.getSystemService(Vibrator.class)).getMilliseconds());
	}

	@Test public void shareAndStorePage() {
		a.tellToFriends("120");
		// Sharing starts a chooser, so the share text sits in the intent wrapped as its
		// EXTRA_INTENT, and the score is expected with a space on each side.
		assertTrue(shadowOf(a).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains(" 120 "));
		a.openMarketApplication(STORE);
		assertEquals(STORE, shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test public void versionPurchaseNetworkToast() throws Exception {
		assertEquals(3, a.getVersionCode());
		assertFalse(a.verifyPurchase("{}", "signature"));
		assertTrue(a.isNetworkConnected());
		// The toast is requested off the main thread, so it appears only once the main looper is
		// idled; joining first makes sure the request has been posted.
		Thread thread=new Thread(() -> a.makeToast("Hi", true));
		thread.start();
		thread.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Hi", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test public void withoutVibratorNetworkOrApp() {
		ShadowVibrator vibrator=shadowOf(a.getSystemService(Vibrator.class));
		vibrator.setHasVibrator(false);
		a.vibro.vibrate();
		assertFalse(a.vibro.hasVibrator());
		assertEquals(0, vibrator.getMilliseconds());
		shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(a.isNetworkConnected());
		// With activity checking on, intents that nothing resolves fail, as the market link does
		// here, so no started activity is recorded.
		shadowOf(a.getApplication()).checkActivities(true);
		a.openMarketApplication(STORE);
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test public void reminders() throws Exception {
		long now=System.currentTimeMillis();
		// The second call reuses action one and replaces the 10-second alarm, so only two alarms
		// remain.
		a.startAlarm("Old", "Old", "one", 10);
		a.startAlarm("One", "Text one", "one", 60);
		a.startAlarm("Two", "Text two", "two", 120);
		List<ScheduledAlarm> alarms=shadowOf(a.getSystemService(AlarmManager.class)).getScheduledAlarms();
		assertEquals(2, alarms.size());
		// The second alarm should fire 120000 ms after now, with 1000 ms allowed for time spent
		// scheduling.
		assertEquals(120000, alarms.get(1).triggerAtTime-now, 1000);
		for (ScheduledAlarm alarm : alarms) {
			// Sending each broadcast and then idling the looper runs onReceive for both alarms.
			alarm.operation.send();
		}
		shadowOf(Looper.getMainLooper()).idle();
		Set<String> shown=new HashSet<>();
		for (Notification n : shadowOf(a.getSystemService(NotificationManager.class)).getAllNotifications()) {
			Intent open=shadowOf(n.contentIntent).getSavedIntent();
			// Joins the target class, action, title and text into one key per notification, so the
			// set compares them regardless of order.
			shown.add(open.getComponent().getShortClassName()+open.getAction()+n.extras.get("android.title")+n.extras.get("android.text"));
		}
		assertEquals(Set.of(".RenleroActivityoneOneText one", ".RenleroActivitytwoTwoText two"), shown);
	}
}
