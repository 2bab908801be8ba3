/*
 * Inflates the digg layout and, when its click handler runs, opens the market page in
 * AppConstant.APP_MARKET_DIGG through an ACTION_VIEW intent, falling back to a toast when nothing
 * can open it.
 */
package com.sytetor.game.appads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.sytetor.wallpaper.rosegarden.R;

public class DiggActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digg);
    }

    /**
     * Public with a single View argument so a layout can bind it as a click handler; the tests
     * reach it by clicking R.id.openDigg.
     */
    public void onOpenDigg(View v) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.APP_MARKET_DIGG)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No market app found !", Toast.LENGTH_LONG).show();
        }
    }
}
