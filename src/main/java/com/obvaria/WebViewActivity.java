/*
 * Shows one web page in an embedded WebView, below a title bar with a back button. The URL comes
 * from the "link" extra and the optional title from the "title" extra, and a progress bar replaces
 * the page while each page loads.
 */
package com.obvaria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WebViewActivity extends Activity {

	WebView webViewSocialMedia;
	ProgressBar dialog;
	String link, title;
	ImageButton btnBack;

	TextView txtTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internalbrowse);

		link = getIntent().getStringExtra("link");

		initWidgets();

		if (getIntent().hasExtra("title")) {
			title = getIntent().getStringExtra("title");
			txtTitle.setText(title);
		}

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Called after initWidgets, so the client that toggles the progress bar is already
		// installed for this first load.
		webViewSocialMedia.loadUrl(link);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWidgets() {
		txtTitle = (TextView) findViewById(R.id.txtTitleReleases);

		btnBack = (ImageButton) findViewById(R.id.btnBack);
		webViewSocialMedia = (WebView) findViewById(R.id.webView1);
		dialog = (ProgressBar) findViewById(R.id.progressBar1);

		webViewSocialMedia.getSettings().setJavaScriptEnabled(true);
		webViewSocialMedia.getSettings()
				.setJavaScriptCanOpenWindowsAutomatically(true);

		webViewSocialMedia.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// The page stays hidden from the start of each load until onPageFinished shows it
				// again.
				webViewSocialMedia.setVisibility(View.GONE);
				dialog.setVisibility(View.VISIBLE);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loading the URL here keeps every link the user follows
				// inside this WebView.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				webViewSocialMedia.setVisibility(View.VISIBLE);
				dialog.setVisibility(View.GONE);
			}
		});
	}
}
