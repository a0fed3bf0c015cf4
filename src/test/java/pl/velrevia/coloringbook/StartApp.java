/*
 * Runs the launcher activity through its full Robolectric lifecycle, prints each visible view of
 * its window, and renders the same window into a PNG. start drives the run and print walks the
 * tree depth first, adding two spaces of indent per level so the console output mirrors the view
 * hierarchy.
 */
package pl.velrevia.coloringbook;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the launcher as its host does, prints the visible views
 * and saves a screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // has been measured and laid out before it is read and drawn.
        ColoringBookActivity activity = Robolectric.buildActivity(ColoringBookActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The size comes from that layout; a zero width or height would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream cannot be opened.
        FileOutputStream out = new FileOutputStream("target/screenshot.png");
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: target/screenshot.png");
    }

    private void print(View v, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Ids whose top byte is zero, such as generated ids, have no resource entry, and looking
        // up their name would throw.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            id = v.getResources().getResourceEntryName(v.getId());
        }
        // Only TextView and its subclasses add their text, quoted, after the class name.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
