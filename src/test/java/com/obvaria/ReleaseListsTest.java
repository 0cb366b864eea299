package com.obvaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obvaria.cons.Cons;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReleaseListsTest extends StartedApp {

	/**
	 * The URL the app posts for a page, as logged under the tag URL.
	 */
	private String url(int page, String eventType) {
		return Cons.globalurl + "datesList?ads=1&page=" + page + "&event_type="
				+ eventType;
	}

	/** A finger put down at the list's top and lifted lower by the distance. */
	private void pull(float distance) {
		// All three events share one down time. The finger starts at x 50, y 10, near the list's
		// top, and lifts at y 10 plus the distance.
		long time = SystemClock.uptimeMillis();
		upcoming.dispatchTouchEvent(MotionEvent.obtain(time, time,
				MotionEvent.ACTION_DOWN, 50, 10, 0));
		upcoming.dispatchTouchEvent(MotionEvent.obtain(time, time + 100,
				MotionEvent.ACTION_MOVE, 50, 10 + distance, 0));
		upcoming.dispatchTouchEvent(MotionEvent.obtain(time, time + 200,
				MotionEvent.ACTION_UP, 50, 10 + distance, 0));
	}

	private boolean headerShown() {
		// Position 0 of the adapter is the header row. Its first child is the part that a pull
		// reveals.
		View header = upcoming.getAdapter().getView(0, null, upcoming);
		return ((ViewGroup) header).getChildAt(0).getVisibility() == View.VISIBLE;
	}

	@Test
	public void upcomingTabShowsReleasesAndHidesAdDates() {
		ViewPager pager = (ViewPager) app.activity.findViewById(R.id.pager);
		assertEquals("Upcoming", pager.getAdapter().getPageTitle(0));
		assertEquals("Past", pager.getAdapter().getPageTitle(1));
		assertEquals(url(1, "upcoming"), AppRun.logged("URL").get(0));
		// An ad sits beside the Dec 20 release. Its date and price are hidden, so its tile shows
		// only the title.
		assertEquals("Air Jordan 11 Retro Gamma Blue, Dec 20,2026, $220 | KOF Holiday Guide",
				AppRun.row(upcoming, 0));
		assertTrue(AppRun.logged("GAV3").get(0).contains("&cd=Release Tab Upcoming"));
	}

	@Test
	public void scrollingAsksForPagesUntilDataNotFound() throws Exception {
		// the first page's rows all fit on the screen: the second page came at once
		assertEquals(Arrays.asList(url(1, "upcoming"), url(2, "upcoming")),
				AppRun.logged("URL"));
		assertEquals("Puma Suede Classic Black, Feb 14,2027, $75 | Release Alerts",
				AppRun.row(upcoming, 5));

		// Selecting the last row draws it, and that asks for page 3.
		upcoming.setSelection(upcoming.getCount() - 1);
		app.settle();
		assertEquals(url(3, "upcoming"), AppRun.logged("URL").get(2));
		// Page 3 answered Data Not Found, so there are still six rows: two pages of six items at
		// two per row.
		assertEquals(6, UpcomingFragment.listShoes.size());

		// after Data Not Found, drawing the rows asks for nothing more
		upcoming.setSelection(0);
		app.settle();
		upcoming.setSelection(upcoming.getCount() - 1);
		app.settle();
		// Still three posts, because after Data Not Found no page is asked for again.
		assertEquals(3, AppRun.logged("URL").size());

		// opened again in the same process, the app pages from the start
		stop();
		app = new AppRun(LocalDate.of(2026, 12, 11));
		// The log is not cleared between runs. Entries 0 to 2 are the first run's pages 1 to 3,
		// entry 3 is page 1 again, and entry 4 is page 2.
		assertEquals(url(2, "upcoming"), AppRun.logged("URL").get(4));
	}

	@Test
	public void pullingDownFromTheTopRefreshesTheList() throws Exception {
		pull(10); // not past the header
		upcoming.setSelection(3);
		app.settle();
		pull(300); // the list is not at its top
		app.settle();
		// Neither the short pull nor the pull away from the top reloaded, so page 1 was asked for
		// only once.
		assertEquals(1, Collections.frequency(AppRun.logged("URL"), url(1, "upcoming")));

		upcoming.scrollListBy(-5000); // back to the top, as a finger scrolls
		app.settle();
		pull(300);
		assertTrue(headerShown());
		// a look at the Past tab and back while the list reloads
		ViewPager pager = (ViewPager) app.activity.findViewById(R.id.pager);
		pager.setCurrentItem(1);
		pager.setCurrentItem(0);
		app.settle();
		// The header hides once the reload answers, even though the tab was left and shown
		// meanwhile.
		assertTrue(!headerShown());
		// page 1 again, replacing the list, then page 2 for the rows on the screen
		List<String> urls = AppRun.logged("URL");
		// Each page was asked for twice, at the start and on refresh. Six rows rather than twelve
		// shows the refresh replaced the list instead of appending.
		assertEquals(2, Collections.frequency(urls, url(1, "upcoming")));
		assertEquals(2, Collections.frequency(urls, url(2, "upcoming")));
		assertEquals(6, UpcomingFragment.listShoes.size());
		assertEquals("Air Jordan 11 Retro Gamma Blue, Dec 20,2026, $220 | KOF Holiday Guide",
				AppRun.row(upcoming, 0));
	}

	@Test
	public void pastTabLoadsWhenShown() throws Exception {
		ViewPager pager = (ViewPager) app.activity.findViewById(R.id.pager);
		pager.setCurrentItem(1);
		// back and forth again while the tab loads: one load, one loading row
		pager.setCurrentItem(0);
		pager.setCurrentItem(1);
		ListView past = ((PastFragment) app.tab(1)).listViewShoesListPast;
		// Showing the tab twice still adds only one loading footer.
		assertEquals(1, past.getFooterViewsCount());
		app.settle();
		// Index 2, because the Upcoming tab's two posts come first.
		assertEquals(url(1, "past"), AppRun.logged("URL").get(2));
		assertEquals("Air Jordan 1 High Chicago, Nov 21,2026, $180 | adidas Samba OG White, Nov 14,2026, $100",
				AppRun.row(past, 2));
		// Index 1, because the Upcoming tab's screen view was the first hit.
		assertTrue(AppRun.logged("GAV3").get(1).contains("&cd=Release Tab Past"));
	}

	@Test
	public void aPageOfAnOddCountShowsItsLastReleaseAlone() throws Exception {
		stop();
		// a day later than Air Jordan 11: each tab's second page holds five
		app = new AppRun(LocalDate.of(2026, 12, 21));
		// The list taken in @Before belongs to the stopped run, so it is taken again.
		upcoming = ((UpcomingFragment) app.tab(0)).listViewShoesList;
		((ViewPager) app.activity.findViewById(R.id.pager)).setCurrentItem(1);
		app.settle();
		for (ListView list : Arrays.asList(upcoming,
				((PastFragment) app.tab(1)).listViewShoesListPast)) {
			// Six items plus five make eleven, so rows 0 to 4 are full and row 5 holds one
			// release.
			View row = AppRun.rowView(list, 5);
			assertEquals("Release Alerts",
					((TextView) row.findViewById(R.id.itemtitle)).getText().toString());
			// INVISIBLE, not GONE, so the missing tile keeps its space in the row.
			assertEquals(View.INVISIBLE,
					row.findViewById(R.id.relativeLayout2).getVisibility());
			assertEquals(View.VISIBLE, AppRun.rowView(list, 4)
					.findViewById(R.id.relativeLayout2).getVisibility());
		}
	}

	@Test
	public void pullingWithNoConnectionShowsToast() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) app.activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the pull shows the toast and posts nothing.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		pull(300);
		assertEquals(Cons.no_internet, ShadowToast.getTextOfLatestToast());
		assertTrue(!headerShown());
		// Only the two posts from the start: the pull added none.
		assertEquals(2, AppRun.logged("URL").size());
	}
}
