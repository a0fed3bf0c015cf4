/*
 * Exposes the more-apps layout resource id as a constant for that screen.
 */
package pl.velrevia.moreappslibrary;

public class LayoutIds {
	public static final int moreappslayout = R.layout.moreappslayout;
}
