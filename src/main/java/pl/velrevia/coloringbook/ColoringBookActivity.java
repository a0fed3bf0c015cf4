/*
 * Configures the shared coloring screen for this app by picking the in-app purchase provider and
 * product, the ad units and interstitial setting, the page catalogue and the screens for
 * categories and difficulties. It also routes events, crash logs and throwables to Crashlytics.
 * The base class calls these overrides, and each logging method catches its own failures, so a
 * reporting error is printed rather than thrown.
 */
package pl.velrevia.coloringbook;

import com.crashlytics.android.Crashlytics;

import pl.velrevia.coloringbook.baselibrary.ColoringBook;
import pl.velrevia.coloringbook.baselibrary.ImagesCategory;

/**
 * The launcher: the coloring screen of this app. It supplies the store, ad unit IDs, catalogue,
 * browser classes and crash logging to ColoringBook.
 */
public class ColoringBookActivity extends ColoringBook {
    @Override
    public InAppProvider whichProviderIsUsed() {
        return InAppProvider.GooglePlay;
    }

    @Override
    public boolean doNotUseInApp() {
        return false;
    }

    @Override
    public String getPackageName() {
        // Overrides the Context lookup with a fixed name, so any code that calls getPackageName on
        // this activity gets this string.
        return "pl.velrevia.coloringbook";
    }

    @Override
    public String getAppKey() {
        return "coloringbook_app";
    }

    @Override
    public String getRemoveAdsSKU() {
        return "remove_ads";
    }

    @Override
    public String getAdMobID() {
        return "ca-app-pub-0000000000000000/0000000003";
    }

    @Override
    public String getHardAdmobID() {
        return "ca-app-pub-0000000000000000/0000000004";
    }

    @Override
    public String getInterstitialID() {
        return "ca-app-pub-0000000000000000/0000000005";
    }

    @Override
    public String getHardInterstitialID() {
        return "ca-app-pub-0000000000000000/0000000006";
    }

    @Override
    public int getInterstitialChance() {
        return 50;
    }

    @Override
    public void getImagesLibrary(ImagesCategory.DifficultyLevel level) {
        // Unlike CategoriesBrowser, this sets the inherited imagesLibrary field instead of
        // returning the catalogue, replacing any catalogue built earlier for another level.
        imagesLibrary = new ColoringBookImagesLibrary(level);
    }

    @Override
    public Class getCategoriesBrowserClass() {
        return CategoriesBrowser.class;
    }

    @Override
    public Class getDifficultyBrowserClass() {
        return DifficultyBrowser.class;
    }

    @Override
    public boolean usesDifficultyLevels() {
        return true;
    }

    @Override
    public boolean isUsageReportEnabled() {
        return true;
    }

    @Override
    public void logEvent(String what, String how) {
        // Logging failures are printed and swallowed.
        try {
            Crashlytics.log(what + ": " + how);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void LogThrowable(Throwable t) {
        try {
            // Sends the throwable itself as a non-fatal report with its stack trace, whereas the
            // other methods send only text.
            Crashlytics.logException(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CrashLog(String what) {
        try {
            // A plain text line in the crash log, without the "name: " prefix that logEvent adds.
            Crashlytics.log(what);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateLikeButton() {
        // like_view is a plain View: the like button belongs to the social SDK, which is not here.
    }

    @Override
    public void tryInvites() {
        // Nothing calls it.
    }
}
