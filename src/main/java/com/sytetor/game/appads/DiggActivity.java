/*
 * Promo activity whose whole content view is one button; tapping it opens the promoted app's
 * market link with ACTION_VIEW and then closes the promo.
 */
package com.sytetor.game.appads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sytetor.rainwallpaper.R;

/**
 * Promo screen: its button opens the promoted app
 */
public class DiggActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button getApp = new Button(this);
		getApp.setText(R.string.text_digg);
		getApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.APP_MARKET_DIGG)));
				// Closing right after the market intent is sent keeps the promo off the back
				// stack.
				finish();
			}
		});
		setContentView(getApp);
	}
}
