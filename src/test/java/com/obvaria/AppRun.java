package com.obvaria;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvaria.cons.Cons;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import releaseapi.ReleaseApiServer;

/** Runs the app as the launcher starts it, against the release API stand-in. */
class AppRun {

	final Queue<Runnable> background = new ConcurrentLinkedQueue<Runnable>();
	final ReleaseApiServer api;
	final MainActivity activity;

	AppRun(LocalDate today) throws Exception {
		// AsyncTask work only queues here, so settle decides when each load runs. This is set
		// before the activity starts so that its first loads queue too.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		api = new ReleaseApiServer(today);
		// Set before setupActivity, because the first load is posted while the activity starts.
		Cons.globalurl = api.baseUrl();
		activity = Robolectric.setupActivity(MainActivity.class);
		settle();
	}

	Fragment tab(int position) {
		// This is the tag FragmentPagerAdapter gives each page's fragment. It is null for a page
		// not yet created.
		return activity.getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.pager + ":" + position);
	}

	/** The intent of the screen that the app asked to start last. */
	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity();
	}

	/** What the app logged under a tag, such as the URLs it posted to. */
	static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Lets the loads asked for run, each on its own thread while the screen
	 * waits, as a network slower than a frame would, and the screen catch up.
	 */
	void settle() throws InterruptedException {
		// At most 100 loads per call, so a chain of loads that never ends fails the test instead
		// of hanging it.
		for (int i = 0; i < 100; i++) {
			// Idling first runs what the last load posted to the main thread. Once the queue is
			// empty, the screen has caught up.
			shadowOf(Looper.getMainLooper()).idle();
			Runnable load = background.poll();
			if (load == null) {
				return;
			}
			Thread thread = new Thread(load);
			thread.start();
			// Joining runs one load at a time, in the order they were asked for.
			thread.join();
			// Checked before the main looper runs again, so a list changed from the load's thread
			// is caught here and not at a later layout.
			checkUnchanged(((UpcomingFragment) tab(0)).listViewShoesList);
			checkUnchanged(((PastFragment) tab(1)).listViewShoesListPast);
		}
		throw new AssertionError("the loads did not end");
	}

	/**
	 * ListView's rule, which throws on a phone at its next layout: what its
	 * adapter reads changes only with a notification on the screen's thread.
	 */
	private static void checkUnchanged(ListView list) {
		// getCount is the count the list cached at its last change notification. The adapter's
		// count is read now.
		if (list.getAdapter().getCount() != list.getCount()) {
			throw new AssertionError("a load changed the list under the screen");
		}
	}

	/** The view of a row of the list, drawn as the screen draws it. */
	static View rowView(ListView list, int position) {
		return list.getAdapter().getView(list.getHeaderViewsCount() + position,
				null, list);
	}

	/** A row of the list as the screen shows it: each tile's title, date and price. */
	static String row(ListView list, int position) {
		View row = rowView(list, position);
		return tile(row, R.id.itemtitle, R.id.itemdate, R.id.itemprice) + " | "
				+ tile(row, R.id.itemtitle1, R.id.itemdate1, R.id.itemprice1);
	}

	private static String tile(View row, int... ids) {
		StringBuilder tile = new StringBuilder();
		for (int id : ids) {
			TextView text = (TextView) row.findViewById(id);
			// Hidden fields are left out, so a tile with none shown gives an empty string.
			if (text.getVisibility() == View.VISIBLE) {
				tile.append(tile.length() > 0 ? ", " : "").append(text.getText());
			}
		}
		return tile.toString();
	}
}
