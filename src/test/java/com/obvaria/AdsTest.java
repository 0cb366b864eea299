/*
 * Robolectric tests that tapping ad tiles in the Upcoming list starts the right screen and logs an
 * analytics hit naming the ad. tap clicks a tile in a row and returns the intent the app asked to
 * start, and lastScreen reads the newest GAV3 log entry. One ad opens WebViewActivity with its
 * title and page and closes on back. The others start an ACTION_VIEW intent for their link.
 */
package com.obvaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends StartedApp {

	private Intent tap(int row, int tile) {
		AppRun.rowView(upcoming, row).findViewById(tile).performClick();
		return AppRun.nextStarted();
	}

	private static String lastScreen() {
		List<String> hits = AppRun.logged("GAV3");
		// The newest entry is the hit the tap just sent, because the tab's own screen hit was
		// logged earlier.
		return hits.get(hits.size() - 1);
	}

	@Test
	public void inAppAdOpensTheWebView() {
		Intent intent = tap(0, R.id.relativeLayout2);
		assertTrue(lastScreen().contains("&cd=RT Ads: KOF Holiday Guide"));
		assertEquals(WebViewActivity.class.getName(),
				intent.getComponent().getClassName());

		// The activity is built from the tap's own intent, so the title and loaded URL checked
		// below come from what the tap handed on.
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
				intent).setup().get();
		assertEquals("KOF Holiday Guide", ((TextView) web
				.findViewById(R.id.txtTitleReleases)).getText().toString());
		assertEquals("https://kof.example/holiday-guide",
				shadowOf((WebView) web.findViewById(R.id.webView1))
						.getLastLoadedUrl());
		web.findViewById(R.id.btnBack).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void externalAdsOpenTheBrowser() {
		Intent intent = tap(2, R.id.relativeLayout1);
		assertTrue(lastScreen().contains("&cd=RT Ads: KOF Store"));
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://store.example/kof", intent.getDataString());

		// its kof_link is no web address: the kxf_link opens instead
		intent = tap(1, R.id.relativeLayout1);
		assertTrue(lastScreen().contains("&cd=RT Ads: Kixify Marketplace"));
		assertEquals("https://kxf.example/marketplace", intent.getDataString());
	}
}
