// Stand-in for the Google Mobile Ads SDK's InAppPurchaseListener: called when an ad asks for a
// purchase; never called here since no ad ever shows.
package com.google.android.gms.ads.purchase;

public interface InAppPurchaseListener {
	void onInAppPurchaseRequested(InAppPurchase inAppPurchase);
}
