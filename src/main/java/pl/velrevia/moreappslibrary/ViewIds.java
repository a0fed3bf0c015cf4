/*
 * Exposes the more-apps close button and web view ids as constants.
 */
package pl.velrevia.moreappslibrary;

public class ViewIds {
	public static final int btnMoreAppsClose = R.id.btnMoreAppsClose;
	public static final int webViewMoreApps = R.id.webViewMoreApps;
}
