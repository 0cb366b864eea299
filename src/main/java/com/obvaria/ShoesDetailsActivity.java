/*
 * Shows the release held in MainActivity.listPass (title, date, price, main image and one extra
 * ImageView per image URL, loaded through AQuery), and its buy button hands the release's kixify,
 * ebay and title strings on to BuyDialog.
 */
package com.obvaria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.POJO.ItemPass;
import com.androidquery.AQuery;

public class ShoesDetailsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoesdetails);

		// The release comes from a static field, not from this screen's intent, so the screen
		// shows whatever that field holds when it is created.
		final ItemPass item = MainActivity.listPass;
		if (item == null) {
			// the process was restarted on this screen: its release went with it
			finish();
			return;
		}
		AQuery aq = new AQuery(this);

		((TextView) findViewById(R.id.txtTitle)).setText(item.title);
		((TextView) findViewById(R.id.txtDate)).setText(item.date);
		((TextView) findViewById(R.id.txtPrice)).setText("$" + item.price);
		aq.id(R.id.imgMain).image(item.master_ipad_image);

		LinearLayout layoutImages = (LinearLayout) findViewById(R.id.layoutImages);
		for (String image : item.images) {
			ImageView imageView = new ImageView(this);
			layoutImages.addView(imageView);
			aq.id(imageView).image(image);
		}

		// The listener reads the final local item, so a later change to MainActivity.listPass does
		// not change what this button sends.
		findViewById(R.id.btnBuy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent buy = new Intent(ShoesDetailsActivity.this,
						BuyDialog.class);
				buy.putExtra("kixify", item.kixify);
				buy.putExtra("ebay", item.ebay);
				buy.putExtra("title", item.title);
				startActivity(buy);
			}
		});
	}
}
