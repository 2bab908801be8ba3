/*
 * Robolectric tests that drive the app as a user would: start the launcher activity, build each
 * activity that a started intent names, click views by id and read back the intent each click
 * starts. They cover the splash timing with the shared interstitial, the live wallpaper chooser
 * and its fallback toast, the market links, the back-to-Digg path, and a wallpaper service that is
 * declared and paints its picture.
 */
package com.sytetor.wallpaper;

import static android.app.WallpaperManager.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static com.sytetor.game.appads.AppConstant.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.ServiceInfo;
import android.graphics.*;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import com.sytetor.game.appads.DiggActivity;
import com.sytetor.wallpaper.rosegarden.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume; the intent must name an
     * explicit component, or getComponent() returns null and this throws.
     */
    static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    // Opens the activity that the manifest names for the launcher, as a phone's launcher would.
    Activity launch() throws Exception {
        return open(app.getPackageManager().getLaunchIntentForPackage(APP_PKGNAME));
    }

    /**
     * Removes the started intent it returns, so later calls don't see it again; null once none are
     * left.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return next(activity);
    }

    @Test
    public void launchOpensPreviewLoadingAndSharedInterstitial() throws Exception {
        // Resets the shared ad state first, so the checks below depend on this launch and not on
        // an earlier test.
        AdsLoad.resetLoadCal();
        Activity preview = launch();
        Activity loading = open(next(preview));
        assertTrue(preview instanceof WPPreviewFree && loading instanceof Loading);
        assertTrue(AdsLoad.getLoadCal() && AdsLoad.getFullAds() != null);
        // finish() is posted for 2000 ms: still open after 1900 ms, finishing after 100 ms more.
        ShadowLooper.idleMainLooper(1900, MILLISECONDS);
        assertFalse(loading.isFinishing());
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertTrue(loading.isFinishing());
    }

    @Test
    public void setWallpaperWithNoAdOpensThisWallpaper() throws Exception {
        Activity preview = launch();
        // Consumes the Loading intent that the launch started.
        next(preview);
        Intent chooser = tap(preview, R.id.setWallpaper);
        assertEquals(ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(APP_PKGNAME, WPService.class.getName()),
                chooser.getParcelableExtra(EXTRA_LIVE_WALLPAPER_COMPONENT));
        // From here, starting an intent that no declared activity resolves throws
        // ActivityNotFoundException, so the second tap takes the toast path.
        shadowOf(preview.getApplication()).checkActivities(true);
        tap(preview, R.id.setWallpaper);
        assertEquals("Please find another way to choose live wallpaper !", ShadowToast.getTextOfLatestToast());
        // A cancelled result from the chooser is enough to make the preview finish.
        shadowOf(preview).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void buttonsOpenMarketPagesAndBackOpensDigg() throws Exception {
        Activity preview = launch();
        assertEquals(APP_MARKET_DIGG, tap(preview, R.id.bannerView).getDataString());
        assertEquals(APP_MARKET_LINK, tap(preview, R.id.vote).getDataString());
        assertEquals("market://search?q=pub:Example+Studio", tap(preview, R.id.moreApps).getDataString());
        // Back finishes the preview and starts DiggActivity, which the next line builds from that
        // intent.
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        Activity digg = open(next(preview));
        assertTrue(digg instanceof DiggActivity);
        assertEquals(APP_MARKET_DIGG, tap(digg, R.id.openDigg).getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wallpaperServiceIsBoundAndDrawsPictureOverSurface() {
        // Resolving SERVICE_INTERFACE finds the manifest entry; it must require BIND_WALLPAPER for
        // the system to bind it.
        ServiceInfo info = app.getPackageManager()
                .resolveService(new Intent(WallpaperService.SERVICE_INTERFACE), 0).serviceInfo;
        assertEquals(WPService.class.getName(), info.name);
        assertEquals("android.permission.BIND_WALLPAPER", info.permission);
        // The mocked holder hands out a canvas on this 40 by 30 bitmap, and both corners, (0,0)
        // and (39,29), are compared with the drawable's first pixel.
        Bitmap surface = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        SurfaceHolder holder = mock(SurfaceHolder.class);
        when(holder.lockCanvas()).thenReturn(new Canvas(surface));
        Robolectric.setupService(WPService.class).onCreateEngine().onSurfaceChanged(holder, 0, 40, 30);
        int rose = BitmapFactory.decodeResource(app.getResources(), R.drawable.rosegarden).getPixel(0, 0);
        assertEquals(rose, surface.getPixel(0, 0));
        assertEquals(rose, surface.getPixel(39, 29));
    }
}
