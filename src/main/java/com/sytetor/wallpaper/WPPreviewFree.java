/*
 * Shows the free wallpaper preview, which opens a loading screen, requests interstitial ads and
 * offers buttons for store pages and for setting the live wallpaper. Tapping set wallpaper shows a
 * loaded interstitial once and sets showAds. When the ad closes and the activity resumes, onResume
 * moves on to onSetWallpaperNext. That method opens the system live wallpaper picker, and the
 * activity finishes when the picker returns. Every startActivity call here goes through the
 * override, which turns a missing handler into a toast.
 */
package com.sytetor.wallpaper;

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
import com.sytetor.wallpaper.rosegarden.R;

public class WPPreviewFree extends Activity {

    /**
     * The activity's own interstitial, separate from the static one in AdsLoad; only this one is
     * checked and shown here.
     */
    private InterstitialAd interstitial;

    /**
     * True once the interstitial has been shown, so the next resume or tap goes to the wallpaper
     * chooser.
     */
    private boolean showAds = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_free);

        // One request serves both interstitials, with the emulator and the listed device marked as
        // test devices.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AppConstant.FULL_ADS_ID);
        interstitial.loadAd(adRequest);

        ImageView imgBanner = findViewById(R.id.bannerView);
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner opens the store page in APP_MARKET_DIGG, and a missing store app ends
                // in the toast from the startActivity override.
                String mark = AppConstant.APP_MARKET_DIGG;
                Intent promoApp = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(mark));
                startActivity(promoApp);

            }
        });

        // The Loading activity is started during creation, on top of this preview.
        Intent loadingIMG = new Intent(this, Loading.class);
        startActivity(loadingIMG);

        // Load Full Ads
        AdsLoad adsLoad = new AdsLoad(this);
        // Loads the shared AdsLoad interstitial with the same request and sets its loadCal flag.
        adsLoad.loadFullAds(adRequest);
    }

    public void onStart() {
        super.onStart();

    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();

        // Returning after the interstitial: go on to the wallpaper chooser
        if (showAds) {
            onSetWallpaperNext();
            // Cleared so that a later resume does not reopen the chooser.
            showAds = false;
        }

    }

    public void onStop() {
        super.onStop();
        System.gc();
    }

    @Override
    public void onBackPressed() {
        // Back opens DiggActivity before the default back handling finishes this preview.
        Intent digApp = new Intent(this, DiggActivity.class);
        startActivity(digApp);
        super.onBackPressed();

    }

    public void onDestroy() {
        super.onDestroy();
        System.gc();
        finish();
    }

    public void onMarketSytetor(View v) {
        // Opens a store search by publisher, and falls back to the same toast when no store app is
        // present.
        String mark = "market://search?q=pub:Example+Studio";
        Intent market_sytetor = new Intent(Intent.ACTION_VIEW,
                Uri.parse(mark));
        startActivity(market_sytetor);
    }

    @Override
    public void startActivity(Intent intent) {
        // No market app: a toast, not a crash.
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No market app found !", Toast.LENGTH_LONG).show();
        }
    }

    public void displayInterstitial() {
        // Repeats the caller's isLoaded check, so calling this with no ad ready does nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void onSetWallpaper(View v) {

        // With no ad loaded, the first tap goes straight to the chooser.
        if (!showAds && interstitial.isLoaded()) {
            displayInterstitial();
            // Set after show(), so the onResume that follows when the ad closes continues to the
            // chooser.
            showAds = true;
        } else {
            onSetWallpaperNext();
        }

    }

    @SuppressLint("InlinedApi")
    public void onSetWallpaperNext() {
        Intent intent = new Intent();
        final int sdk = Build.VERSION.SDK_INT;
        // From API 16, the change-live-wallpaper action opens this app's WPService directly. For
        // example, the component is the APP_PKGNAME package with class
        // com.sytetor.wallpaper.WPService. Older versions get the generic picker and a toast
        // instead.
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            String pkg = AppConstant.APP_PKGNAME;
            String cls = WPService.class.getCanonicalName();
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(pkg, cls));

        } else {
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

            Toast toast = Toast.makeText(this, R.string.text_show_free,
                    Toast.LENGTH_LONG);
            toast.show();
        }

        try {
            // Request code 0 is never checked, because onActivityResult finishes this activity
            // whatever the result.
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please find another way to choose live wallpaper !",
                    Toast.LENGTH_LONG).show();
        }

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    public void onVoteAppFree(View v) {
        // Opens the store page of the package named in APP_PKGNAME.
        String mark = AppConstant.APP_MARKET_LINK;
        Intent vote_free = new Intent(Intent.ACTION_VIEW,
                Uri.parse(mark));
        startActivity(vote_free);
    }
}
