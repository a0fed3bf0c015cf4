// Stand-in for the Amazon In-App Purchasing API's FulfillmentResult: only the value the app uses.
package com.amazon.device.iap.model;

public enum FulfillmentResult {
	FULFILLED
}
