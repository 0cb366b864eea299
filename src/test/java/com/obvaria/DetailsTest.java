/*
 * Robolectric tests that a release tile leads to ShoesDetailsActivity showing that release, and
 * that its buy button leads through BuyDialog to a browser intent. open clicks a tile, checks that
 * the started intent names the details screen, and builds that screen from the intent. text reads
 * a TextView's string. StartedApp fixes the day, so the rows and their releases are the same on
 * every run.
 */
package com.obvaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends StartedApp {

	/** Taps a tile and starts the screen that the tap asks for. */
	static Activity open(ListView list, int row, int tile) {
		// rowView offsets the position past the list's header views, and relativeLayout1 or
		// relativeLayout2 picks the row's first or second tile.
		AppRun.rowView(list, row).findViewById(tile).performClick();
		Intent intent = AppRun.nextStarted();
		assertEquals(ShoesDetailsActivity.class.getName(),
				intent.getComponent().getClassName());
		return Robolectric.buildActivity(ShoesDetailsActivity.class, intent)
				.setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void releaseTilesOpenTheirOwnDetails() {
		Activity details = open(upcoming, 0, R.id.relativeLayout1);
		assertEquals("Air Jordan 11 Retro Gamma Blue", text(details, R.id.txtTitle));
		assertEquals("Dec 20,2026", text(details, R.id.txtDate));
		assertEquals("$220", text(details, R.id.txtPrice));
		// ShoesDetailsActivity adds one ImageView per entry in the release's images, so this count
		// is the number of extra images that release carries.
		assertEquals(2, ((LinearLayout) details.findViewById(R.id.layoutImages))
				.getChildCount());

		details = open(upcoming, 1, R.id.relativeLayout2);
		assertEquals("Nike Air Max 1 Patta Waves", text(details, R.id.txtTitle));
		assertEquals("Dec 24,2026", text(details, R.id.txtDate));
		assertEquals("$160", text(details, R.id.txtPrice));

		// the process restarted on the details: the release handed on is gone
		MainActivity.listPass = null;
		// With no intent and the static cleared, onCreate finishes the screen before any view is
		// filled.
		assertTrue(Robolectric.buildActivity(ShoesDetailsActivity.class).setup()
				.get().isFinishing());
	}

	@Test
	public void pastReleaseTileOpensItsDetails() throws Exception {
		((ViewPager) app.activity.findViewById(R.id.pager)).setCurrentItem(1);
		// The Past tab loads only once it is shown, so settle lets its page arrive before its rows
		// are read.
		app.settle();
		Activity details = open(((PastFragment) app.tab(1)).listViewShoesListPast,
				1, R.id.relativeLayout2);
		assertEquals("Nike SB Dunk Low Jarritos", text(details, R.id.txtTitle));
	}

	@Test
	public void buyOpensTheDialogAndItsEbayLink() {
		Activity details = open(upcoming, 1, R.id.relativeLayout2);
		details.findViewById(R.id.btnBuy).performClick();
		Intent buy = AppRun.nextStarted();
		assertEquals(BuyDialog.class.getName(), buy.getComponent().getClassName());
		assertEquals("https://kixify.example/r/4", buy.getStringExtra("kixify"));
		assertEquals("https://ebay.example/r/4", buy.getStringExtra("ebay"));
		assertEquals("Nike Air Max 1 Patta Waves", buy.getStringExtra("title"));

		BuyDialog dialog = Robolectric.buildActivity(BuyDialog.class, buy)
				.setup().get();
		dialog.findViewById(R.id.ebay).performClick();
		Intent browser = AppRun.nextStarted();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://ebay.example/r/4", browser.getDataString());
		// Opening a link also closes the dialog.
		assertTrue(dialog.isFinishing());

		// A new dialog is built from the same intent, because the first one is already finishing.
		dialog = Robolectric.buildActivity(BuyDialog.class, buy).setup().get();
		dialog.findViewById(R.id.close).performClick();
		assertTrue(dialog.isFinishing());
	}
}
