/*
 * Shows a spinner for two seconds, then shows the pending full-screen ad if there is one, and
 * closes itself either way.
 */
package com.sytetor.rainwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

/**
 * Loading screen, then the full AD when loaded
 */
public class Loading extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ProgressBar(this));
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The ad shows only when a load was requested and has finished; clearing the flag
				// afterwards keeps a later Loading screen from showing it again.
				if (AdsLoad.getLoadCal() && AdsLoad.getFullAds().isLoaded()) {
					AdsLoad.getFullAds().show();
					AdsLoad.resetLoadCal();
				}
				finish();
			}
		}, 2000);
	}
}
