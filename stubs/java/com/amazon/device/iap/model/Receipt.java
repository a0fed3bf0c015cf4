// Stand-in for the Amazon In-App Purchasing API's Receipt: id, SKU and whether it was canceled.
package com.amazon.device.iap.model;

public class Receipt {
	private final String receiptId;
	private final String sku;
	private final boolean canceled;

	public Receipt(String receiptId, String sku, boolean canceled) {
		this.receiptId = receiptId;
		this.sku = sku;
		this.canceled = canceled;
	}

	public String getReceiptId() {
		return receiptId;
	}

	public String getSku() {
		return sku;
	}

	public boolean isCanceled() {
		return canceled;
	}
}
