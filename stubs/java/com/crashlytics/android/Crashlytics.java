// Stand-in for Crashlytics crash reporting: keys, messages and exceptions go to android.util.Log
// (tag "Crashlytics") instead of a crash server.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
	private static final String TAG = "Crashlytics";

	private Crashlytics() {
	}

	public static void setString(String key, String value) {
		Log.i(TAG, key + " = " + value);
	}

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void logException(Throwable t) {
		Log.e(TAG, "logException", t);
	}
}
