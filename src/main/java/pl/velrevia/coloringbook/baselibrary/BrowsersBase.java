/*
 * Activity base that keeps two strings, skip_to_diff and skip_to_category, in shared preferences
 * named after the package. A browser can then jump back into the last chosen level or category.
 * Clearing writes an empty string rather than removing the key.
 */
package pl.velrevia.coloringbook.baselibrary;

import android.app.Activity;

import pl.velrevia.library.SharedPrefsReader;

public class BrowsersBase extends Activity {
    public void clearSkipToDiff() {
        SharedPrefsReader.writePref(this, getPackageName(), "skip_to_diff", "");
    }
    public void clearSkipToCategory() {
        SharedPrefsReader.writePref(this, getPackageName(), "skip_to_category", "");
    }
    /**
     * Returns whatever SharedPrefsReader gives back for the key. Callers treat short values as "no
     * skip".
     */
    public String getSkipToDiff() {
        return SharedPrefsReader.readPref(this, getPackageName(), "skip_to_diff");
    }
    public String getSkipToCategory() {
        return SharedPrefsReader.readPref(this, getPackageName(), "skip_to_category");
    }
    public void setSkipToDiff(String diff) {
        SharedPrefsReader.writePref(this, getPackageName(), "skip_to_diff", diff);
    }
    public void setSkipToCategory(String category) {
        SharedPrefsReader.writePref(this, getPackageName(), "skip_to_category", category);
    }
}
