// Stand-in for the Google Mobile Ads SDK's AdListener: an ad-event callback with an
// overridable onAdClosed(); since no ad ever shows, it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
