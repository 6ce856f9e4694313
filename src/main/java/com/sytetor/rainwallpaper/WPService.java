/*
 * Live wallpaper animating 80 falling rain drops. Visibility changes start or stop a handler loop
 * that redraws every 40 ms, and positions are stored as fractions of the surface so they fit any
 * canvas size.
 */
package com.sytetor.rainwallpaper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;

/**
 * The Rain Effect live wallpaper
 */
public class WPService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new RainEngine();
	}

	/** Draws frame after frame while visible (destroying hides it first) **/
	class RainEngine extends Engine implements Runnable {

		private final Handler handler = new Handler();
		private final Paint paint = new Paint();
		private final float[] dropX = new float[80], dropY = new float[80];
		private boolean visible;

		RainEngine() {
			paint.setColor(0xFFA0C8FF);
			for (int i = 0; i < dropX.length; i++) {
				dropX[i] = (float) Math.random();
				dropY[i] = (float) Math.random();
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			run();
		}

		@Override
		public void run() {
			// Removing any pending post first keeps at most one loop alive, since visibility
			// changes call run directly.
			handler.removeCallbacks(this);
			if (visible) {
				Canvas canvas = getSurfaceHolder().lockCanvas();
				// lockCanvas gives null when the surface isn't ready; that frame is skipped but
				// the loop still reschedules.
				if (canvas != null) {
					drawRain(canvas);
					getSurfaceHolder().unlockCanvasAndPost(canvas);
				}
				handler.postDelayed(this, 40);
			}
		}

		/** Drops over a dark sky, each falling and coming back on top **/
		void drawRain(Canvas canvas) {
			canvas.drawColor(0xFF101820);
			float width = canvas.getWidth(), height = canvas.getHeight();
			for (int i = 0; i < dropX.length; i++) {
				float x = dropX[i] * width, y = dropY[i] * height;
				canvas.drawLine(x, y, x, y + height / 30, paint);
				// Each frame falls 2% of the height, so a drop crosses in 50 frames (2 s); % 1
				// wraps 0.99 + 0.02 to about 0.01 at the top.
				dropY[i] = (dropY[i] + 0.02f) % 1;
			}
		}
	}
}
