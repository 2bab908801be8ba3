/*
 * Holds the store package name, the store links and the interstitial ad unit id used by the
 * wallpaper preview and the ad loader.
 */
package com.sytetor.game.appads;

public interface AppConstant {
	
	public static final String APP_PKGNAME = "com.sytetor.wallpaper.rosegarden";
	
	public static final String APP_MARKET_LINK = "market://details?id=com.sytetor.wallpaper.rosegarden";
	
	public static final String APP_MARKET_DIGG = "market://details?id=com.sytetor.game.popstar2017";
	
	public static final String FULL_ADS_ID = "YOUR_AD_UNIT_ID";

}
