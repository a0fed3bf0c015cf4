// Stand-in for the Google Mobile Ads SDK's AdView: a plain empty View that takes the banner
// settings and logs load requests; no ad ever loads and nothing is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.d("AdView", "loadAd for " + adUnitId + " (child directed: "
				+ request.childDirected + "); no ad will load");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An empty banner slot: the full width, no height, as no ad ever loads.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
	}

	public void destroy() {
		Log.d("AdView", "destroy " + adUnitId);
	}
}
