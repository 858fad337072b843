/*
 * Extends the Unity player activity with public helper methods: sharing text, opening a URI,
 * reading the app version code, showing toasts, scheduling alarms through AlarmReceiver, checking
 * connectivity and vibrating through the vibro field. Every method runs on the caller's thread
 * except makeToast, which posts its work to the UI thread.
 */
package ru.renlero;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

public class RenleroActivity extends UnityPlayerActivity {
	private String TAG="Renlero";
	
	/**
	 * Vibro defers its system-service lookup until first use, so constructing it here, before
	 * onCreate, only stores the reference.
	 */
	public Vibro vibro=new Vibro(this);
	
	@Override
	protected void onCreate(Bundle b) {
		
		super.onCreate(b);
		Log.d(TAG, "START Boom");
	}
	
	public void tellToFriends(String text){
		new Help(this, text);
	}
	
	public void openMarketApplication(String appUri){
	    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
	    
	   
	    marketIntent.setData(Uri.parse(appUri));
	    // If no installed app can handle the URI, the exception is caught and the call does
	    // nothing.
	    try {
	    	
	        startActivity(marketIntent);

	    } catch (ActivityNotFoundException e) {
	       
	    }
	}
	
	public int getVersionCode(){
		// Stays 0 when the package lookup throws.
		int v = 0;	
		try {
		    v = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (Exception e) {
		    
		}
		return v;
	}
	
	public boolean verifyPurchase(String signedData, String signature){
		return false;
	}
	
	public void makeToast(final String message, final boolean isLong){
		// A Toast must be shown on the UI thread, so the work is posted there and this method
		// returns before the toast appears.
		this.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	            Toast.makeText(getApplicationContext(), message, isLong?Toast.LENGTH_LONG:Toast.LENGTH_SHORT).show();
	        }
	    });	
			
			
	}
	
	public void startAlarm(String title,String text,String action, int secondFromNow){
		AlarmReceiver.startAlarm(title, text, action, secondFromNow);
	}
	
	
	
	public boolean isNetworkConnected(){
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
	    // Returns false both when there is no active network and when the active one is not
	    // connected.
	    return networkInfo != null && networkInfo.isConnected();
	}
	
	
	
	

}
