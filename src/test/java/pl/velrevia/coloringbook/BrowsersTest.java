/*
 * Drives the difficulty, categories and images browsers as separate Robolectric activities.
 * Because results are not delivered between them automatically, each result intent is passed up
 * the chain by hand with receiveResult until it reaches the main screen. The static helpers build
 * activities, make intents carrying the difficulty extra, find adapter views and read or write
 * prefs, and other test classes reuse build, pref and PKG. The tests also cover cancel result
 * codes, the locked first-run choice, skipping straight to the last difficulty and category, and
 * the conditions that show the rating banner.
 */
package pl.velrevia.coloringbook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.velrevia.coloringbook.baselibrary.ColoringBookView;
import pl.velrevia.coloringbook.baselibrary.Image;
import pl.velrevia.coloringbook.baselibrary.ImagesCategory;
import pl.velrevia.library.DrawableBitmapContainer;
import pl.velrevia.library.SharedPrefsReader;

/** The difficulty, categories and images browsers, up to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BrowsersTest {
    /**
     * Package name, also used as the name of the prefs file that setPref writes.
     */
    static final String PKG = "pl.velrevia.coloringbook";

    static <T extends Activity> T build(Class<T> c, Intent i) {
        // setup() runs create, start and resume, so the returned activity is fully shown.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static Intent intent(Class<?> c, String diff) {
        // diff may be null, which stores an extra with a null value.
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra(ImagesCategory.DIFF_STRING, diff);
    }

    static AdapterView<?> list(Activity a, int id) {
        return (AdapterView<?>) a.findViewById(id);
    }

    static String pref(String name, String key) {
        return SharedPrefsReader.readPref(RuntimeEnvironment.getApplication(), name, key);
    }

    static void setPref(String key, String value) {
        SharedPrefsReader.writePref(RuntimeEnvironment.getApplication(), PKG, key, value);
    }

    @Test
    public void pickedPageTravelsFromTheBrowsersToTheMainScreen() {
        ColoringBookActivity main = Robolectric.buildActivity(ColoringBookActivity.class).setup().get();
        main.findViewById(R.id.coloringbook_baselibrary_btnOpen).performClick();
        IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        // The open button is expected to start the difficulty browser with request code 1205.
        assertEquals(1205, open.requestCode);
        assertEquals(DifficultyBrowser.class.getName(), open.intent.getComponent().getClassName());
        // The default here is true, so the assertion passes only if the extra is explicitly false.
        assertFalse(open.intent.getBooleanExtra("HideBackButton", true));

        DifficultyBrowser diff = build(DifficultyBrowser.class, open.intent);
        AdapterView<?> diffList = list(diff, R.id.difficultiesList);
        // Six difficulty entries in the normal case, against three when HideBackButton is set.
        assertEquals(6, diffList.getAdapter().getCount());
        // Clicks position 0 with id 0; no row view is needed for the item-click listener.
        diffList.performItemClick(null, 0, 0);
        IntentForResult toCats = shadowOf(diff).getNextStartedActivityForResult();
        assertEquals("easy", toCats.intent.getStringExtra(ImagesCategory.DIFF_STRING));

        CategoriesBrowser cats = build(CategoriesBrowser.class, toCats.intent);
        AdapterView<?> catList = list(cats, R.id.categoriesList);
        assertEquals(11, catList.getAdapter().getCount());
        assertEquals("easy_animals", ((ImagesCategory) catList.getAdapter().getItem(0)).name);
        catList.performItemClick(null, 1, 1);
        IntentForResult toImages = shadowOf(cats).getNextStartedActivityForResult();
        ImagesCategory category = (ImagesCategory) catList.getAdapter().getItem(1);
        assertEquals(ImagesCategory.DifficultyLevel.easy, category.level);
        assertEquals(category.name, toImages.intent.getStringExtra("selected_category:"));

        ImagesBrowser images = build(ImagesBrowser.class, toImages.intent);
        AdapterView<?> grid = list(images, R.id.imagesGrid);
        assertEquals(category.images.size(), grid.getAdapter().getCount());
        Image page = (Image) grid.getAdapter().getItem(2);
        assertEquals(category.images.get(2).name, page.name);
        grid.performItemClick(null, 2, 2);
        // The images browser answers a pick with result code 1, and each level above forwards that
        // same code.
        assertEquals(1, shadowOf(images).getResultCode());

        // Hands the images result to the categories browser as if it came back from
        // startActivityForResult with the same intent.
        shadowOf(cats).receiveResult(toImages.intent, 1, shadowOf(images).getResultIntent());
        assertEquals(1, shadowOf(cats).getResultCode());
        shadowOf(diff).receiveResult(toCats.intent, 1, shadowOf(cats).getResultIntent());
        assertEquals(1, shadowOf(diff).getResultCode());
        Intent up = shadowOf(diff).getResultIntent();
        assertEquals(page.resourceID, up.getIntExtra("imageId", 0));
        assertEquals(page.name, up.getStringExtra("imageName"));
        // The defaults in these getIntExtra calls only matter if an extra is missing, and then
        // they make the comparison fail.
        assertEquals(page.coloredID, up.getIntExtra("coloredId", 7));

        shadowOf(main).receiveResult(open.intent, 1, up);
        DrawableBitmapContainer shown = ((ColoringBookView) main.findViewById(R.id.coloringbook_baselibrary_imgView)).getBitmapContainer();
        BitmapFactory.Options o = new BitmapFactory.Options();
        // inScaled false decodes at the resource's own pixel size rather than scaling for screen
        // density, so widths can be compared.
        o.inScaled = false;
        Bitmap art = BitmapFactory.decodeResource(main.getResources(), page.resourceID, o);
        assertEquals(art.getWidth(), shown.getWidth());
        // Index i maps to x = i % width and y = i / width; for a width of 240, i = 481 is pixel
        // (1,2).
        for (int i = 0; i < shown.pixels.length; i++) {
            int p = art.getPixel(i % art.getWidth(), i / art.getWidth());
            // The loaded page is thresholded on the red channel: red 100 becomes black and red 200
            // becomes white.
            assertEquals("pixel " + i, Color.red(p) < 128 ? Color.BLACK : Color.WHITE, shown.pixels[i]);
        }
    }

    @Test
    public void cancelReturnsTwoAndHideBackButtonLocksTheFirstChoice() {
        DifficultyBrowser diff = build(DifficultyBrowser.class, intent(DifficultyBrowser.class, null));
        diff.findViewById(R.id.btnCancelOnDificultiesForm).performClick();
        // Cancel finishes with result code 2 and resets both stored scroll prefs of the difficulty
        // list to "0".
        assertEquals(2, shadowOf(diff).getResultCode());
        assertTrue(diff.isFinishing());
        assertEquals("0", pref("coloring", "DifScrollPosposition"));
        assertEquals("0", pref("coloring", "DifScrollPostop"));

        CategoriesBrowser cats = build(CategoriesBrowser.class, intent(CategoriesBrowser.class, "medium"));
        cats.findViewById(R.id.btnCancelOnCategoriesForm).performClick();
        assertEquals(2, shadowOf(cats).getResultCode());
        ImagesBrowser images = build(ImagesBrowser.class,
                intent(ImagesBrowser.class, "medium").putExtra("selected_category:", "medium_cars"));
        images.findViewById(R.id.btnCancelOnImagesForm).performClick();
        assertEquals(2, shadowOf(images).getResultCode());

        DifficultyBrowser first = build(DifficultyBrowser.class,
                intent(DifficultyBrowser.class, null).putExtra("HideBackButton", true));
        // With HideBackButton the cancel button is gone and only three difficulties are offered.
        assertEquals(View.GONE, first.findViewById(R.id.btnCancelOnDificultiesForm).getVisibility());
        assertEquals(3, list(first, R.id.difficultiesList).getAdapter().getCount());
        first.onBackPressed();
        assertTrue(first.isFinishing());
        // Pressing back on this locked first choice finishes it while leaving isFirstRun at "yes".
        assertEquals("yes", pref(PKG, "isFirstRun"));
    }

    @Test
    public void lastDifficultyAndCategoryAreSkippedToUntilBack() {
        // The same intent is reused so the later build sees identical extras.
        Intent diffIntent = intent(DifficultyBrowser.class, null);
        // Picking easy and then its first category records both as the last choice.
        list(build(DifficultyBrowser.class, diffIntent), R.id.difficultiesList).performItemClick(null, 0, 0);
        list(build(CategoriesBrowser.class, intent(CategoriesBrowser.class, "easy")), R.id.categoriesList)
                .performItemClick(null, 0, 0);

        DifficultyBrowser diff = build(DifficultyBrowser.class, diffIntent);
        // A new difficulty browser starts the categories browser at once, with request code 1203
        // and no tap.
        IntentForResult skipped = shadowOf(diff).getNextStartedActivityForResult();
        assertEquals(1203, skipped.requestCode);
        assertEquals("easy", skipped.intent.getStringExtra(ImagesCategory.DIFF_STRING));
        CategoriesBrowser cats = build(CategoriesBrowser.class, skipped.intent);
        // The categories browser likewise skips straight to the images browser with the remembered
        // category.
        Intent skippedCat = shadowOf(cats).getNextStartedActivityForResult().intent;
        assertEquals(ImagesBrowser.class.getName(), skippedCat.getComponent().getClassName());
        assertEquals("easy_animals", skippedCat.getStringExtra("selected_category:"));

        // Back on the categories browser forgets the remembered category, so a rebuilt one starts
        // nothing.
        cats.onBackPressed();
        // Empties the queue of started activities so earlier starts cannot answer the null checks
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertNull(shadowOf(build(CategoriesBrowser.class, skipped.intent)).getNextStartedActivity());
        // Back on the difficulty browser forgets the remembered difficulty in the same way.
        diff.onBackPressed();
        assertNull(shadowOf(build(DifficultyBrowser.class, diffIntent)).getNextStartedActivity());
    }

    @Test
    public void ratingBannerNeedsTwoDaysTwentyViewsAndNoEarlierAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        // One day in milliseconds, 86,400,000.
        long day = 24L * 3600 * 1000;
        // Install time three days ago, which passes the age condition.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(PKG).firstInstallTime = System.currentTimeMillis() - 3 * day;
        setPref("rating_question_asked", "true");
        setPref("session_run_count", "100");
        // An earlier answer hides the banner, and the run counter is left untouched at 100.
        assertEquals(View.GONE, banner(ratingCats()));
        assertEquals("100", pref(PKG, "session_run_count"));

        setPref("rating_question_asked", "false");
        setPref("session_run_count", "5");
        assertEquals(View.GONE, banner(ratingCats()));
        // With 5 runs the counter rises to 6 but stays below twenty, so the banner stays hidden.
        assertEquals("6", pref(PKG, "session_run_count"));

        setPref("session_run_count", "100");
        // 47 * day / 24 is 47 hours, just under two days, so the banner is hidden and the counter
        // is not increased.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(PKG).firstInstallTime = System.currentTimeMillis() - 47 * day / 24;
        assertEquals(View.GONE, banner(ratingCats()));
        assertEquals("100", pref(PKG, "session_run_count"));

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(PKG).firstInstallTime = System.currentTimeMillis() - 3 * day;
        CategoriesBrowser cats = ratingCats();
        // Rebuilds at most 40 more times until the banner shows, since it need not appear on every
        // qualifying build.
        for (int i = 0; i < 40 && banner(cats) != View.VISIBLE; i++) cats = ratingCats();
        assertEquals(View.VISIBLE, banner(cats));
        cats.findViewById(R.id.btn_rating_yes).performClick();
        // Confirms in the follow-up dialog, and idling runs the work that the confirmation posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the answer the asked flag is stored and the banner is hidden.
        assertEquals("true", pref(PKG, "rating_question_asked"));
        assertEquals(View.GONE, banner(cats));
        Intent store = shadowOf(cats).getNextStartedActivity();
        // The store is opened as a VIEW intent whose data carries this package's id.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PKG, store.getDataString());
    }

    private static CategoriesBrowser ratingCats() {
        return build(CategoriesBrowser.class, intent(CategoriesBrowser.class, "easy"));
    }

    private static int banner(Activity a) {
        return a.findViewById(R.id.ratingLayout).getVisibility();
    }
}
