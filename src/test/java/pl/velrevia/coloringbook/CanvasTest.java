/*
 * Exercises the main screen's actions on its default page: region fill, undo, pipette, export by
 * save or share, and rotation. The static tap converts a page pixel into view coordinates and
 * sends a down/up pair, and AutoSaveTest and ColorDialogsTest reuse it. Every test builds a fresh
 * activity in start() and reads the page through the view's bitmap container.
 */
package pl.velrevia.coloringbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.velrevia.coloringbook.baselibrary.ColoringBookView;
import pl.velrevia.library.DrawableBitmapContainer;

/** Fill, undo, pipette, save/share and rotate on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CanvasTest {
    private ColoringBookActivity activity;
    private ColoringBookView view;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ColoringBookActivity.class).setup().get();
        view = activity.findViewById(R.id.coloringbook_baselibrary_imgView);
    }

    /** Taps the fitted 240x240 page at page pixel (px, py). */
    public static void tap(View v, int px, int py) {
        // Scale that fits the 240x240 page inside the view while keeping its aspect ratio.
        float s = Math.min(v.getWidth() / 240f, v.getHeight() / 240f);
        // Centres the page and aims at the middle of the pixel: in a 480x600 view s is 2, so pixel
        // (120,130) lands at x = 241, y = 60 + 261 = 321.
        float x = (v.getWidth() - 240 * s) / 2 + (px + 0.5f) * s;
        float y = (v.getHeight() - 240 * s) / 2 + (py + 0.5f) * s;
        long t = SystemClock.uptimeMillis();
        // Both events share one down time and the up follows 10 ms later, so the view sees a short
        // tap; the last argument is the meta state.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private DrawableBitmapContainer page() {
        return view.getBitmapContainer();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void tapFillsOnlyTheTappedRegion() {
        activity.colorChanged(Color.RED);
        tap(view, 120, 130);
        // Fill spreads through the tapped region down to (120,190) but leaves the black outline at
        // (120,60) and the white area at (10,230).
        assertEquals(Color.RED, page().getPixel(120, 130));
        assertEquals(Color.RED, page().getPixel(120, 190));
        assertEquals(Color.BLACK, page().getPixel(120, 60));
        assertEquals(Color.WHITE, page().getPixel(10, 230));
    }

    @Test
    public void undoRestoresThePageBeforeTheLastFillsUpToThreeSteps() {
        // Taken before any fill, so one undo must bring back exactly this array.
        int[] blank = page().pixels.clone();
        tap(view, 120, 130);
        click(R.id.coloringbook_baselibrary_btnUndo);
        assertArrayEquals(blank, page().pixels);

        int[] afterFirst = null;
        for (int c : new int[] {Color.RED, Color.GREEN, Color.BLUE, Color.MAGENTA}) {
            activity.colorChanged(c);
            tap(view, 120, 130);
            // Snapshot after the first (red) fill, the state that three undos should return to.
            if (afterFirst == null) afterFirst = page().pixels.clone();
        }
        // Undoing magenta, blue and green leaves red; the fourth undo changes nothing, so history
        // keeps three steps.
        for (int i = 0; i < 3; i++) click(R.id.coloringbook_baselibrary_btnUndo);
        assertArrayEquals(afterFirst, page().pixels);
        click(R.id.coloringbook_baselibrary_btnUndo);
        assertArrayEquals(afterFirst, page().pixels);
    }

    @Test
    public void pipetteTakesTheTappedColourInsteadOfFilling() {
        activity.colorChanged(Color.RED);
        tap(view, 120, 130);
        activity.colorChanged(Color.BLUE);
        // In pipette mode a tap picks a colour and the page stays as it was.
        click(R.id.coloringbook_baselibrary_btnColorPicker);
        int[] before = page().pixels.clone();
        tap(view, 120, 130);
        assertArrayEquals(before, page().pixels);
        tap(view, 10, 230);
        // The next tap fills with the picked red, so pipette mode ends after one pick.
        assertEquals(Color.RED, page().getPixel(10, 230));
    }

    @Test
    public void saveWritesAPictureAndSendSharesIt() {
        // Granting the permission lets saving write into the shared Pictures directory.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        chooseExportItem(0);
        // Matches only PNG files whose names start with "coloring_".
        File[] saved = pictures.listFiles((d, n) -> n.startsWith("coloring_") && n.endsWith(".png"));
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(page().getWidth(), png.getWidth());
        assertEquals(page().getHeight(), png.getHeight());

        chooseExportItem(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image is offered through the app's file provider authority.
        assertEquals("pl.velrevia.coloringbook.fileprovider", stream.getAuthority());
    }

    private void chooseExportItem(int item) {
        click(R.id.coloringbook_baselibrary_btnSave);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog's list be laid out before an item is clicked; the second idle
        // runs what the choice posts.
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 saves and item 1 shares.
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rotateTurnsThePageClockwise() {
        int[] old = page().pixels.clone();
        int w = page().getWidth();
        int h = page().getHeight();
        click(R.id.coloringbook_baselibrary_btnRotate);
        // A quarter turn swaps the sides, so the new width is the old height.
        assertEquals(h, page().getWidth());
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < h; x++) {
                // Clockwise: new (x,y) takes old row h-1-x, column y; for a 240x240 page new (0,0)
                // is old (0,239), the bottom-left pixel.
                assertEquals(old[(h - 1 - x) * w + y], page().getPixel(x, y));
            }
        }
    }
}
