/*
 * Static shared values: a base API address, two user-facing error messages and an analytics
 * tracker id.
 */
package com.obvaria.cons;

public class Cons {
	
	public static String globalurl = "http://app.releases.example/kofapp/index-release.php/api/release/";
	public static String no_internet = "You need an internet connection to use this feature.";
	public static String unknown_error = "Something went wrong, please try again.";
	public static String googleAnalyticsTrackerid="YOUR_TRACKER_ID";

}
