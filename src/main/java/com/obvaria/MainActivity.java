/*
 * Shows a swipeable pager of two pages, an UpcomingFragment first and a PastFragment second, each
 * titled from string resources.
 */
package com.obvaria;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.obvaria.POJO.ItemPass;

public class MainActivity extends FragmentActivity {

	// The release that a list hands on to ShoesDetailsActivity
	public static ItemPass listPass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				// Any position other than 0 gets a PastFragment; getCount limits positions to 0
				// and 1.
				return position == 0 ? new UpcomingFragment()
						: new PastFragment();
			}

			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				// Titles use the same position test as getItem, so each page's label matches its
				// fragment.
				return getString(position == 0 ? R.string.upcoming
						: R.string.past);
			}
		});
	}
}
