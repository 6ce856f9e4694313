/*
 * Keeps one app-wide interstitial ad in static fields, plus a flag recording that a load was
 * requested. The constructor must run first, because loadFullAds and getFullAds use the static ad,
 * which stays null until then.
 */
package com.sytetor.rainwallpaper;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsLoad {
	
	public final static String FULL_ADS_ID = "ca-app-pub-0000000000000000/0000000000";
	public static InterstitialAd interstitial;
	public static boolean loadCal = false;
	
	public AdsLoad(Context in){

		interstitial = new InterstitialAd(in.getApplicationContext());
		interstitial.setAdUnitId(FULL_ADS_ID);
	}
	
	public static void loadFullAds (AdRequest adRequest) {
		interstitial.loadAd(adRequest);
		// The flag is set once the request is issued, whether or not the ad later loads.
		loadCal = true;
	}
	
	public static InterstitialAd getFullAds () {
		return interstitial;
	}
	
	public static void setLoadCal () {
		loadCal = true;
	}
	
	public static void resetLoadCal () {
		loadCal = false;
	}
	
	public static boolean getLoadCal () {
		return loadCal;
	}
}
