/*
 * Drives ColoringBookActivity as the launcher does and checks its main-screen jobs. start builds
 * the activity and drains the main looper so that work posted during setup, such as a started
 * browser or a shown dialog, has run. pick presses the open button and feeds the intent it
 * launched back with result code 1 and the chosen image's id, name and colored id. State carries
 * over between starts within a test through the preferences files PREFS and "coloringbook_app".
 * Every dialog helper idles the looper after acting, so listeners and follow-up dialogs have run
 * before the assertions look.
 */
package pl.velrevia.coloringbook.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import hotchemi.android.rate.AppRate;

import pl.velrevia.coloringbook.CanvasTest;
import pl.velrevia.coloringbook.ColoringBookActivity;
import pl.velrevia.coloringbook.ColoringBookImagesLibrary;
import pl.velrevia.coloringbook.DifficultyBrowser;
import pl.velrevia.library.SharedPrefsReader;

/**
 * The main screen's jobs as the launcher runs them: start, new page, store, magic crayon, ads,
 * rating, import and share.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Equal to the package name; the activity keeps its counters and flags in the preferences file
     * of this name.
     */
    private static final String PREFS = "pl.velrevia.coloringbook";
    private final Application app = RuntimeEnvironment.getApplication();

    private ColoringBookActivity start(Intent intent) {
        ColoringBookActivity activity = Robolectric.buildActivity(ColoringBookActivity.class, intent).setup().get();
        // Without this idle, browsers started and dialogs shown from posted messages would not
        // exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ColoringBookActivity start() {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    /** Opens the browsers and delivers the chosen page as they return it (result 1). */
    private void pick(ColoringBookActivity activity, Image image) {
        activity.findViewById(R.id.coloringbook_baselibrary_btnOpen).performClick();
        // getNextStartedActivityForResult removes the intent it returns, so each pick answers the
        // intent started by its own click.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent data = new Intent().putExtra("imageId", image.resourceID)
                .putExtra("imageName", image.name).putExtra("coloredId", image.coloredID);
        shadowOf(activity).receiveResult(started.intent, 1, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Image firstImage(ImagesCategory.DifficultyLevel level) {
        // Takes the first image of the first category, so the level must have at least one
        // non-empty category.
        return new ColoringBookImagesLibrary(level).categories.get(0).images.get(0);
    }

    private ColoringBookView canvas(ColoringBookActivity activity) {
        return (ColoringBookView) activity.findViewById(R.id.coloringbook_baselibrary_imgView);
    }

    private android.support.v7.app.AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // The cast expects the newest dialog to be a support AlertDialog; any other dialog type
        // would throw here.
        return (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void clickButton(android.support.v7.app.AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickItem(android.support.v7.app.AlertDialog dialog, int which) {
        // Passing the index as both position and id, with no item view, is enough to fire the
        // list's click listener.
        dialog.getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String message(android.support.v7.app.AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void firstStartOpensDifficultiesWithoutBackElseARandomPage() {
        // The package's install time is set to now before the first start, the state in which the
        // difficulty browser must open without a back button.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(PREFS).firstInstallTime = System.currentTimeMillis();
        ColoringBookActivity first = start();
        ShadowActivity.IntentForResult started = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(DifficultyBrowser.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1205, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("HideBackButton", false));
        // The first start stores isFirstRun as "no", so the second start below takes the other
        // branch.
        assertEquals("no", SharedPrefsReader.readPref(app, PREFS, "isFirstRun"));

        ColoringBookActivity later = start();
        // The second start launches nothing; it loads a random page, saves its name under
        // myworks_filename, and shows a page 240 pixels wide.
        assertEquals(null, shadowOf(later).getNextStartedActivityForResult());
        assertTrue(SharedPrefsReader.readPref(app, "coloringbook_app", "myworks_filename").matches("(easy|medium|hard)_.*"));
        assertEquals(240, canvas(later).getBitmapContainer().getWidth());
    }

    @Test
    public void resetAsksAndYesOpensANewRandomPage() {
        ColoringBookActivity activity = start();
        // The container object itself is kept, so the identity checks below can tell whether a new
        // page was loaded.
        Object before = canvas(activity).getBitmapContainer();
        activity.findViewById(R.id.coloringbook_baselibrary_btnReset).performClick();
        android.support.v7.app.AlertDialog dialog = latestDialog();
        // The negative button keeps the same container; only the positive button replaces it.
        clickButton(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(canvas(activity).getBitmapContainer() == before);
        activity.findViewById(R.id.coloringbook_baselibrary_btnReset).performClick();
        clickButton(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertNotSame(before, canvas(activity).getBitmapContainer());
    }

    @Test
    public void storePurchaseAndRestoreAnswerUnpaidSoAdsStay() {
        ColoringBookActivity activity = start();
        // Picks items 0 and 1 of the three-item store list in turn; each choice must close the
        // dialog.
        for (int which = 0; which < 2; which++) {
            activity.findViewById(R.id.coloringbook_baselibrary_btnStore).performClick();
            android.support.v7.app.AlertDialog dialog = latestDialog();
            assertEquals(3, dialog.getListView().getCount());
            clickItem(dialog, which);
            assertFalse(dialog.isShowing());
        }
        // With no purchase completing, the removal flag stays unset, and the banner, store button
        // and purchase check all still show ads as active.
        assertEquals("", SharedPrefsReader.readPref(app, PREFS, "ads_removed_already"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coloringbook_baselibrary_adlayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coloringbook_baselibrary_btnStore).getVisibility());
        assertFalse(activity.checkIfPurchaseRemoved());
    }

    @Test
    public void magicCrayonCountsAgainstTheTrialAndFillsWithThePrecoloredColour() {
        ColoringBookActivity activity = start();
        Image precolored = firstImage(ImagesCategory.DifficultyLevel.precolored);
        pick(activity, precolored);
        // The counter starts absent, so one precolored page brings it to "1", and the alert shown
        // names that count.
        assertEquals("1", SharedPrefsReader.readPref(app, PREFS, "precolored_images_counter"));
        assertTrue(message(latestDialog()).contains(" 1 "));
        View magic = activity.findViewById(R.id.coloringbook_baselibrary_btnEasyColoringMode);
        assertEquals(View.VISIBLE, magic.getVisibility());
        // In precolored mode a tap fills with the colour of the precolored version at that point,
        // so the two taps get different expected colours.
        CanvasTest.tap(canvas(activity), 120, 130);
        CanvasTest.tap(canvas(activity), 10, 230);
        assertEquals(0xFFE53935, canvas(activity).getBitmapContainer().getPixel(120, 130));
        assertEquals(0xFF42A5F5, canvas(activity).getBitmapContainer().getPixel(10, 230));

        // Opening the pencil cup and dismissing its dialog turns precolored input off; the magic
        // crayon button turns it back on.
        activity.findViewById(R.id.coloringbook_baselibrary_btnPencilCup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(canvas(activity).usePrecoloredInput);
        magic.performClick();
        assertTrue(canvas(activity).usePrecoloredInput);

        // Past 20 pages (plus extra credits) the alert offers the store and the page opens plain.
        SharedPrefsReader.writePref(app, PREFS, "precolored_images_counter", "20");
        // With the counter at 20 the pick is over the limit: the trial-over message shows, the
        // magic button is gone, a tap fills with yellow, and the counter is not raised.
        pick(activity, precolored);
        android.support.v7.app.AlertDialog over = latestDialog();
        assertEquals(app.getString(R.string.colored_trial_over), message(over));
        assertEquals(View.GONE, magic.getVisibility());
        assertFalse(canvas(activity).usePrecoloredInput);
        CanvasTest.tap(canvas(activity), 120, 130);
        assertEquals(Color.YELLOW, canvas(activity).getBitmapContainer().getPixel(120, 130));
        // The positive button of the trial-over alert opens the same three-item store list.
        clickButton(over, DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, latestDialog().getListView().getCount());

        // Five extra credits lift the limit past 20, so the same pick shows the magic button again
        // and raises the counter from 20 to 21.
        SharedPrefsReader.writePref(app, PREFS, "precolored_extra_credits", "5");
        pick(activity, precolored);
        assertEquals(View.VISIBLE, magic.getVisibility());
        assertEquals("21", SharedPrefsReader.readPref(app, PREFS, "precolored_images_counter"));
    }

    @Test
    public void interstitialsCountAndSnoozeAndBannersFollowTheDifficulty() {
        ColoringBookActivity activity = start();
        LinearLayout adLayout = (LinearLayout) activity.findViewById(R.id.coloringbook_baselibrary_adlayout);
        // One banner exists after start; its id is kept so a replacement can be detected later.
        assertEquals(1, adLayout.getChildCount());
        int bannerId = adLayout.getChildAt(0).getId();
        Image easy = firstImage(ImagesCategory.DifficultyLevel.easy);
        // Three easy pages raise interstitials_counter to 3 and record a shown time.
        for (int i = 0; i < 3; i++) {
            pick(activity, easy);
        }
        assertEquals("3", SharedPrefsReader.readPref(app, PREFS, "interstitials_counter"));
        assertTrue(((ColoringBook) activity).mInterstitialShownTime > 0);
        assertFalse(app.getSharedPreferences("localPreferences", 0).getBoolean("WAS_FIRST_INTERSTITIAL_SKIPPED", false));
        ((ColoringBook) activity).mInterstitialShownTime = System.currentTimeMillis() - 61000;
        pick(activity, easy);
        assertTrue(app.getSharedPreferences("localPreferences", 0).getBoolean("WAS_FIRST_INTERSTITIAL_SKIPPED", false));

        // A hard page replaces the banner: the layout still has one child, but with another id.
        pick(activity, firstImage(ImagesCategory.DifficultyLevel.hard));
        assertEquals(1, adLayout.getChildCount());
        assertNotEquals(bannerId, adLayout.getChildAt(0).getId());
    }

    @Test
    public void noAdsOnceRemoved() {
        // Writing the removal flag before start hides the ad layout and the store button.
        SharedPrefsReader.writePref(app, PREFS, "ads_removed_already", "oczywiscie_ze_tak");
        ColoringBookActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.coloringbook_baselibrary_adlayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.coloringbook_baselibrary_btnStore).getVisibility());
        for (int i = 0; i < 4; i++) {
            pick(activity, firstImage(ImagesCategory.DifficultyLevel.easy));
        }
        // Four picks with ads removed never record a shown time, so it stays 0.
        assertEquals(0, ((ColoringBook) activity).mInterstitialShownTime);
    }

    @Test
    public void appRateCountsLaunchesAndAsksUntilTheRatingQuestionWasAsked() throws Exception {
        // AppRate keeps its first context in a static; a new test application needs a new one.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        // Clearing the static forces AppRate to set itself up again with this test's application.
        singleton.setAccessible(true);
        singleton.set(null, null);
        SharedPreferences rate = app.getSharedPreferences("android_rate_pref_file", 0);
        // An install date three days back plus 19 stored launches: the start counts the 20th
        // launch and a rate dialog shows.
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 3 * 86400000L)
                .putInt("android_rate_launch_times", 19).commit();
        start();
        assertEquals(20, rate.getInt("android_rate_launch_times", 0));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        SharedPrefsReader.writePref(app, PREFS, "rating_question_asked", "true");
        // Once rating_question_asked is "true", a further start leaves the launch count at 20.
        start();
        assertEquals(20, rate.getInt("android_rate_launch_times", 0));
    }

    /** A light photo with a dark rectangle outline. */
    private File photo() throws Exception {
        // A 300x200 light page with a 6-pixel stroke around 50..250 by 50..150, so x 50 lies on
        // the left edge while (150,100) and (10,10) lie inside and outside the outline.
        Bitmap bmp = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFFDDCCBB);
        Paint paint = new Paint();
        paint.setColor(0xFF302010);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        new Canvas(bmp).drawRect(50, 50, 250, 150, paint);
        File file = new File(app.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private void awaitLineArt(ColoringBookActivity activity) throws Exception {
        // Polls up to 100 times, 50 ms apart (about five seconds), draining the looper each time,
        // until the canvas is visible and holds the 300-pixel-wide page.
        for (int i = 0; i < 100 && (canvas(activity).getVisibility() != View.VISIBLE
                || canvas(activity).getBitmapContainer().getWidth() != 300); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, canvas(activity).getVisibility());
        pl.velrevia.library.DrawableBitmapContainer page = canvas(activity).getBitmapContainer();
        assertEquals(300, page.getWidth());
        assertEquals(Color.BLACK, page.getPixel(50, 100));
        assertEquals(Color.WHITE, page.getPixel(150, 100));
        assertEquals(Color.WHITE, page.getPixel(10, 10));
        // The converted line art may hold only pure black and pure white pixels.
        for (int p : page.pixels) {
            assertTrue(p == Color.BLACK || p == Color.WHITE);
        }
    }

    @Test
    public void importedImageBecomesLineArtOnceReadIsAllowed() throws Exception {
        ColoringBookActivity activity = start();
        Object before = canvas(activity).getBitmapContainer();
        activity.findViewById(R.id.coloringbook_baselibrary_btnOpen).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent data = new Intent().putExtra("imagePath", "file://" + photo().getAbsolutePath());
        // Without the read permission the import result is ignored, so the container stays the
        // same object.
        shadowOf(activity).receiveResult(started.intent, 1288, data);
        assertTrue(canvas(activity).getBitmapContainer() == before);

        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The same data is delivered again after granting the permission, and this time it must be
        // converted.
        shadowOf(activity).receiveResult(started.intent, 1288, data);
        awaitLineArt(activity);
        // The imported page is saved under a name starting with import_.
        assertTrue(SharedPrefsReader.readPref(app, "coloringbook_app", "myworks_filename").startsWith("import_"));
    }

    @Test
    public void sharedImageOpensAsLineArt() throws Exception {
        // An ACTION_SEND intent with a file stream URI in EXTRA_STREAM makes the launcher open the
        // image directly as line art.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo()));
        awaitLineArt(start(send));
    }
}
