/*
 * Shows past releases as a paged list in which each row holds two tiles, loaded from the server by
 * an HTTP POST per page. Static fields hold the rows, the next page number and the paging flags,
 * and the fragment, its adapter and the background task all share them. A load starts when the tab
 * becomes visible, when the user pulls to refresh (which restarts at page 1 and replaces the
 * list), or when the adapter draws the second-to-last row (which appends the next page). GetList
 * parses JSON off the UI thread into a local list and merges it on the UI thread. Tapping a tile
 * opens a detail screen for a release, or logs and opens a link for an ad.
 */
package com.obvaria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvaria.POJO.ItemPass;
import com.obvaria.POJO.ItemShoes;
import com.obvaria.cons.Cons;
import com.obvaria.pulltorefresh.PullToRefreshListView;
import com.androidquery.AQuery;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PastFragment extends Fragment {
	/**
	 * Stays null until onCreateView runs; setUserVisibleHint checks it so that it does not load
	 * before the list view exists.
	 */
	View rootViewPast;
	PullToRefreshListView listViewShoesListPast;
	/**
	 * True from onPreExecute until onPostExecute. Every load trigger checks it so that only one
	 * request runs at a time.
	 */
	boolean isLoadingPast = false;
	/**
	 * Each entry is one list row holding up to two releases. initWidgets replaces it with a new
	 * list each time the view is created.
	 */
	public static ArrayList<ItemShoes> listShoesPast;
	ShoesListAdapterPast mAdapterPast;
	/**
	 * Read in onPostExecute: true clears the old rows before adding the new ones, false appends.
	 */
	public static boolean isFromPullToRefreshPast = false;
	/**
	 * Set false when the server answers "Data Not Found". After that, scrolling and tab visibility
	 * stop requesting pages until a refresh resets it.
	 */
	public static boolean isMorePageAvailablePast = true;
	/**
	 * The page number sent in the query string. It advances only after a page parses with success
	 * "1".
	 */
	public static int currentEventPagePast = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootViewPast = inflater.inflate(R.layout.fragment_upcoming, container,
				false);

		// Must run before the refresh listener is attached, because it assigns
		// listViewShoesListPast.
		initWidgets();
		listViewShoesListPast
				.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

					/*
					 * If Pull To Refresh triggered its put the Flag "true", so
					 * that new list should be in place of old
					 */
					@Override
					public void onRefresh() {
						// While a load is running, the pull only closes the refresh indicator.
						// Otherwise paging restarts at page 1 in replace mode.
						if (!isLoadingPast) {
							isFromPullToRefreshPast = true;
							isMorePageAvailablePast = true;
							isLoadingPast = false;
							currentEventPagePast = 1;
							GetList();
						} else {
							listViewShoesListPast.onRefreshComplete();
						}
					}
				});

		return rootViewPast;
	}

	public void initWidgets() {
		listViewShoesListPast = (PullToRefreshListView) rootViewPast
				.findViewById(R.id.listViewShoesList);
		mAdapterPast = new ShoesListAdapterPast(getActivity());

		// Created before setAdapter, because the adapter's getCount reads this static list as soon
		// as the list view queries it.
		listShoesPast = new ArrayList<ItemShoes>();
		listViewShoesListPast.setAdapter(mAdapterPast);
		currentEventPagePast = 1;
		isMorePageAvailablePast = true;
	}

	@SuppressLint("SimpleDateFormat")
	private void GetList() {

		// Inflated against the list for its layout parameters but not attached. onPreExecute adds
		// it and onPostExecute removes it.
		final ViewGroup footer = (ViewGroup) getActivity().getLayoutInflater()
				.inflate(R.layout.item_loading, listViewShoesListPast, false);
		// rows stays null unless the server answers success "1", so in every other case
		// onPostExecute leaves the list untouched.
		AsyncTask<Void, Void, Boolean> waitForCompletion = new AsyncTask<Void, Void, Boolean>() {
			// the rows of the page, put in the list on the UI thread
			ArrayList<ItemShoes> rows;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				// Added as a footer that cannot be selected, showing a loading row while the
				// request runs.
				listViewShoesListPast.addFooterView(footer, null, false);
				isLoadingPast = true;

			}

			@Override
			protected Boolean doInBackground(Void... params) {

				try {
					HttpClient httpClient = new DefaultHttpClient();
					// For page 3 this becomes Cons.globalurl +
					// "datesList?ads=1&page=3&event_type=past"; event_type is also sent in the
					// form body, together with an empty "type".
					String url = Cons.globalurl + "datesList?ads=1&page="
							+ currentEventPagePast;
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("type", ""));
					nameValuePairs.add(new BasicNameValuePair("event_type",
							"past"));
					url = url + "&event_type=past";
					final HttpPost httpPost = new HttpPost(url);

					Log.i("URL", url);

					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					HttpResponse httpResponse = httpClient.execute(httpPost);
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(httpResponse.getEntity()
									.getContent(), HTTP.UTF_8));

					// Only the first line of the body is parsed, so the whole JSON reply must
					// arrive on one line. The connection is shut down right after that line is
					// read.
					String line = reader.readLine();
					httpClient.getConnectionManager().shutdown();
					final JSONTokener json = new JSONTokener(line);

					final JSONObject finalResult = new JSONObject(json);
					Log.i("Response", "" + finalResult.toString());
					// Three outcomes: success "1" builds rows; success "0" with "Data Not Found"
					// ends paging; anything else returns true with no rows and no error toast.
					if (finalResult.has("success")) {
						if (finalResult.getString("success").equals("1")) {

							JSONArray arrData = finalResult
									.getJSONArray("data");

							rows = new ArrayList<ItemShoes>();
							// Each list row holds two releases
							for (int i = 0; i < arrData.length(); i += 2) {
								JSONObject obj = arrData.getJSONObject(i);

								ArrayList<String> list = new ArrayList<String>();
								JSONArray arrImages;
								// Collects image URLs in their server order; a release without the
								// key gets an empty list.
								if (obj.has("ipad_images")) {
									arrImages = obj.getJSONArray("ipad_images");
									if (arrImages.length() > 0) {
										for (int j = 0; j < arrImages.length(); j++) {
											list.add(arrImages.getString(j));
										}
									}
								}
								String type = "", kof_link = "", kxf_link = "";
								// Uses the brand of the first "type" entry. An empty array throws,
								// which ends the whole page in the outer catch.
								if (obj.has("type")) {
									type = obj.getJSONArray("type")
											.getJSONObject(0)
											.getString("brand_name");
								}
								if (obj.has("kof_link")) {
									kof_link = obj.getString("kof_link");
								}
								if (obj.has("kxf_link")) {
									kxf_link = obj.getString("kxf_link");
								}
								SimpleDateFormat sdf = new SimpleDateFormat(
										"MM/dd/yyyy");
								// Converts "MM/dd/yyyy" into an abbreviated month name, day and
								// year with no space after the comma. A date that does not parse
								// throws and aborts the page.
								Date date = sdf.parse(obj
										.getString("event_date"));
								SimpleDateFormat formatter = new SimpleDateFormat(
										"LLL dd,yyyy");
								String rdate = formatter.format(date);
								// the last of an odd count fills its row alone
								JSONObject obj1 = i + 1 < arrData.length() ? arrData
										.optJSONObject(i + 1) : obj;
								// optJSONObject gives null for a non-object element, and then
								// neither release of this pair is added.
								if (obj1 != null) {
									ArrayList<String> list1 = new ArrayList<String>();
									JSONArray arrImages1;
									if (obj1.has("ipad_images")) {
										arrImages1 = obj1
												.getJSONArray("ipad_images");
										if (arrImages1.length() > 0) {
											for (int j = 0; j < arrImages1
													.length(); j++) {
												list1.add(arrImages1
														.getString(j));
											}
										}
									}

									String type1 = "", kof_link1 = "", kxf_link1 = "";
									if (obj1.has("type")) {
										type1 = obj1.getJSONArray("type")
												.getJSONObject(0)
												.getString("brand_name");
									}
									if (obj1.has("kof_link")) {
										kof_link1 = obj1.getString("kof_link");
									}
									if (obj1.has("kxf_link")) {
										kxf_link1 = obj1.getString("kxf_link");
									}
									SimpleDateFormat sdf1 = new SimpleDateFormat(
											"MM/dd/yyyy");
									Date date1 = sdf1.parse(obj1
											.getString("event_date"));
									SimpleDateFormat formatter1 = new SimpleDateFormat(
											"LLL dd,yyyy");
									String rdate1 = formatter1.format(date1);

									// The first release fills the plain fields and the second
									// fills the fields ending in 1. Every key read with getString
									// or getInt must be present, or the page aborts. An abort
									// after some rows are built leaves those rows in rows:
									// onPostExecute adds them and still shows the error toast, and
									// the page number does not advance.
									ItemShoes item = new ItemShoes(obj
											.getInt("id"), obj
											.getString("title"), obj
											.getString("style"), obj
											.getString("thumb_ipad_master_image"),
											obj.getString("master_ipad_image"),
											obj.getString("master_image"),
											type,
											obj.getString("description"),
											rdate, obj.getString("price"),
											kof_link, kxf_link, list, obj
													.getString("created_on"),
											obj.getString("updated_on"), obj
													.getString("is_ads"), obj
													.getString("is_external"),
											obj.getString("kixify_buy_link"),
											obj.getString("ebay_buy_link\u200f"),
											obj1.getInt("id"), obj1
													.getString("title"), obj1
													.getString("style"), obj1
													.getString("thumb_ipad_master_image"),
											obj1.getString("master_ipad_image"),
											obj1.getString("master_image"),
											type1,
											obj1.getString("description"),
											rdate1, obj1.getString("price"),
											kof_link1, kxf_link1, list1, obj1
													.getString("created_on"),
											obj1.getString("updated_on"), obj1
													.getString("is_ads"), obj1
													.getString("is_external"),
											obj1.getString("kixify_buy_link"),
											obj1.getString("ebay_buy_link\u200f"));

									// Identity shows that this is the odd-count case, in which
									// obj1 merely repeats obj. Clearing is_ads1 is what getView
									// checks to hide the second tile.
									if (obj1 == obj) {
										item.is_ads1 = ""; // no second release
									}
									rows.add(item);
								}

							}
							// Advancing here, before onPostExecute, means the next scroll trigger
							// asks for the following page.
							currentEventPagePast++;

						} else if (finalResult.getString("success").equals("0")) {
							if (finalResult.getString("error").equals(
									"Data Not Found")) {
								isMorePageAvailablePast = false;
							}
						}
					}
					// True only means no exception occurred, even if no rows came back. The null
					// returned below makes onPostExecute show the error toast.
					return true;

				} catch (ClientProtocolException e) {
					Log.i("Exception", "ClientProtocolException : "
							+ e.getMessage());
				} catch (IOException e) {
					Log.i("Exception", "IOException : " + e.getMessage());
				} catch (Exception e) {
					e.printStackTrace();
					Log.i("Exception", "Http Response : " + e.getMessage());
				}
				return null;

			}

			@Override
			protected void onPostExecute(Boolean result) {
				// Replace mode clears the old rows only when a new batch exists, so a failed
				// refresh keeps the old list on screen.
				if (rows != null) {
					if (isFromPullToRefreshPast) {
						listShoesPast.clear();
					}
					listShoesPast.addAll(rows);
				}
				if (result == null) {
					Toast.makeText(listViewShoesListPast.getContext(),
							Cons.unknown_error, Toast.LENGTH_LONG).show();
				}
				// Runs on success and failure alike: it stops the indicator, releases the loading
				// guard and removes the footer before the adapter redraws.
				listViewShoesListPast.onRefreshComplete();
				isLoadingPast = false;
				listViewShoesListPast.removeFooterView(footer);
				mAdapterPast.notifyDataSetChanged();
			}

		};
		// When offline, the task never runs: isLoadingPast stays false, no footer is added, and
		// only the refresh indicator is closed.
		if (isInternetAvailable()) {
			waitForCompletion.execute();
		} else {
			Toast.makeText(getActivity(), Cons.no_internet, Toast.LENGTH_LONG)
					.show();
			listViewShoesListPast.onRefreshComplete();
		}
	}

	public boolean isInternetAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Requires an active network that reports both connected and available; with no active
		// network the first check gives false.
		return (connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isConnected()
				&& connectivityManager.getActiveNetworkInfo().isAvailable());
	}

	/**
	 * Each list item is one row from listShoesPast, drawn as two tiles; the adapter reads the
	 * static list directly.
	 */
	public class ShoesListAdapterPast extends BaseAdapter {
		private LayoutInflater inflater;

		public ShoesListAdapterPast(Activity context) {
			// The inflater comes from the fragment's activity rather than the constructor
			// argument.
			inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return listShoesPast.size();
		}

		@Override
		public Object getItem(int position) {
			// Callers get null; getView reads rows straight from listShoesPast by position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				// A recycled view is reused as is. The holder below is rebuilt on every call
				// rather than stored on the view.
				view = inflater.inflate(R.layout.item_shoes, null);
			}
			// Load the next page when the list nears its end
			if (isMorePageAvailablePast
					&& position == listShoesPast.size() - 2
					&& !isLoadingPast) {
				// With 10 rows, drawing position 8 starts the next page, in append mode.
				isFromPullToRefreshPast = false;
				GetList();
			}

			// AQuery binds the two thumbnail URLs to the image views, so a recycled row shows this
			// row's images.
			AQuery aq = new AQuery(view);
			final ItemShoes item = listShoesPast.get(position);
			ViewHolder holder = new ViewHolder();

			holder.imgShoePreview = (ImageView) view
					.findViewById(R.id.itemimageview);

			holder.txtTitleShoes = (TextView) view
					.findViewById(R.id.itemtitle);
			holder.txtReleaseDate = (TextView) view.findViewById(R.id.itemdate);

			holder.txtShoesPrice = (TextView) view
					.findViewById(R.id.itemprice);

			// RelativeLayout for first Tile

			holder.relativeLayout1 = (RelativeLayout) view
					.findViewById(R.id.relativeLayout1);

			holder.imgShoePreview1 = (ImageView) view
					.findViewById(R.id.itemimageview1);

			holder.txtTitleShoes1 = (TextView) view
					.findViewById(R.id.itemtitle1);
			holder.txtReleaseDate1 = (TextView) view
					.findViewById(R.id.itemdate1);

			holder.txtShoesPrice1 = (TextView) view
					.findViewById(R.id.itemprice1);

			// RelativeLayout for Second Tile

			holder.relativeLayout2 = (RelativeLayout) view
					.findViewById(R.id.relativeLayout2);

			aq.id(holder.imgShoePreview).image(item.thumb_ipad_master_image);
			aq.id(holder.imgShoePreview1).image(item.thumb_ipad_master_image1);

			holder.txtTitleShoes.setText(item.title);
			// is_ads "0" marks a release, showing its date and a "$"-prefixed price; "1" marks an
			// ad, hiding both while keeping their space.
			if(item.is_ads.equals("0")){
				holder.txtReleaseDate.setVisibility(View.VISIBLE);
				holder.txtShoesPrice.setVisibility(View.VISIBLE);	
				holder.txtReleaseDate.setText(item.event_date);
				holder.txtShoesPrice.setText("$" + item.price);
			}else  if(item.is_ads.equals("1")){
				holder.txtReleaseDate.setVisibility(View.INVISIBLE);
				holder.txtShoesPrice.setVisibility(View.INVISIBLE);
			}

			// a release alone in its row leaves the second tile empty
			holder.relativeLayout2.setVisibility(item.is_ads1.length() > 0 ? View.VISIBLE
					: View.INVISIBLE);
			// For a lone release, title1 holds the first release's title, but its tile has already
			// been hidden.
			holder.txtTitleShoes1.setText(item.title1);
			if(item.is_ads1.equals("0")){
				holder.txtReleaseDate1.setVisibility(View.VISIBLE);
				holder.txtShoesPrice1.setVisibility(View.VISIBLE);
			holder.txtReleaseDate1.setText(item.event_date1);			
			holder.txtShoesPrice1.setText("$" + item.price1);
			}else  if(item.is_ads1.equals("1")){
				holder.txtReleaseDate1.setVisibility(View.INVISIBLE);
				holder.txtShoesPrice1.setVisibility(View.INVISIBLE);
			}

			// For a release, the details travel through the static MainActivity.listPass and not
			// through intent extras, so it must be filled before startActivity.
			holder.relativeLayout1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(item.is_ads.equals("0")){
					MainActivity.listPass = new ItemPass();
					MainActivity.listPass.date = item.event_date;
					MainActivity.listPass.ebay = item.ebay_link;
					MainActivity.listPass.images = item.listImages;
					MainActivity.listPass.kixify = item.kixify_link;
					MainActivity.listPass.price = item.price;
					MainActivity.listPass.title = item.title;
					MainActivity.listPass.master_ipad_image = item.master_ipad_image;

					Intent previewMessage = new Intent(
							getActivity(),
							ShoesDetailsActivity.class);
					Log.i("PastFragments", "selected pos:" + position);
					startActivity(previewMessage);
					}else if(item.is_ads.equals("1")){
						// For an ad, a screen view labelled "RT Ads: " plus the title is sent. An
						// internal ad then opens kof_link in WebViewActivity; an external ad opens
						// kof_link in a browser if it starts with "http", else kxf_link, else
						// nothing.
						EasyTracker.getInstance(getActivity()).activityStart(getActivity());
						GoogleAnalytics ga = GoogleAnalytics
								.getInstance(getActivity());
						Tracker tracker = ga
								.getTracker(Cons.googleAnalyticsTrackerid);
						tracker.set("&cd", "RT Ads: " + item.title);
						tracker.send(MapBuilder.createAppView().build());
						EasyTracker.getInstance(getActivity()).activityStop(getActivity());
						if(item.is_external.equals("0")){
							Intent previewMessage = new Intent(
									getActivity(),
									WebViewActivity.class);
							previewMessage.putExtra("link",item.kof_link);
							previewMessage.putExtra("title", item.title);
							startActivity(previewMessage);
							
						}else if(item.is_external.equals("1")){
							
							if(item.kof_link.startsWith("http")){
								Intent intent = new Intent(Intent.ACTION_VIEW, 
										   Uri.parse(item.kof_link));
										intent.addCategory(Intent.CATEGORY_BROWSABLE);
										startActivity(intent);
							}else if(item.kxf_link.startsWith("http")){

								Intent intent = new Intent(Intent.ACTION_VIEW, 
										   Uri.parse(item.kxf_link));
										intent.addCategory(Intent.CATEGORY_BROWSABLE);
										startActivity(intent);
								
							}
						}
					}
				}
			});

			// Mirrors the first tile using the fields ending in 1. A hidden lone tile has is_ads1
			// "", so neither branch runs.
			holder.relativeLayout2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(item.is_ads1.equals("0")){
					MainActivity.listPass = new ItemPass();
					MainActivity.listPass.date = item.event_date1;
					MainActivity.listPass.ebay = item.ebay_link1;
					MainActivity.listPass.images = item.listImages1;
					MainActivity.listPass.kixify = item.kixify_link1;
					MainActivity.listPass.price = item.price1;
					MainActivity.listPass.title = item.title1;
					MainActivity.listPass.master_ipad_image = item.master_ipad_image1;

					Intent previewMessage = new Intent(
							getActivity(),
							ShoesDetailsActivity.class);
					Log.i("PastFragments", "selected pos:" + position);
					startActivity(previewMessage);
					}else if(item.is_ads1.equals("1")){
						EasyTracker.getInstance(getActivity()).activityStart(getActivity());
						GoogleAnalytics ga = GoogleAnalytics
								.getInstance(getActivity());
						Tracker tracker = ga
								.getTracker(Cons.googleAnalyticsTrackerid);
						tracker.set("&cd", "RT Ads: " + item.title1);
						tracker.send(MapBuilder.createAppView().build());
						EasyTracker.getInstance(getActivity()).activityStop(getActivity());
						if(item.is_external1.equals("0")){
							Intent previewMessage = new Intent(
									getActivity(),
									WebViewActivity.class);
							previewMessage.putExtra("link",item.kof_link1);
							previewMessage.putExtra("title", item.title1);
							startActivity(previewMessage);
						}else if(item.is_external1.equals("1")){
							
							if(item.kof_link1.startsWith("http")){
								Intent intent = new Intent(Intent.ACTION_VIEW, 
										   Uri.parse(item.kof_link1));
										intent.addCategory(Intent.CATEGORY_BROWSABLE);
										startActivity(intent);
							}else if(item.kxf_link1.startsWith("http")){

								Intent intent = new Intent(Intent.ACTION_VIEW, 
										   Uri.parse(item.kxf_link1));
										intent.addCategory(Intent.CATEGORY_BROWSABLE);
										startActivity(intent);
								
							}
						}
					}
				}
			});

			return view;
		}

		/**
		 * Groups the two tiles' views found for one row.
		 */
		class ViewHolder {
			ImageView imgShoePreview, imgShoePreview1;
			TextView txtTitleShoes, txtReleaseDate, txtShoesPrice,
					txtTitleShoes1, txtReleaseDate1, txtShoesPrice1;
			RelativeLayout relativeLayout1, relativeLayout2;
		}
	}

	/**
	 * Multiplies dp by densityDpi / 160, truncating the result: 10 dp at 320 dpi gives 20 px. It
	 * returns 0 if reading the metrics fails.
	 */
	public int convertDpToPixel(float dp) {
		int px = 0;
		try {
			Resources resources = getActivity().getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			px = (int) (dp * (metrics.densityDpi
					/ (float) DisplayMetrics.DENSITY_DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return px;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sends a "Release Tab Past" screen view each time the fragment starts; onStop ends the
		// tracking session.
		EasyTracker.getInstance(getActivity()).activityStart(getActivity());
		GoogleAnalytics ga = GoogleAnalytics.getInstance(getActivity());
		Tracker tracker = ga.getTracker(Cons.googleAnalyticsTrackerid);
		tracker.set("&cd", "Release Tab Past");
		tracker.send(MapBuilder.createAppView().build());
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(getActivity()).activityStop(getActivity());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the tab becomes visible while more pages exist and no load is running, another
		// page is appended. The first visibility after initWidgets fetches page 1.
		if (isVisibleToUser && rootViewPast != null && !isLoadingPast
				&& isMorePageAvailablePast) {
			isFromPullToRefreshPast = false;
			GetList();
		}

	}
}
