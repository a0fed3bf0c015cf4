// Stand-in for Google Play's in-app billing service interface (IInAppBillingService, an AIDL
// interface in the real app): Stub.asInterface returns a local service that answers "nothing
// bought" - no buy intent and empty purchase lists.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService {

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
			String developerPayload) throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type,
			String continuationToken) throws RemoteException;

	class Stub {
		private Stub() {
		}

		// The binder is ignored; under Robolectric it is null.
		public static IInAppBillingService asInterface(IBinder binder) {
			return new Unpaid();
		}

		private static class Unpaid implements IInAppBillingService {
			@Override
			public Bundle getBuyIntent(int apiVersion, String packageName, String sku,
					String type, String developerPayload) {
				Bundle bundle = new Bundle();
				bundle.putInt("RESPONSE_CODE", 0);
				return bundle;
			}

			@Override
			public Bundle getPurchases(int apiVersion, String packageName, String type,
					String continuationToken) {
				Bundle bundle = new Bundle();
				bundle.putInt("RESPONSE_CODE", 0);
				bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
				bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
				return bundle;
			}
		}
	}
}
