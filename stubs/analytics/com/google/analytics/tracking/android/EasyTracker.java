/*
 * Stand-in for Google Analytics v3's EasyTracker (libGoogleAnalyticsServices), which no
 * registry here serves. Only the members the app calls. The real one reads analytics.xml,
 * which the app does not ship, so it tracks no screen by itself: start and stop do nothing.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static final EasyTracker instance = new EasyTracker();

	public static EasyTracker getInstance(Context context) {
		return instance;
	}

	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
