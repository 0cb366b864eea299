/*
 * Shows a full-width sheet anchored to the bottom of the screen with a transparent window
 * background. onCreate reads a title and links from the starting intent. Tapping the image records
 * an analytics screen label and opens the link from the "ebay" extra in a viewing app, then closes
 * the sheet. The close button finishes with a slide-down animation.
 */
package com.obvaria;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.obvaria.cons.Cons;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

public class BuyDialog extends Activity {

	ImageView ebay;
	Button close;
	/**
	 * Filled from the "kixify", "ebay" and "title" intent extras in onCreate, and null otherwise.
	 */
	String kixifyS, ebayS, title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Android requires requestWindowFeature to run before setContentView, so these steps must
		// stay in this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setGravity(Gravity.BOTTOM);
		setContentView(R.layout.buydialog);
		// Sizing the window after its content is set makes the sheet span the screen width and fit
		// its content's height.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

		/* Layout Objects */
		ebay = (ImageView) findViewById(R.id.ebay);
		close = (Button) findViewById(R.id.close);

		// All three extras are read only when "kixify" is present, so a caller must include it for
		// the link and title to be set.
		if (getIntent().hasExtra("kixify")) {
			kixifyS = getIntent().getStringExtra("kixify");
			ebayS = getIntent().getStringExtra("ebay");
			title = getIntent().getStringExtra("title");
		}

		ebay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Any exception from tracking or launching is caught here, and because finish is
				// then skipped, the sheet stays open.
				try {
					EasyTracker.getInstance(BuyDialog.this).activityStart(
							BuyDialog.this);
					GoogleAnalytics ga = GoogleAnalytics
							.getInstance(BuyDialog.this);
					Tracker tracker = ga
							.getTracker(Cons.googleAnalyticsTrackerid);
					tracker.set("&cd", "eBay  :" + title);
					Intent browserIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(ebayS));
					startActivity(browserIntent);
					finish();

				} catch (Exception e) {
				}

			}
		});

		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
				// Called after finish so that the slide-down pair replaces the default exit
				// animation.
				overridePendingTransition(R.anim.push_down_in,
						R.anim.push_down_out);
			}
		});

	}

	public boolean checkImageType(String picturePath) {

		// Takes the text after the last dot, so "a.b.PNG" gives "PNG" and returns true; with no
		// dot the whole path is compared.
		String ext = picturePath.substring(picturePath.lastIndexOf(".") + 1);
		if (ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("jpg")
				|| ext.equalsIgnoreCase("png")) {
			return true;
		}

		return false;
	}

	@Override
	public void onBackPressed() {
		// Back closes with the default animation, not the slide-down one used by the close button.
		super.onBackPressed();
	}

}
