/*
 * Checks the two colour dialogs of the main screen: the crayon swatch grid and the advanced
 * picker. Each test opens a dialog from the activity, finds its views by walking the dialog's view
 * tree with find, and taps them. The chosen colour is then read from the pencil cup button's
 * background and from a filled page pixel.
 */
package pl.velrevia.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.velrevia.coloringbook.baselibrary.ColoringBookView;
import pl.velrevia.colorpickerlibrary.ColorPickerDialog;
import pl.velrevia.colorpickerlibrary.ColorPickerSwatch;
import pl.velrevia.library.AdvancedColorPickerView;

@RunWith(RobolectricTestRunner.class)
public class ColorDialogsTest {

    /**
     * Field initialisers run once per test, since JUnit creates a new instance for each test
     * method.
     */
    private ColoringBookActivity activity = Robolectric.buildActivity(ColoringBookActivity.class).setup().get();
    private ColoringBookView page = activity.findViewById(R.id.coloringbook_baselibrary_imgView);

    @Test
    public void crayonSwatchBecomesTheColourOfButtonsAndFill() {
        activity.findViewById(R.id.coloringbook_baselibrary_btnPencilCup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The swatch grid is a fragment added under the tag "color".
        ColorPickerDialog crayons = (ColorPickerDialog) activity.getFragmentManager().findFragmentByTag("color");
        Dialog dialog = crayons.getDialog();
        List<View> swatches = find(dialog.getWindow().getDecorView(), ColorPickerSwatch.class, new ArrayList<View>());
        // One swatch is expected for each entry of the activity's colour array.
        assertEquals(activity.getColorsArray().length, swatches.size());
        swatches.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        int picked = Color.parseColor("#c02f94");
        assertFalse(dialog.isShowing());
        // Picking a swatch closes the dialog and removes the fragment.
        assertNull(activity.getFragmentManager().findFragmentByTag("color"));
        assertEquals(picked, currentColour());
        assertEquals(picked, fillAndRead(10, 230));
    }

    @Test
    public void pickerNewGivesTheTouchedHueOldTheLastAndBlackBecomesNearBlack() {
        int blue = Color.rgb(0, 0, 254); // first entry of the hue bar's fourth segment (index 102)
        AdvancedColorPickerView picker = openPicker();
        // The hue bar starts at x = 10, so x = 10 + index + 0.5 hits the middle of that entry.
        touch(picker, 10 + 102 + 0.5f, 40); // hue bar
        touch(picker, 50, 200);             // New
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(blue, currentColour());
        assertEquals(blue, fillAndRead(10, 230));

        picker = openPicker();
        touch(picker, 10.5f, 40);  // hue bar entry 0 is black
        touch(picker, 200, 200);   // Old
        // Old keeps the last applied blue, so the black touched on the bar is dropped.
        assertEquals(blue, currentColour());

        picker = openPicker();
        touch(picker, 10.5f, 40);
        touch(picker, 50, 200);
        // New with pure black gives rgb(2,2,2), both as the button colour and in the fill.
        assertEquals(Color.rgb(2, 2, 2), currentColour());
        assertEquals(Color.rgb(2, 2, 2), fillAndRead(120, 130));
    }

    private AdvancedColorPickerView openPicker() {
        activity.findViewById(R.id.coloringbook_baselibrary_btnColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (AdvancedColorPickerView) find(dialog.getWindow().getDecorView(), AdvancedColorPickerView.class, new ArrayList<View>()).get(0);
    }

    private int currentColour() {
        return ((ColorDrawable) activity.findViewById(R.id.coloringbook_baselibrary_btnPencilCup).getBackground()).getColor();
    }

    private int fillAndRead(int px, int py) {
        CanvasTest.tap(page, px, py);
        shadowOf(Looper.getMainLooper()).idle();
        return page.getBitmapContainer().getPixel(px, py);
    }

    private static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Only a down event is sent, so these tests rely on the picker acting on touch down.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static List<View> find(View v, Class<?> type, List<View> out) {
        // Pre-order depth-first walk that adds every view of the given type to out, which is also
        // returned.
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }
}
