/*
 * Holds a static reference to the running Application, set in onCreate, so getInstance() works
 * only after the system has created the application and throws IllegalStateException before that.
 * getTracker() builds a single analytics tracker on its first call and returns the same one
 * afterwards; it is synchronized so concurrent first callers share one instance.
 */
package com.km.voice.talkingdonkey;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class ApplicationController extends Application {

	public static final String LOG_TAG = "KM";
	private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

	private static ApplicationController applicationController = null;

	private Tracker tracker;

	@Override
	public void onCreate() {
		super.onCreate();
		// Android runs Application.onCreate before any activity starts, so components can call
		// getInstance() from then on.
		applicationController = this;
	}

	public static ApplicationController getInstance() {
		checkInstance();
		return applicationController;
	}

	private static void checkInstance() {
		if (applicationController == null) {
			throw new IllegalStateException("Application not yet created !");
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	synchronized public Tracker getTracker() {
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			analytics.getLogger().setLogLevel(0);
			tracker = analytics.newTracker(PROPERTY_ID);
			tracker.enableAdvertisingIdCollection(true);
		}
		return tracker;
	}
}
