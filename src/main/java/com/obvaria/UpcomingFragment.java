/*
 * Shows upcoming releases as a paged list with two releases per row, fetched from the server by an
 * AsyncTask and appended to the static listShoes. onCreateView calls initWidgets and then GetList
 * for page 1. After that, more pages load when the adapter draws the second-to-last row or when
 * the tab becomes visible, and pull-to-refresh restarts from page 1. The static flags isLoading,
 * isFromPullToRefresh, isMorePageAvailable and currentEventPage decide whether a fetch starts and
 * whether its rows replace or extend the list. Tapping a release opens the detail screen, while
 * tapping an ad logs an analytics hit and opens a link.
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
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UpcomingFragment extends Fragment {

	PullToRefreshListView listViewShoesList;
	/**
	 * Each entry is one row holding two releases. Being static, it is shared by every instance of
	 * this fragment, and initWidgets replaces it with a fresh list.
	 */
	public static ArrayList<ItemShoes> listShoes;
	ShoesListAdapter mAdapter;
	/**
	 * Read in onPostExecute: when true, the old rows are cleared before the new page is added, so
	 * the list is replaced rather than extended.
	 */
	public static boolean isFromPullToRefresh = false;
	/**
	 * Becomes false only when the server answers success "0" with the error "Data Not Found".
	 * getView and setUserVisibleHint then stop asking for pages until a refresh sets it back to
	 * true.
	 */
	public static boolean isMorePageAvailable = true;
	/**
	 * Page number put into the request URL, raised by one only after a success "1" reply has been
	 * fully parsed.
	 */
	public static int currentEventPage = 1;
	/**
	 * True from onPreExecute until onPostExecute, so at most one fetch started here runs at a
	 * time.
	 */
	boolean isLoading = false;
	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_upcoming, container,
				false);
		initWidgets();

		listViewShoesList
				.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// A refresh gesture during a fetch only stops the spinner; the running
						// fetch finishes normally.
						if (!isLoading) {
							isFromPullToRefresh = true;
							isMorePageAvailable = true;
							isLoading = false;
							// Back to page 1 with isFromPullToRefresh set, so the finished fetch
							// replaces every row instead of appending.
							currentEventPage = 1;
							GetList();
						} else {
							listViewShoesList.onRefreshComplete();
						}
					}
				});

		// The first page loads into the empty list just created in initWidgets.
		GetList();
		return rootView;
	}

	public void initWidgets() {
		listViewShoesList = (PullToRefreshListView) rootView
				.findViewById(R.id.listViewShoesList);
		mAdapter = new ShoesListAdapter(getActivity());
		// The list must exist before setAdapter, because the list view may call getCount, which
		// reads listShoes, as soon as the adapter is set.
		listShoes = new ArrayList<ItemShoes>();
		listViewShoesList.setAdapter(mAdapter);
		currentEventPage = 1;
		isMorePageAvailable = true;
	}

	/**
	 * Adapter over listShoes in which one position is one row of two tiles. The left tile uses the
	 * plain fields of ItemShoes and the right tile uses the fields ending in 1.
	 */
	public class ShoesListAdapter extends BaseAdapter {

		// Declare Variables
		private LayoutInflater inflater = null;

		public ShoesListAdapter(Activity context) {
			inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return listShoes.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			if (convertView == null)
				convertView = inflater.inflate(R.layout.item_shoes, null);

			if (isMorePageAvailable) {
				// Drawing the second-to-last row starts the next page. For example, with 10 rows,
				// drawing position 8 calls GetList, and isLoading blocks repeats until that fetch
				// ends. With a single row the target is -1, so paging never starts from here.
				if (position == listShoes.size() - 2 && !isLoading) {
					isFromPullToRefresh = false;
					GetList();
				}
			}

			AQuery aq = new AQuery(convertView);

			ItemShoes item = listShoes.get(position);

			// A new holder is built on every call, so every view is looked up again even when
			// convertView is reused.
			final ViewHolder holder = new ViewHolder();

			// widgets of 1st item
			holder.imgShoePreview = (ImageView) convertView
					.findViewById(R.id.itemimageview);
			holder.txtTitleShoes = (TextView) convertView
					.findViewById(R.id.itemtitle);
			holder.txtReleaseDate = (TextView) convertView
					.findViewById(R.id.itemdate);
			holder.txtShoesPrice = (TextView) convertView
					.findViewById(R.id.itemprice);
			holder.relativeLayout1 = (RelativeLayout) convertView
					.findViewById(R.id.relativeLayout1);

			// widgets of 2nd item
			holder.imgShoePreview1 = (ImageView) convertView
					.findViewById(R.id.itemimageview1);
			holder.txtTitleShoes1 = (TextView) convertView
					.findViewById(R.id.itemtitle1);
			holder.txtReleaseDate1 = (TextView) convertView
					.findViewById(R.id.itemdate1);
			holder.txtShoesPrice1 = (TextView) convertView
					.findViewById(R.id.itemprice1);
			holder.relativeLayout2 = (RelativeLayout) convertView
					.findViewById(R.id.relativeLayout2);

			// setting first layout
			aq.id(holder.imgShoePreview).image(item.thumb_ipad_master_image);

			// setting second layout
			aq.id(holder.imgShoePreview1).image(item.thumb_ipad_master_image1);

			holder.txtTitleShoes.setText(item.title);

			// Only "0" (release) and "1" (ad) change visibility; INVISIBLE hides the ad's date and
			// price but keeps their space. Any other value leaves whatever visibility the recycled
			// view had.
			if (item.is_ads.equals("0")) {
				holder.txtReleaseDate.setVisibility(View.VISIBLE);
				holder.txtShoesPrice.setVisibility(View.VISIBLE);
				holder.txtReleaseDate.setText(item.event_date);
				holder.txtShoesPrice.setText("$" + item.price);

			} else if (item.is_ads.equals("1")) {
				holder.txtReleaseDate.setVisibility(View.INVISIBLE);
				holder.txtShoesPrice.setVisibility(View.INVISIBLE);
			}

			// a release alone in its row leaves the second tile empty
			holder.relativeLayout2.setVisibility(item.is_ads1.length() > 0 ? View.VISIBLE
					: View.INVISIBLE);
			holder.txtTitleShoes1.setText(item.title1);

			if (item.is_ads1.equals("0")) {
				holder.txtReleaseDate1.setVisibility(View.VISIBLE);
				holder.txtShoesPrice1.setVisibility(View.VISIBLE);
				holder.txtReleaseDate1.setText(item.event_date1);
				holder.txtShoesPrice1.setText("$" + item.price1);

			} else if (item.is_ads1.equals("1")) {
				holder.txtReleaseDate1.setVisibility(View.INVISIBLE);
				holder.txtShoesPrice1.setVisibility(View.INVISIBLE);
			}

			holder.relativeLayout1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The detail screen is started without extras, so the chosen release reaches
					// it only through the static MainActivity.listPass set here.
					if (item.is_ads.equals("0")) {
						MainActivity.listPass = new ItemPass();
						MainActivity.listPass.date = item.event_date;
						MainActivity.listPass.ebay = item.ebay_link;
						MainActivity.listPass.images = item.listImages;
						MainActivity.listPass.kixify = item.kixify_link;
						MainActivity.listPass.price = item.price;
						MainActivity.listPass.title = item.title;
						MainActivity.listPass.master_ipad_image = item.master_ipad_image;

						Intent previewMessage = new Intent(getActivity(),
								ShoesDetailsActivity.class);
						Log.i("UpcomingFragment", "selected pos:" + position);
						startActivity(previewMessage);
					} else if (item.is_ads.equals("1")) {
						// An ad tap sends one app-view hit whose screen name is "RT Ads: "
						// followed by the title, bracketed by EasyTracker start and stop.
						EasyTracker.getInstance(getActivity()).activityStart(
								getActivity());

						// Set the screen name for analytics
						Tracker t = GoogleAnalytics.getInstance(getActivity())
								.getTracker(Cons.googleAnalyticsTrackerid);
						t.set("&cd", "RT Ads: " + item.title);
						t.send(MapBuilder.createAppView().build());
						EasyTracker.getInstance(getActivity()).activityStop(
								getActivity());

						// For "0" the ad's kof_link opens inside WebViewActivity. For "1" the
						// device browser opens kof_link if it begins with "http", otherwise
						// kxf_link; if neither begins with "http", nothing opens.
						if (item.is_external.equals("0")) {
							Intent previewMessage = new Intent(getActivity(),
									WebViewActivity.class);
							previewMessage.putExtra("link", item.kof_link);
							previewMessage.putExtra("title", item.title);
							startActivity(previewMessage);
						} else if (item.is_external.equals("1")) {

							if (item.kof_link.startsWith("http")) {
								Intent i = new Intent(Intent.ACTION_VIEW,
										Uri.parse(item.kof_link));
								i.addCategory(Intent.CATEGORY_BROWSABLE);
								startActivity(i);
							} else if (item.kxf_link.startsWith("http")) {
								Intent i = new Intent(Intent.ACTION_VIEW,
										Uri.parse(item.kxf_link));
								i.addCategory(Intent.CATEGORY_BROWSABLE);
								startActivity(i);
							}

						}

					}

				}
			});

			// Mirrors the left tile using the suffixed fields. A lone last release has is_ads1 set
			// to "", which matches neither branch, so tapping its hidden second tile does nothing.
			holder.relativeLayout2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (item.is_ads1.equals("0")) {
						MainActivity.listPass = new ItemPass();
						MainActivity.listPass.date = item.event_date1;
						MainActivity.listPass.ebay = item.ebay_link1;
						MainActivity.listPass.images = item.listImages1;
						MainActivity.listPass.kixify = item.kixify_link1;
						MainActivity.listPass.price = item.price1;
						MainActivity.listPass.title = item.title1;
						MainActivity.listPass.master_ipad_image = item.master_ipad_image1;

						Intent previewMessage = new Intent(getActivity(),
								ShoesDetailsActivity.class);
						Log.i("UpcomingFragment", "selected pos:" + position);
						startActivity(previewMessage);
					} else if (item.is_ads1.equals("1")) {
						EasyTracker.getInstance(getActivity()).activityStart(
								getActivity());

						// Set the screen name for analytics
						Tracker t = GoogleAnalytics.getInstance(getActivity())
								.getTracker(Cons.googleAnalyticsTrackerid);
						t.set("&cd", "RT Ads: " + item.title1);
						t.send(MapBuilder.createAppView().build());
						EasyTracker.getInstance(getActivity()).activityStop(
								getActivity());

						if (item.is_external1.equals("0")) {
							Intent previewMessage = new Intent(getActivity(),
									WebViewActivity.class);
							previewMessage.putExtra("link", item.kof_link1);
							previewMessage.putExtra("title", item.title1);
							startActivity(previewMessage);
						} else if (item.is_external1.equals("1")) {

							if (item.kof_link1.startsWith("http")) {
								Intent i = new Intent(Intent.ACTION_VIEW,
										Uri.parse(item.kof_link1));
								i.addCategory(Intent.CATEGORY_BROWSABLE);
								startActivity(i);
							} else if (item.kxf_link1.startsWith("http")) {
								Intent i = new Intent(Intent.ACTION_VIEW,
										Uri.parse(item.kxf_link1));
								i.addCategory(Intent.CATEGORY_BROWSABLE);
								startActivity(i);
							}

						}

					}

				}
			});
			return convertView;
		}

		class ViewHolder {
			// first item widgets
			ImageView imgShoePreview;
			TextView txtTitleShoes, txtReleaseDate, txtShoesPrice;
			RelativeLayout relativeLayout1;

			// 2nd item widgets
			ImageView imgShoePreview1;
			TextView txtTitleShoes1, txtReleaseDate1, txtShoesPrice1;
			RelativeLayout relativeLayout2;

		}

	}

	/**
	 * Fetches the page in currentEventPage on a background thread and merges it into listShoes on
	 * the UI thread. Without a connection it only shows a toast and ends the refresh spinner.
	 */
	@SuppressLint("SimpleDateFormat")
	private void GetList() {

		// A new footer is inflated for each call; the same reference is added in onPreExecute and
		// removed in onPostExecute.
		final ViewGroup footer = (ViewGroup) getActivity().getLayoutInflater()
				.inflate(R.layout.item_loading, listViewShoesList, false);

		final AsyncTask<Void, Void, Boolean> waitForCompletion = new AsyncTask<Void, Void, Boolean>() {
			// the rows of the page, put in the list on the UI thread
			ArrayList<ItemShoes> rows;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				listViewShoesList.addFooterView(footer, null, false);
				isLoading = true;
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					HttpClient httpClient = new DefaultHttpClient();

					// For page 3 this builds Cons.globalurl + "datesList?ads=1&page=3", and then
					// "&event_type=upcoming" is added. The form body also carries event_type and
					// an empty type.
					String url = Cons.globalurl + "datesList?" + "ads=1"
							+ "&page=" + currentEventPage;
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("type", ""));
					nameValuePairs.add(new BasicNameValuePair("event_type",
							"upcoming"));

					url += "&event_type=upcoming";

					HttpPost httpPost = new HttpPost(url);

					Log.i("URL", url);
					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					HttpResponse response = httpClient.execute(httpPost);

					BufferedReader reader = new BufferedReader(
							new InputStreamReader(response.getEntity()
									.getContent(), "UTF-8"));
					// Only the first line of the body is read, so the JSON reply is expected on a
					// single line.
					String json = reader.readLine();
					httpClient.getConnectionManager().shutdown();
					JSONTokener tokener = new JSONTokener(json);
					JSONObject finalResult = new JSONObject(tokener);

					Log.i("Response", "" + finalResult.toString());

					// A success "1" reply is parsed into rows. A success "0" reply with "Data Not
					// Found" ends paging. Any other reply changes nothing but still returns true.
					if (finalResult.has("success")) {

						if (finalResult.getString("success").equals("1")) {

							JSONArray arrData = finalResult
									.getJSONArray("data");

							rows = new ArrayList<ItemShoes>();

							// each row holds two shoes
							for (int i = 0; i < arrData.length(); i += 2) {

								JSONObject obj = arrData.getJSONObject(i);

								JSONArray arrImages;
								ArrayList<String> list = new ArrayList<String>();

								if (obj.has("ipad_images")) {
									arrImages = obj.getJSONArray("ipad_images");
									if (arrImages.length() > 0) {
										for (int j = 0; j < arrImages.length(); j++) {
											list.add(arrImages.getString(j));
										}
									}
								}

								String type = "";

								String kof_link = "";
								String kxf_link = "";

								if (obj.has("type")) {
									JSONArray arrType = obj
											.getJSONArray("type");

									// Only the brand_name of the first element of the type array
									// is kept.
									type = arrType.getJSONObject(0).getString(
											"brand_name");
								}

								if (obj.has("kof_link")) {
									kof_link = obj.getString("kof_link");
								}
								if (obj.has("kxf_link")) {
									kxf_link = obj.getString("kxf_link");
								}

								// Turns an "MM/dd/yyyy" event_date into an abbreviated month name,
								// day and year in the device's default locale; a date that does
								// not parse throws and ends the page.
								SimpleDateFormat sdf = new SimpleDateFormat(
										"MM/dd/yyyy");

								Date dateObj = sdf.parse(obj
										.getString("event_date"));

								SimpleDateFormat sdf2 = new SimpleDateFormat(
										"LLL dd,yyyy");

								String formattedDate = sdf2.format(dateObj);

								// the last of an odd count fills its row alone
								JSONObject obj1 = i + 1 < arrData.length() ? arrData
										.optJSONObject(i + 1) : obj;

								if (obj1 != null) {

									JSONArray arrImages1;
									ArrayList<String> list1 = new ArrayList<String>();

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

									String type1 = "";

									String kof_link1 = "";
									String kxf_link1 = "";

									if (obj1.has("type")) {
										JSONArray arrType = obj1
												.getJSONArray("type");

										type1 = arrType.getJSONObject(0)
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

									Date dateObj1 = sdf1.parse(obj1
											.getString("event_date"));

									SimpleDateFormat sdf3 = new SimpleDateFormat(
											"LLL dd,yyyy");

									String formattedDate1 = sdf3
											.format(dateObj1);

									// getString and getInt throw when a key is missing. That ends
									// the loop through the catch below, which leaves the rows
									// built so far in rows, skips the page increment and returns
									// null.
									ItemShoes item = new ItemShoes(obj
											.getInt("id"), obj
											.getString("title"), obj
											.getString("style"), obj
											.getString("thumb_ipad_master_image"),
											obj.getString("master_ipad_image"),
											obj.getString("master_image"), type,
											obj.getString("description"),
											formattedDate, obj
													.getString("price"),
											kof_link, kxf_link, list, obj
													.getString("created_on"),
											obj.getString("updated_on"),
											obj.getString("is_ads"), obj
													.getString("is_external"),
											obj.getString("kixify_buy_link"),
											obj.getString("ebay_buy_link\u200f"),
											obj1.getInt("id"), obj1
													.getString("title"), obj1
													.getString("style"), obj1
													.getString("thumb_ipad_master_image"),
											obj1.getString("master_ipad_image"),
											obj1.getString("master_image"),
											type1, obj1
													.getString("description"),
											formattedDate1, obj1
													.getString("price"),
											kof_link1, kxf_link1, list1, obj1
													.getString("created_on"),
											obj1.getString("updated_on"), obj1
													.getString("is_ads"), obj1
													.getString("is_external"),
											obj1.getString("kixify_buy_link"),
											obj1.getString("ebay_buy_link\u200f"));

									// Clearing is_ads1 makes getView hide the second tile and
									// ignore taps on it.
									if (obj1 == obj) {
										item.is_ads1 = ""; // no second release
									}
									rows.add(item);
								}
							}
							currentEventPage++;
						} else if (finalResult.getString("success").equals("0")) {
							if (finalResult.getString("error").equals(
									"Data Not Found")) {
								isMorePageAvailable = false;
							}
						}
					}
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
				// Reached only after an exception; a null result makes onPostExecute show the
				// error toast.
				return null;
			}

			@Override
			protected void onPostExecute(Boolean ret) {
				// Clearing happens only when new rows exist, so a failed refresh keeps the old
				// list on screen.
				if (rows != null) {
					if (isFromPullToRefresh) {
						listShoes.clear();
					}
					listShoes.addAll(rows);
				}
				if (ret == null) {
					Toast.makeText(listViewShoesList.getContext(),
							Cons.unknown_error, Toast.LENGTH_LONG).show();
				}
				// Stops the spinner, frees the isLoading guard, drops the footer and redraws.
				// These steps run whether the fetch succeeded or failed.
				listViewShoesList.onRefreshComplete();
				isLoading = false;
				listViewShoesList.removeFooterView(footer);
				mAdapter.notifyDataSetChanged();
			}
		};

		// When offline, no task runs and isLoading stays false, so a later scroll or refresh can
		// try again.
		if (isInternetAvailable()) {

			waitForCompletion.execute();
		} else {
			Toast.makeText(getActivity(), Cons.no_internet, Toast.LENGTH_LONG)
					.show();
			listViewShoesList.onRefreshComplete();
		}
	}

	/**
	 * Returns true only when an active network exists and is both connected and available.
	 */
	public boolean isInternetAvailable() {
		ConnectivityManager cm;
		cm = (ConnectivityManager) getActivity().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() == null
				|| !cm.getActiveNetworkInfo().isConnected()
				|| !cm.getActiveNetworkInfo().isAvailable())
			return false;
		else
			return true;
	}

	/**
	 * Scales by densityDpi / 160 and truncates: 10 dp at 480 dpi gives 30 px. Any exception makes
	 * it return 0.
	 */
	public int convertDpToPixel(float dp) {

		int pixel = 0;

		try {
			Resources r = getActivity().getResources();

			DisplayMetrics metrics = r.getDisplayMetrics();

			pixel = (int) (dp * (metrics.densityDpi
					/ (float) DisplayMetrics.DENSITY_DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pixel;
	}

	@Override
	public void onStart() {
		super.onStart();

		EasyTracker.getInstance(getActivity()).activityStart(getActivity());

		// Set the screen name for analytics
		Tracker t = GoogleAnalytics.getInstance(getActivity()).getTracker(
				Cons.googleAnalyticsTrackerid);
		// Every start of the fragment sends one app-view hit named "Release Tab Upcoming".
		t.set("&cd", "Release Tab Upcoming");
		t.send(MapBuilder.createAppView().build());
	}

	@Override
	public void onStop() {
		super.onStop();

		EasyTracker.getInstance(getActivity()).activityStop(getActivity());
	}

	/**
	 * Becoming visible in a pager fetches the next page as an append. The rootView check skips
	 * calls made before onCreateView has run.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && rootView != null && !isLoading
				&& isMorePageAvailable) {
			isFromPullToRefresh = false;
			GetList();
		}
	}

}
