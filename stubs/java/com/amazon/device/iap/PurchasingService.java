// Stand-in for the Amazon In-App Purchasing API's PurchasingService: a local store where nothing
// has been bought. Each request calls the registered listener back at once: user data comes
// back for a local user, purchase updates have no receipts, and every purchase fails.
package com.amazon.device.iap;

import android.content.Context;
import android.util.Log;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.ArrayList;

public final class PurchasingService {
	private static final String TAG = "PurchasingService";

	private static PurchasingListener listener = null;

	private PurchasingService() {
	}

	public static void registerListener(Context context, PurchasingListener purchasingListener) {
		listener = purchasingListener;
	}

	public static void getUserData() {
		if (listener == null) {
			Log.d(TAG, "getUserData: no listener registered");
			return;
		}
		listener.onUserDataResponse(new UserDataResponse(UserDataResponse.RequestStatus.SUCCESSFUL,
				new UserData("local-user", "local")));
	}

	public static void getPurchaseUpdates(boolean reset) {
		if (listener == null) {
			Log.d(TAG, "getPurchaseUpdates: no listener registered");
			return;
		}
		listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(
				PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, new ArrayList<Receipt>()));
	}

	public static void purchase(String sku) {
		if (listener == null) {
			Log.d(TAG, "purchase " + sku + ": no listener registered");
			return;
		}
		listener.onPurchaseResponse(new PurchaseResponse(PurchaseResponse.RequestStatus.FAILED, null));
	}

	public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
		// nothing to report: no purchase is ever made
	}
}
