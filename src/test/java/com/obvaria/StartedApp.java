package com.obvaria;

import android.widget.ListView;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;

/** Each test starts the app as the launcher does, against the release API stand-in, on a fixed day. */
abstract class StartedApp {

	AppRun app;
	ListView upcoming;

	@Before
	public void start() throws Exception {
		// A fixed day, so which releases count as upcoming does not change with the calendar.
		app = new AppRun(LocalDate.of(2026, 12, 11));
		upcoming = ((UpcomingFragment) app.tab(0)).listViewShoesList;
	}

	@After
	public void stop() {
		// Stops the last run's server. Tests that restart the app call this first themselves.
		app.api.stop();
	}
}
