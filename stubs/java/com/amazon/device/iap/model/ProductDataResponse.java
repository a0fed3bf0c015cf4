// Stand-in for the Amazon In-App Purchasing API's ProductDataResponse: the local store never
// sends product data, so this only has the toJSON() the app logs.
package com.amazon.device.iap.model;

import org.json.JSONObject;

public class ProductDataResponse {
	public JSONObject toJSON() {
		return new JSONObject();
	}
}
