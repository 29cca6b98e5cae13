/*
 * Checks the game activity against the stubbed Waps SDK. Each test sets the Robolectric clock,
 * builds the activity, sends ad tags through showAdStatic, drains the main looper and compares the
 * Waps log lines or views with what is expected. The activity keeps its banner in a static field,
 * so launch resets it before each build.
 */
package com.oblavel.zhaohuluhuapiao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.waps.extend.AppWall;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ZhaoHuluHuaPiaoTest {
	/**
	 * Lies well after the 2014/08/02 start date, so ads are on.
	 */
	private static final String TODAY = "2026-12-16T12:00:00Z";

	private ActivityController<ZhaoHuluHuaPiao> launch(String now) {
		SystemClock.setCurrentTimeMillis(Instant.parse(now).toEpochMilli());
		// Cleared so that a null after setup shows this launch added no banner, which the
		// start-date test relies on.
		ZhaoHuluHuaPiao.adBannerLayout = null;
		return Robolectric.buildActivity(ZhaoHuluHuaPiao.class).setup();
	}

	private void show(int... tags) {
		for(int tag : tags){
			ZhaoHuluHuaPiao.showAdStatic(tag);
		}
		// Runs the work the tags left on the main looper, so their log lines and view changes
		// exist before any assertion.
		ShadowLooper.idleMainLooper();
	}

	// What the ad service was asked to do, in order.
	private List<String> ads() {
		return ShadowLog.getLogsForTag("Waps").stream().map(item -> item.msg).toList();
	}

	@Test
	public void launchRegistersAndAddsTheBanner() {
		ZhaoHuluHuaPiao app = launch(TODAY).get();
		assertEquals("com.oblavel.zhaohuluhuapiao", app.getPackageName());
		ViewGroup content = app.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(content, ZhaoHuluHuaPiao.adBannerLayout.getParent());
		ViewGroup adLayout = (ViewGroup) ZhaoHuluHuaPiao.adBannerLayout.getChildAt(0);
		assertEquals("AD", ((TextView) adLayout.getChildAt(0)).getText().toString());
		assertEquals("registered YOUR_WAPS_APP_ID on WAPS", ads().get(0));
	}

	@Test
	public void eachTagReachesItsAdScreen() {
		ZhaoHuluHuaPiao app = launch(TODAY).get();
		ShadowLog.clear();
		// Tags 6 and 7 are left out because they change points; thirteen tags give ten log lines,
		// and the AppWall start is checked apart.
		show(0, 1, 2, 3, 4, 5, 8, 9, 10, 11, 12, 13, -1);
		assertEquals(Arrays.asList("showOffers", "showPopAd", "showAppOffers", "showGameOffers",
				"showAdDetail", "showMore", "showMore YOUR_WAPS_TARGET_APP_ID",
				"showBrowser http://www.baidu.com", "showFeedback", "QuitPopAd.show"), ads());
		assertEquals(AppWall.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pointsAreAwardedSpentAndFetchedOnResume() {
		ActivityController<ZhaoHuluHuaPiao> app = launch(TODAY);
		ShadowLog.clear();
		show(7, 6);
		app.pause().resume();
		// Tag 7 awards 10 and tag 6 spends them, leaving 0; the resume then asks for the total.
		assertEquals(Arrays.asList("awardPoints 10: 10 points", "spendPoints 10: 0 points", "getPoints: 0 points"), ads());
	}

	@Test
	public void bannerHidesAndShows() {
		launch(TODAY);
		ZhaoHuluHuaPiao.hideAD();
		ShadowLooper.idleMainLooper();
		assertEquals(View.INVISIBLE, ZhaoHuluHuaPiao.adBannerLayout.getVisibility());
		ZhaoHuluHuaPiao.showAD();
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, ZhaoHuluHuaPiao.adBannerLayout.getVisibility());
	}

	@Test
	public void adsStartOnTheGmt8DayOf20140802() {
		// 15:00 UTC is 23:00 on 2014/08/01 in GMT+8, a day before ads start.
		launch("2014-08-01T15:00:00Z");
		show(1);
		assertNull(ZhaoHuluHuaPiao.adBannerLayout);
		assertFalse(ads().contains("showPopAd"));
		// 2014/08/02 01:00 in GMT+8
		launch("2014-08-01T17:00:00Z");
		show(1);
		assertNotNull(ZhaoHuluHuaPiao.adBannerLayout);
		assertTrue(ads().contains("showPopAd"));
	}
}
