// Stand-in for Google Mobile Ads (served by no registry here): never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Always false here; the real ad reports true once loadAd succeeds.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
