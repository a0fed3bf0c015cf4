/*
 * Supplies the base images browser with a ColoringBookImagesLibrary for the requested difficulty
 * and forwards crash keys and log lines to Crashlytics, catching any failure. It also returns this
 * screen's ad unit id.
 */
package pl.velrevia.coloringbook;

import com.crashlytics.android.Crashlytics;

import pl.velrevia.coloringbook.baselibrary.ImagesBrowserBase;
import pl.velrevia.coloringbook.baselibrary.ImagesCategory;
import pl.velrevia.coloringbook.baselibrary.ImagesLibrary;

public class ImagesBrowser extends ImagesBrowserBase {
    @Override
    public ImagesLibrary getImagesLibrary(ImagesCategory.DifficultyLevel diff) {
        // A new library object is built on every call.
        return new ColoringBookImagesLibrary(diff);
    }

    @Override
    public void reportCrashData(String key, String value) {
        try {
            // A null value is recorded as the literal text "NULL", so the key still shows up in
            // the crash report.
            if (value == null) {
                Crashlytics.setString(key, "NULL");
            } else {
                Crashlytics.setString(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportCrashLog(String log) {
        try {
            Crashlytics.log(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAdmobID() {
        return "ca-app-pub-0000000000000000/0000000001";
    }
}
