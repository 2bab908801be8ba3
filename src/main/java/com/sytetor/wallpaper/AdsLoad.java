/*
 * Keeps one interstitial ad and a load flag in static fields, so every caller shares them; the
 * constructor must run before loadFullAds or getFullAds touch the ad.
 */
package com.sytetor.wallpaper;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sytetor.game.appads.AppConstant;

public class AdsLoad {
    public static InterstitialAd interstitial;
    public static boolean loadCal = false;

    public AdsLoad(Context context) {
        // Built from the application context, and each new AdsLoad replaces the ad that all
        // callers see.
        interstitial = new InterstitialAd(context.getApplicationContext());
        interstitial.setAdUnitId(AppConstant.FULL_ADS_ID);
    }

    public static void loadFullAds(AdRequest adRequest) {
        interstitial.loadAd(adRequest);
        // loadCal records that a load was requested, not that it finished.
        loadCal = true;
    }

    public static InterstitialAd getFullAds() {
        return interstitial;
    }

    public static void setLoadCal() {
        loadCal = true;
    }

    public static void resetLoadCal() {
        loadCal = false;
    }

    public static boolean getLoadCal() {
        return loadCal;
    }
}
