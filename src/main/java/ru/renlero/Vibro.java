/*
 * Wraps the system vibrator for an activity, looking up the service when hasVibrator or vibrate is
 * first called. vibrate emits a 100 ms pulse only when a vibrator is reported present. Any
 * exception during the presence check makes it report false.
 */
package ru.renlero;

import android.content.Context;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayerActivity;

public class Vibro {

	public UnityPlayerActivity activity;
	private Vibrator vibrator;
	private boolean isInited = false;

	public Vibro(UnityPlayerActivity activity) {

		this.activity = activity;
	}

	private void initIfNeed() {
		if (!isInited) {
			vibrator = (Vibrator) activity
					.getSystemService(Context.VIBRATOR_SERVICE);
		}
	}

	public boolean hasVibrator() {
		boolean b = false;
		initIfNeed();
		try {
			b = vibrator != null && vibrator.hasVibrator();
		} catch (Exception e) {
		}
		return b;
	}

	public void vibrate() {
		this.initIfNeed();
		if (this.hasVibrator()) {
			vibrator.vibrate(100);
		}

	}

}
