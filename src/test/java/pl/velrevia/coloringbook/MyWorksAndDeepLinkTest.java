package pl.velrevia.coloringbook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pl.velrevia.coloringbook.BrowsersTest.build;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import pl.velrevia.coloringbook.baselibrary.ColoringBookView;
import pl.velrevia.coloringbook.baselibrary.SavedImagesBrowser;

/** My works and the deep link. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksAndDeepLinkTest {

    /**
     * Writes a 240x240 PNG filled with one colour plus a black pixel at (5,5) into the app's
     * external files dir, with a chosen modification time that sets the list order.
     */
    private static File savePng(String name, int color, long modified) throws Exception {
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        b.setPixel(5, 5, Color.BLACK);
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(modified);
        return f;
    }

    /** The file list comes from an AsyncTask: idle the main looper until its adapter is set (max ~5 s). */
    private static ListView loadedList(SavedImagesBrowser browser) throws InterruptedException {
        ListView lv = (ListView) browser.findViewById(R.id.savedFilesList);
        // At most 500 rounds of 10 ms sleep and main-looper idle, which gives the background task
        // time to finish.
        for (int i = 0; i < 500 && lv.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("saved files were not listed", lv.getAdapter());
        return lv;
    }

    private static void clickInRow(ListView lv, int row, int id) {
        // Builds a fresh row with getView and no recycled view, then clicks a child, so the click
        // reaches the listener the adapter sets on that row.
        lv.getAdapter().getView(row, null, lv).findViewById(id).performClick();
    }

    /**
     * Opens "My works" through the main screen's open button, checks that saved PNGs are listed
     * newest first, reopens one into the page, and deletes both. The deep-link test checks which
     * difficulty and category a link skips to.
     */
    @Test
    public void savedWorksAreListedNewestFirstReopenedAndDeleted() throws Exception {
        long now = System.currentTimeMillis();
        // The older work is stamped 60 seconds before the newer one.
        File older = savePng("older_work.png", Color.rgb(200, 30, 30), now - 60000);
        File newer = savePng("newer_work.png", Color.rgb(30, 90, 200), now);

        ColoringBookActivity main = build(ColoringBookActivity.class, null);
        main.findViewById(R.id.coloringbook_baselibrary_btnOpen).performClick();
        IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        DifficultyBrowser diff = build(DifficultyBrowser.class, open.intent);
        ((ListView) diff.findViewById(R.id.difficultiesList)).performItemClick(null, 5, 5);
        IntentForResult toWorks = shadowOf(diff).getNextStartedActivityForResult();
        assertEquals(SavedImagesBrowser.class.getName(), toWorks.intent.getComponent().getClassName());

        SavedImagesBrowser works = build(SavedImagesBrowser.class, toWorks.intent);
        ListView lv = loadedList(works);
        ListAdapter files = lv.getAdapter();
        assertEquals(2, files.getCount());
        assertEquals(newer.getAbsolutePath(), files.getItem(0));
        assertEquals(older.getAbsolutePath(), files.getItem(1));
        clickInRow(lv, 0, R.id.savedFileIcon);
        assertEquals(149, shadowOf(works).getResultCode());
        // Result code 149 with the file name minus ".png" is expected for a reopened work.
        assertEquals("newer_work", shadowOf(works).getResultIntent().getStringExtra("imageName"));

        shadowOf(diff).receiveResult(toWorks.intent, 149, shadowOf(works).getResultIntent());
        assertEquals(149, shadowOf(diff).getResultCode());
        // The difficulty browser forwards the file's full path as imagePath.
        assertEquals(newer.getAbsolutePath(), shadowOf(diff).getResultIntent().getStringExtra("imagePath"));
        shadowOf(main).receiveResult(open.intent, 149, shadowOf(diff).getResultIntent());
        int[] expected = new int[240 * 240];
        BitmapFactory.decodeFile(newer.getAbsolutePath()).getPixels(expected, 0, 240, 0, 0, 240, 240);
        // The page must hold exactly the PNG's pixels, with no thresholding.
        assertArrayEquals(expected,
                ((ColoringBookView) main.findViewById(R.id.coloringbook_baselibrary_imgView)).getBitmapContainer().pixels);

        SavedImagesBrowser again = build(SavedImagesBrowser.class, toWorks.intent);
        ListView lv2 = loadedList(again);
        // Row 1 is the older work because the list is newest first.
        clickInRow(lv2, 1, R.id.savedFileDeleteButton);
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals(1, lv2.getAdapter().getCount());
        clickInRow(lv2, 0, R.id.savedFileDeleteButton);
        assertFalse(newer.exists());
        TextView label = (TextView) again.findViewById(R.id.savedFilesLoadingLabel);
        assertEquals(View.VISIBLE, label.getVisibility());
        // With no works left, the loading label shows the empty-list text.
        assertEquals(again.getString(R.string.my_works_empty), label.getText().toString());
    }

    @Test
    public void deepLinkSkipsToItsCategoryAndUnknownOnesFallBackToEasyAnimals() {
        // Each case gives the link's last path part, the expected stored difficulty and the
        // expected stored category; unknown parts fall back to easy and easy_animals.
        String[][] cases = {{"medium_cars", "medium", "medium_cars"},
                {"bogus_stuff", "easy", "easy_animals"}, {"medium_nonexistent", "easy", "easy_animals"}};
        for (String[] c : cases) {
            Uri link = Uri.parse("http://www.pages-demo.example/categories/" + c[0]);
            ColoringBookActivity main = build(ColoringBookActivity.class, new Intent(Intent.ACTION_VIEW, link));
            IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(1205, open.requestCode);
            assertEquals(DifficultyBrowser.class.getName(), open.intent.getComponent().getClassName());
            assertEquals(c[1], BrowsersTest.pref(BrowsersTest.PKG, "skip_to_diff"));
            assertEquals(c[2], BrowsersTest.pref(BrowsersTest.PKG, "skip_to_category"));
            DifficultyBrowser diff = build(DifficultyBrowser.class, open.intent);
            // Building the categories browser from the difficulty browser's start makes it skip on
            // to the images browser with the stored category.
            build(CategoriesBrowser.class, shadowOf(diff).getNextStartedActivityForResult().intent);
            assertEquals(c[2], shadowOf(diff).getNextStartedActivity().getStringExtra("selected_category:"));
        }
    }
}
