package com.sytetor.game.appads;

/**
 * Constant path and link for apps Rain
 */
public interface AppConstant {
	
	String APP_MARKET_LINK = "market://details?id=com.sytetor.rainwallpaper";
 	
	/**
	 * Package half of the live wallpaper ComponentName, so it must match WPService's package.
	 */
	String APP_PKGNAME = "com.sytetor.rainwallpaper";
	
	String APP_MARKET_DIGG = "market://details?id=com.sytetor.game.popstar2017";
	
}
