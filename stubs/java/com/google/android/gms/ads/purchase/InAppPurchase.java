// Stand-in for the Google Mobile Ads SDK's InAppPurchase: the purchase request an ad hands to
// the app, which reports back how Play billing resolved it.
package com.google.android.gms.ads.purchase;

public interface InAppPurchase {
	void recordPlayBillingResolution(int billingResponseCode);
}
