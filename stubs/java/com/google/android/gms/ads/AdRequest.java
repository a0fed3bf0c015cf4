// Stand-in for the Google Mobile Ads SDK's AdRequest: remembers only the child-directed flag.
package com.google.android.gms.ads;

public final class AdRequest {
	final boolean childDirected;

	private AdRequest(boolean childDirected) {
		this.childDirected = childDirected;
	}

	public static final class Builder {
		private boolean childDirected = false;

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			this.childDirected = childDirected;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(childDirected);
		}
	}
}
