/*
 * Schedules reminder notifications: startAlarm sets a wake-up alarm whose broadcast carries a
 * title and text, and onReceive turns that broadcast into a notification that reopens
 * RenleroActivity with the same action.
 */
package ru.renlero;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

public class AlarmReceiver extends BroadcastReceiver {
	private static final String CHANNEL="renlero";
	private static final int FLAGS=PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE;

	public static void startAlarm(String title,String text,String action, int secondFromNow){
		Context context=UnityPlayer.currentActivity;
		// Made while the game is in front, so that Android can ask to allow notifications.
		context.getSystemService(NotificationManager.class).createNotificationChannel(
				new NotificationChannel(CHANNEL, "Renlero", NotificationManager.IMPORTANCE_DEFAULT));
		// The action identifies each reminder: extras are ignored when intents are matched, so a
		// repeated action gives the same PendingIntent and set replaces its earlier alarm.
		Intent intent=new Intent(action, null, context, AlarmReceiver.class).putExtra("title", title).putExtra("text", text);
		// The long multiply avoids int overflow, so 120 seconds gives now plus 120000 ms.
		context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis()+secondFromNow*1000L, PendingIntent.getBroadcast(context, 0, intent, FLAGS));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent open=new Intent(intent.getAction(), null, context, RenleroActivity.class);
		// The notification id comes from the action, so a new reminder with the same action
		// replaces the one already shown.
		context.getSystemService(NotificationManager.class).notify(intent.getAction().hashCode(),
				new Notification.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle(intent.getStringExtra("title")).setContentText(intent.getStringExtra("text"))
				.setContentIntent(PendingIntent.getActivity(context, 0, open, FLAGS)).setAutoCancel(true).build());
	}
}
