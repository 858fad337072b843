// Stand-in for the Unity engine's activity: a plain Activity that hands itself to plug-ins.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		// This only sets the field; Unity's activity also creates and starts the player.
		UnityPlayer.currentActivity = this;
	}
}
