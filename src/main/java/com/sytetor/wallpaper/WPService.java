/*
 * Live wallpaper service whose engine stretches the rosegarden drawable over the whole surface
 * each time the surface changes size or format; nothing else redraws it.
 */
package com.sytetor.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.sytetor.wallpaper.rosegarden.R;

public class WPService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            // Decoded once when the engine is created and reused for every redraw of that engine.
            private final Bitmap picture = BitmapFactory.decodeResource(getResources(),
                    R.drawable.rosegarden);

            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Canvas canvas = holder.lockCanvas();
                // lockCanvas can return null while the surface is not ready; that pass then draws
                // nothing and posts nothing.
                if (canvas != null) {
                    // A null source rect takes the whole bitmap and scales it to width by height,
                    // 40 by 30 in the test, without keeping the aspect ratio.
                    canvas.drawBitmap(picture, null, new Rect(0, 0, width, height), null);
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        };
    }
}
