/*
 * Stand-in for Google Analytics v3's Tracker: keeps the fields set on it and, instead of
 * sending a hit to Google, logs it (tag "GAV3") with those fields, "&cd" (the screen name) among them.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {

	private final Map<String, String> fields = new TreeMap<String, String>();

	Tracker(String trackingId) {
		fields.put("&tid", trackingId);
	}

	public synchronized void set(String key, String value) {
		fields.put(key, value);
	}

	public synchronized void send(Map<String, String> params) {
		Map<String, String> hit = new TreeMap<String, String>(fields);
		hit.putAll(params);
		Log.i("GAV3", "hit " + hit);
	}
}
