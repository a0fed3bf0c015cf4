// Stand-in for the Google Mobile Ads SDK's InterstitialAd: keeps its settings and logs load
// requests; no ad ever loads, so isLoaded() stays false and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.purchase.InAppPurchaseListener;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private InAppPurchaseListener purchaseListener;

	public InterstitialAd(Context context) {
		// nothing to set up: no ad will ever load
	}

	public void setInAppPurchaseListener(InAppPurchaseListener listener) {
		this.purchaseListener = listener;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.adListener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.d("InterstitialAd", "loadAd for " + adUnitId + " (child directed: "
				+ request.childDirected + "); no ad will load");
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
		Log.d("InterstitialAd", "show " + adUnitId + ": nothing loaded");
	}
}
