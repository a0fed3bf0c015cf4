// Stand-in for the Amazon In-App Purchasing API's PurchaseResponse: a request status and, when
// successful, the receipt.
package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike Amazon's SDK, this RequestStatus has no INVALID_SKU or NOT_SUPPORTED values, and there is
 * no getRequestId or getUserData.
 */
public class PurchaseResponse {
	public enum RequestStatus {
		SUCCESSFUL, FAILED, ALREADY_PURCHASED
	}

	private final RequestStatus requestStatus;
	private final Receipt receipt;

	public PurchaseResponse(RequestStatus requestStatus, Receipt receipt) {
		this.requestStatus = requestStatus;
		this.receipt = receipt;
	}

	public RequestStatus getRequestStatus() {
		return requestStatus;
	}

	public Receipt getReceipt() {
		return receipt;
	}

	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("requestStatus", requestStatus.name());
		if (receipt != null) {
			json.put("receiptId", receipt.getReceiptId());
			json.put("sku", receipt.getSku());
			json.put("canceled", receipt.isCanceled());
		}
		return json;
	}
}
