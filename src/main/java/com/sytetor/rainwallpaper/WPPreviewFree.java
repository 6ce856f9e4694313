/*
 * Shows the free preview screen. It loads an interstitial ad when created, shows that ad on the
 * first tap of the set button, and then sends the user to the system live wallpaper picker. The
 * showAds flag links these steps: the first onSetWallpaper call shows the ad and sets the flag,
 * and the next resume or tap opens the picker. Any result from the picker closes the screen, and
 * Back opens DiggActivity instead.
 */
package com.sytetor.rainwallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sytetor.game.appads.AppConstant;
import com.sytetor.game.appads.DiggActivity;

/**
 * This class will show and display Live wallpaper
 */
public class WPPreviewFree extends Activity {
	
	private InterstitialAd interstitial;
	/**
	 * This is true after the ad step; onResume reads it so that coming back from the ad leads on
	 * to the picker.
	 */
	private boolean showAds = false;
  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview_free);
		
		//Create ADS
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("TEST_DEVICE_ID")
		.build();
		// This instance, separate from the shared one in AdsLoad, is the one displayInterstitial
		// shows, and both use the same unit and request.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AdsLoad.FULL_ADS_ID);
		interstitial.loadAd(adRequest);
		
		//Promo App
        ImageView imgBanner = findViewById(R.id.bannerView);
        imgBanner.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		Intent promoApp = 
        				new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.APP_MARKET_DIGG));
        	      startActivity(promoApp);
        	}
        });
        
        //Loading screen & Full AD
        Intent loadingScreen = new Intent(WPPreviewFree.this, Loading.class);
        // The Loading screen is started on top of this one as soon as it is created.
        startActivity(loadingScreen);
        // This creates the shared ad before loadFullAds, which needs it.
        new AdsLoad(this);
        AdsLoad.loadFullAds(adRequest);
		
	}//End oncreate
	
	@Override
	public void onStart() {
		super.onStart(); 	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (showAds) { 			
			onSetWallpaperNext();
			// The flag is cleared so a later resume does not reopen the picker.
			showAds = false;
		}
	}
	
	@Override
	public void onStop() {
		super.onStop(); 
		System.gc();
	}
	
    @Override
    public void onBackPressed() {
		// Back opens DiggActivity and closes this screen.
		Intent digApp = new Intent (WPPreviewFree.this, DiggActivity.class);
		startActivity(digApp);
    	finish();
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
		finish();
	}
	
	/** Star button for Apps **/
	public void onMarketSytetor(View view) { 
		 Intent marketSytetor =
		 new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:SyteTor+Group")); 
		 startActivity(marketSytetor); 
	}

	/** This will display the Full AD**/
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
			}
		}
	
	/** This will changes wallpaper to the liveWallpaper place Rain Effect **/
	public void onSetWallpaper(View view) {
		  if (!showAds) {  
			  displayInterstitial();
			  // If the ad had not loaded, nothing is shown but the flag is still set, so the next
			  // tap opens the picker.
			  showAds = true;
		  }else {
			  onSetWallpaperNext();
		  }
	  }
	
	@SuppressLint("InlinedApi")
	public void onSetWallpaperNext() {
	      Intent intent = new Intent();
	      // From Jelly Bean on, the picker opens directly on this app's WPService; older systems
	      // get the general chooser plus a text_show_free toast.
	      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	      intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	      String pkg = AppConstant.APP_PKGNAME;
	      String cls = WPService.class.getCanonicalName();
	      intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(pkg,cls));
	      }else {
	      intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	      Toast toast = Toast.makeText(this, R.string.text_show_free, Toast.LENGTH_LONG);
	      toast.show();
	      }
	      try {
	      startActivityForResult(intent, 0);
	      }catch(ActivityNotFoundException activityNotFoundException){
	      Toast.makeText(this,"Please find another way to choose live wallpaper !", Toast.LENGTH_LONG).show();
	      }
	 }
	
	  @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Any result from the picker, including a cancel, closes this screen.
		finish();
	}
	 
	/** Opens this app's market page for rating **/
	public void onVoteAppFree(View view) { 
		 Intent voteApp = 
		 new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.APP_MARKET_LINK)); 
		 startActivity(voteApp); 
	}
    
} // End Class
