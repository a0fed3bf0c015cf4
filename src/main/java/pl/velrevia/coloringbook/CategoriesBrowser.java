/*
 * Supplies the app-specific parts of the category screen: the catalogue for a difficulty, the
 * images screen to open, the ad unit, crash and event logging through Crashlytics, and the store
 * page for rating.
 */
package pl.velrevia.coloringbook;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;

import pl.velrevia.coloringbook.baselibrary.CategoriesBrowserBase;
import pl.velrevia.coloringbook.baselibrary.ImagesCategory;
import pl.velrevia.coloringbook.baselibrary.ImagesLibrary;

/**
 * Category screen for this app. Each call builds a new ColoringBookImagesLibrary for the requested
 * difficulty; a chosen category opens ImagesBrowser.
 */
public class CategoriesBrowser extends CategoriesBrowserBase {
    @Override
    public ImagesLibrary getImagesLibrary(ImagesCategory.DifficultyLevel diff) {
        // A fresh catalogue per call, so the categories for each difficulty are rebuilt rather
        // than cached here.
        return new ColoringBookImagesLibrary(diff);
    }

    @Override
    public Class getImagesBrowserClass() {
        return ImagesBrowser.class;
    }

    @Override
    public void reportCrashLog(String log) {
        // Logging failures are printed and swallowed.
        try {
            Crashlytics.log(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportEvent(String eventName, String eventValue) {
        try {
            // Events go into the crash log as "name: value"; failures are swallowed as in
            // reportCrashLog.
            Crashlytics.log(eventName + ": " + eventValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAdmobID() {
        return "ca-app-pub-0000000000000000/0000000002";
    }

    @Override
    public void openStoreForRating() {
        try {
            // Opens this package's store listing; if no installed app handles the store scheme,
            // the exception is printed and nothing opens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
