/*
 * Robolectric tests that build the free preview activity and drive it by clicking the children of
 * the banner's parent layout, then check the intents it starts, the ad state in AdsLoad, the
 * Loading and promo screens, and the pixels the rain engine draws.
 */
package com.sytetor.rainwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import com.sytetor.game.appads.*;

@RunWith(RobolectricTestRunner.class)
public class RainWallpaperTest {

	private final ActivityController<WPPreviewFree> preview = Robolectric.buildActivity(WPPreviewFree.class).setup();
	private final WPPreviewFree activity = preview.get();
	private final ShadowActivity shadow = shadowOf(activity);
	/**
	 * Taken at once: the first activity the preview starts, reused later to launch Loading.
	 */
	private final Intent loading = shadow.getNextStartedActivity();

	/** Clicks the banner (0), set (1), rate (2) or more apps (3) **/
	private Intent tap(int place) {
		((ViewGroup) activity.findViewById(R.id.bannerView).getParent()).getChildAt(place).performClick();
		// Pops the next queued start, so null means the click launched nothing.
		return shadow.getNextStartedActivity();
	}

	@Test
	public void launchStartsLoadingAndRequestsFullAd() {
		assertEquals(Loading.class.getName(), loading.getComponent().getClassName());
		assertTrue(AdsLoad.getLoadCal() && AdsLoad.getFullAds().isLoaded());
	}

	@Test
	public void setWallpaperOpensPickerAfterAdOrOnNextTap() {
		assertNull(tap(1));
		// The picker intent only appears once the activity is paused and resumed.
		preview.pause().resume();
		Intent picker = shadow.getNextStartedActivity();
		assertEquals(new ComponentName(AppConstant.APP_PKGNAME, WPService.class.getName()),
				picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		tap(1);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, tap(1).getAction());
		// From here startActivity throws ActivityNotFoundException for intents nothing resolves,
		// so the next tap reaches the toast path.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(1);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please find"));
		// Result code 0 is RESULT_CANCELED, delivered to the request that started the picker.
		shadow.receiveResult(picker, 0, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerAndButtonsOpenTheMarket() {
		assertEquals(AppConstant.APP_MARKET_DIGG, tap(0).getDataString());
		assertEquals(AppConstant.APP_MARKET_LINK, tap(2).getDataString());
		assertEquals("market://search?q=pub:SyteTor+Group", tap(3).getDataString());
	}

	@Test
	public void backShowsPromoThatOpensPromotedApp() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		DiggActivity digg = Robolectric.buildActivity(DiggActivity.class, shadow.getNextStartedActivity()).setup().get();
		((ViewGroup) digg.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(AppConstant.APP_MARKET_DIGG, shadowOf(digg).getNextStartedActivity().getDataString());
		assertTrue(digg.isFinishing());
	}

	@Test
	public void loadingShowsRequestedFullAdOnceThenCloses() {
		for (boolean requested : new boolean[] {true, false}) {
			Activity screen = Robolectric.buildActivity(Loading.class, loading).setup().get();
			// Runs the 2000 ms delayed task at once instead of waiting.
			shadowMainLooper().runToEndOfTasks();
			assertTrue(screen.isFinishing());
			// The first pass shows and uses up the ad; loadAd then reloads it, and with the flag
			// cleared the second pass leaves it loaded.
			assertEquals(!requested, AdsLoad.getFullAds().isLoaded());
			assertFalse(AdsLoad.getLoadCal());
			AdsLoad.getFullAds().loadAd(null);
		}
	}

	/**
	 * Native graphics mode makes Canvas calls write real pixels into the bitmap.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void wallpaperDrawsFallingRainWhileVisible() {
		WPService.RainEngine engine = (WPService.RainEngine) Robolectric.setupService(WPService.class).onCreateEngine();
		Bitmap frame = Bitmap.createBitmap(60, 300, Bitmap.Config.ARGB_8888);
		engine.drawRain(new Canvas(frame));
		int rain = 0;
		for (int i = 0; i < 18000; i++) {
			rain += frame.getPixel(i % 60, i / 60) != 0xFF101820 ? 1 : 0;
		}
		// 80 drops of 300 / 30 = 10 px each cover roughly 800 of the 18000 pixels, well under
		// half.
		assertTrue(rain > 0 && rain < 9000);
		Bitmap first = frame.copy(Bitmap.Config.ARGB_8888, false);
		engine.drawRain(new Canvas(frame));
		// The second frame moves each drop down by 0.02 × 300 = 6 px.
		assertFalse(frame.sameAs(first));
		engine.onVisibilityChanged(true);
		// Becoming visible posts the next frame 40 ms ahead; becoming invisible removes it and
		// posts nothing.
		assertFalse(shadowMainLooper().getNextScheduledTaskTime().isZero());
		engine.onVisibilityChanged(false);
		assertTrue(shadowMainLooper().getNextScheduledTaskTime().isZero());
	}
}
