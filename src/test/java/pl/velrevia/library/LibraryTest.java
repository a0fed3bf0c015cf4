/*
 * Unit checks for library helpers: flood fill on DrawableBitmapContainer, the brush size dialog's
 * taps, SharedPrefsReader and PrefsBasedCounter, the locale-based child-directed tag, view id
 * generation and UndoBlock. page builds a fresh 20x20 page for each fill test so that one fill
 * never affects another check.
 */
package pl.velrevia.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.velrevia.coloringbook.baselibrary.TagForChildDirectedTreatmentCheck;
import pl.velrevia.coloringbook.baselibrary.ViewIdGenerator;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** 20x20 white page with a black square outline from 5 to 14. */
    private DrawableBitmapContainer page() {
        Bitmap bmp = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        // Draws all four edges of the square from 5 to 14 inclusive, leaving a white interior from
        // 6 to 13.
        for (int i = 5; i <= 14; i++) {
            bmp.setPixel(i, 5, Color.BLACK);
            bmp.setPixel(i, 14, Color.BLACK);
            bmp.setPixel(5, i, Color.BLACK);
            bmp.setPixel(14, i, Color.BLACK);
        }
        return new DrawableBitmapContainer(bmp);
    }

    @Test
    public void fillColoursTheRegionBoundedByBlackOnly() {
        DrawableBitmapContainer c = page();
        // A fill started at (10,10) spreads over the interior 6..13, stops at the black outline,
        // and leaves the white outside untouched.
        new FillAlgorithm().fillImageWithContainer(10, 10, c, Color.RED, false);
        assertEquals(Color.RED, c.getPixel(6, 6));
        assertEquals(Color.RED, c.getPixel(13, 13));
        assertEquals(Color.BLACK, c.getPixel(5, 10));
        assertEquals(Color.WHITE, c.getPixel(0, 0));
        // The container's bitmap must show the fill too, and a single setPixel must also reach the
        // bitmap.
        assertEquals(Color.RED, c.getBimap().getPixel(10, 10));
        DrawableBitmapContainer single = page();
        single.setPixel(19, 19, Color.BLUE);
        assertEquals(Color.BLUE, single.getBimap().getPixel(19, 19));
    }

    @Test
    public void fillDoesNothingOnBlackOrOnTheSameColour() {
        DrawableBitmapContainer c = page();
        FillAlgorithm fill = new FillAlgorithm();
        // Starting on black leaves the pixel black; refilling white with white changes nothing.
        fill.fillImageWithContainer(5, 5, c, Color.RED, false);
        assertEquals(Color.BLACK, c.getPixel(5, 5));
        fill.fillImageWithContainer(0, 0, c, Color.WHITE, false);
        // x = 25 lies outside the 20-pixel page and must be ignored without throwing.
        fill.fillImageWithContainer(25, 0, c, Color.RED, false);
        assertEquals(Color.WHITE, c.getPixel(0, 0));
        assertEquals(Color.WHITE, c.getPixel(19, 19));
    }

    @Test
    public void brushSizeTapLeftIsSolidRightIsTransparent() {
        final List<Integer> sizes = new ArrayList<Integer>();
        BrushSizeDialog.OnBrushSizeChangedListener listener = new BrushSizeDialog.OnBrushSizeChangedListener() {
            public void brushSizeChanged(int size) {
                sizes.add(size);
            }
        };
        BrushSizeDialog dialog = new BrushSizeDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get(), listener);
        // Each tap must close the dialog and report one size; the three taps report 1, 3 and -7 in
        // that order, the right-hand tap giving a negative size.
        float[][] taps = {{40, 5}, {40, 105}, {200, 250}};
        for (float[] tap : taps) {
            dialog.show();
            tapUp(dialog, tap[0], tap[1]);
            assertFalse(dialog.isShowing());
        }
        dialog.show();
        tapUp(dialog, 200, 380); // the legend below the ninth row picks nothing
        assertTrue(dialog.isShowing());
        assertEquals(List.of(1, 3, -7), sizes);
    }

    private void tapUp(BrushSizeDialog dialog, float x, float y) {
        ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP is sent, to the content's first child, so the view must act on an up
        // event without a preceding down.
        content.getChildAt(0).onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void prefsRoundTripAndCounterStartsFromAbsent() {
        Application app = RuntimeEnvironment.getApplication();
        // An absent key reads as the empty string, and removing a key returns it to that state.
        assertEquals("", SharedPrefsReader.readPref(app, "p", "k"));
        SharedPrefsReader.writePref(app, "p", "k", "v");
        assertEquals("v", SharedPrefsReader.readPref(app, "p", "k"));
        SharedPrefsReader.removePref(app, "p", "k");
        assertEquals("", SharedPrefsReader.readPref(app, "p", "k"));

        // An absent counter reads 0 and incValue returns the new value; a non-numeric stored value
        // such as "x" also reads as 0.
        assertEquals(0, PrefsBasedCounter.getValue(app, "p", "c"));
        assertEquals(1, PrefsBasedCounter.incValue(app, "p", "c"));
        assertEquals(2, PrefsBasedCounter.incValue(app, "p", "c"));
        SharedPrefsReader.writePref(app, "p", "c", "x");
        assertEquals(0, PrefsBasedCounter.getValue(app, "p", "c"));
    }

    @Test
    public void childDirectedTagOnlyForUs() {
        // The default locale is restored in finally, so a failed assertion cannot leave another
        // locale for later tests.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            assertTrue(TagForChildDirectedTreatmentCheck.isEnabled());
            Locale.setDefault(Locale.GERMANY);
            assertFalse(TagForChildDirectedTreatmentCheck.isEnabled());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void generatedViewIdsAndUndoSnapshotsAreIndependent() {
        // Two consecutive calls must return different ids.
        assertNotEquals(ViewIdGenerator.generateViewId(), ViewIdGenerator.generateViewId());
        int[] data = {1, 2};
        // UndoBlock copies the array, so changing data afterwards leaves block.data[0] at 1.
        UndoBlock block = new UndoBlock(data);
        data[0] = 9;
        assertEquals(1, block.data[0]);
    }
}
