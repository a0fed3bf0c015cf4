/*
 * Checks two things: how FileOpenDialog turns a picked file into its own activity result, and how
 * IndexingHelper builds indexing texts from a category key. A key such as "hard_stained_glass"
 * splits at its first underscore into a difficulty part and a category part, and each helper
 * formats one or both of these.
 */
package pl.velrevia.coloringbook.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.velrevia.coloringbook.IndexingHelper;

@RunWith(RobolectricTestRunner.class)
public class FileOpenDialogTest {

    @Test
    public void filePickIsReturnedAsFileNameWithImageIdMinusOne() {
        FileOpenDialog dialog = Robolectric.buildActivity(FileOpenDialog.class).setup().get();
        // Request code 10 with RESULT_OK and a file URI is fed straight in; the dialog must set
        // its result and finish on its own.
        dialog.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/pic.png")));
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        Intent result = shadowOf(dialog).getResultIntent();
        assertEquals("/sdcard/pic.png", result.getStringExtra("fileName"));
        // The default passed to getIntExtra is 0, so the -1 shows the extra was actually written.
        assertEquals(-1, result.getIntExtra("imageId", 0));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void indexingTextComesFromTheCategoryKey() {
        assertEquals("Coloring Expert - Easy Animals Coloring Pages", IndexingHelper.getTitle("easy_animals"));
        // Only the part before the first underscore decides the difficulty text.
        assertEquals("Medium", IndexingHelper.getDiff("medium_cars"));
        assertEquals("Hard (complex & detailed)", IndexingHelper.getDiff("hard_stained_glass"));
        // Only the first letter is capitalised; the underscore inside the category name stays.
        assertEquals("Stained_glass", IndexingHelper.getCategory("hard_stained_glass"));
        assertTrue(IndexingHelper.getDescription("easy_ufo").startsWith("Free Coloring Book with Easy Ufo coloring pages."));
    }
}
