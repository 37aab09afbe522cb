// Stand-in for Google Analytics, which no registry here serves: it sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static final GoogleAnalytics instance = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context ctx) {
		return instance;
	}

	public Logger getLogger() {
		return new Logger();
	}

	/**
	 * Ignores propertyId, unlike the real method, which binds the tracker to it.
	 */
	public Tracker newTracker(String propertyId) {
		return new Tracker();
	}

	public static class Logger {
		public void setLogLevel(int level) {
		}
	}
}
