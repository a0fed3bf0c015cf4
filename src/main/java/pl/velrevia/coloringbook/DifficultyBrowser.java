/*
 * Lists the six entries shown on the difficulty screen, in display order, each pairing an
 * ImagesCategory with its header drawable. It also tells the base browser which categories browser
 * class to open, sends crash logs to Crashlytics and returns this screen's ad unit id.
 */
package pl.velrevia.coloringbook;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

import pl.velrevia.coloringbook.baselibrary.DifficultyBrowserBase;
import pl.velrevia.coloringbook.baselibrary.ImagesCategory;

public class DifficultyBrowser extends DifficultyBrowserBase {
    @Override
    public ArrayList<DiffLevel> getDifficulties() {
        // The order of the add calls is the order the entries appear: three difficulty levels,
        // then the pre-colored, import and saved-works entries.
        ArrayList<DiffLevel> retVal = new ArrayList<DiffLevel>();

        retVal.add(new DiffLevel(ImagesCategory.EASY, R.drawable.header_easy_transparent));
        retVal.add(new DiffLevel(ImagesCategory.MEDIUM, R.drawable.header_medium_transparent));
        retVal.add(new DiffLevel(ImagesCategory.HARD, R.drawable.header_hard_transparent));

        retVal.add(new DiffLevel(ImagesCategory.PRECOLORED, R.drawable.header_easy_coloring));
        retVal.add(new DiffLevel(ImagesCategory.IMPORT_OWN_IMAGE, R.drawable.header_import_own3));
        retVal.add(new DiffLevel(ImagesCategory.MY_WORKS, R.drawable.header_my_works));

        return retVal;
    }

    @Override
    public void reportCrashLog(String log) {
        // A failing Crashlytics call is caught and only printed, so logging can never crash the
        // screen.
        try {
            Crashlytics.log(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Class getCategoriesBrowserClass() {
        return CategoriesBrowser.class;
    }

    @Override
    public String getAdmobID() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

}
