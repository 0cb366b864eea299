package com.obvaria;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs MainActivity as the launcher does, under Robolectric, against the
 * release API stand-in with today's date, and prints what the Upcoming tab shows.
 * Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		AppRun app = new AppRun(LocalDate.now());
		ViewPager pager = (ViewPager) app.activity.findViewById(R.id.pager);
		System.out.println("Tabs: " + pager.getAdapter().getPageTitle(0) + ", "
				+ pager.getAdapter().getPageTitle(1));
		ListView list = (ListView) app.activity
				.findViewById(R.id.listViewShoesList);
		System.out.println(pager.getAdapter().getPageTitle(0) + ":");
		// as the user scrolls down, the list asks for the next pages
		for (int position = 0; position < UpcomingFragment.listShoes.size(); position++) {
			System.out.println("  " + AppRun.row(list, position));
			app.settle();
		}
		// The server keeps its port until it is stopped.
		app.api.stop();
	}
}
