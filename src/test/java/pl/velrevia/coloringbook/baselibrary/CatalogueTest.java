/*
 * Checks the image catalogue, a stored rating flag and the lookup of a file path for a picked
 * image. The first test builds a library for one difficulty and expects every category and image
 * in it to carry that difficulty's prefix. The second writes the flag through SharedPrefsReader
 * and reads it back through Options. The third registers PickedImages under the authority
 * "test.picked", so content URIs resolve against its one-column cursor while file and other URIs
 * do not touch it.
 */
package pl.velrevia.coloringbook.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.velrevia.coloringbook.ColoringBookImagesLibrary;
import pl.velrevia.library.SharedPrefsReader;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Test
    public void aLibraryKeepsOnlyItsLevel() {
        ImagesLibrary easy = new ColoringBookImagesLibrary(ImagesCategory.DifficultyLevel.easy);
        // The easy level is expected to hold exactly 11 categories, none of them empty.
        assertEquals(11, easy.categories.size());
        for (ImagesCategory cat : easy.categories) {
            assertTrue(cat.name, cat.name.startsWith("easy_"));
            assertFalse(cat.name, cat.images.isEmpty());
            for (Image img : cat.images) assertTrue(img.name, img.name.startsWith("easy_"));
        }
        // A random id must map back to a name in the same level.
        assertTrue(easy.getNameFromID(easy.randomID()).startsWith("easy_"));
        assertTrue(easy.isValidCategory("easy_animals"));
        assertFalse(easy.isValidCategory("medium_animals"));
        // A category needs both the right prefix and a known name; "easy_nothing" has the prefix
        // but no such category.
        assertFalse(easy.isValidCategory("easy_nothing"));
        // For notrated, randomID is expected to return Image.UNDEFINED instead of an image id.
        assertEquals(Image.UNDEFINED, new ColoringBookImagesLibrary(ImagesCategory.DifficultyLevel.notrated).randomID());

        assertTrue(ImagesCategory.IsValidDiffString("precolored"));
        assertFalse(ImagesCategory.IsValidDiffString("extreme"));
        // null must be rejected with false rather than an exception.
        assertFalse(ImagesCategory.IsValidDiffString(null));
    }

    @Test
    public void ratingQuestionIsRememberedInThePackagePrefs() {
        Context context = RuntimeEnvironment.getApplication();
        // The flag lives in the preferences named after the package and reads false while its key
        // is absent.
        assertFalse(Options.wasRatingQuestionAsked(context, context.getPackageName()));
        SharedPrefsReader.writePref(context, context.getPackageName(), "rating_question_asked", "true");
        assertTrue(Options.wasRatingQuestionAsked(context, context.getPackageName()));
    }

    /**
     * Answers every query with a cursor holding the single MediaStore DATA column. Only a URI
     * whose last path segment is "7" gets a row, so ".../images/8" yields an empty cursor; insert,
     * update, delete and getType do nothing.
     */
    public static class PickedImages extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            if (uri.getLastPathSegment().equals("7")) cursor.addRow(new Object[] {"/sdcard/DCIM/cat.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickedImagePathComesFromFileOrContentUri() {
        // The provider must be registered before getPath queries its authority.
        Robolectric.setupContentProvider(PickedImages.class, "test.picked");
        Context context = RuntimeEnvironment.getApplication();
        // A file URI gives its path directly, without any provider query.
        assertEquals("/sdcard/pic.png", GetFilePathFromDevice.getPath(context, Uri.parse("file:///sdcard/pic.png")));
        assertEquals("/sdcard/DCIM/cat.jpg", GetFilePathFromDevice.getPath(context, Uri.parse("content://test.picked/images/7")));
        // An empty cursor from the provider gives null, not an empty string.
        assertNull(GetFilePathFromDevice.getPath(context, Uri.parse("content://test.picked/images/8")));
        // A scheme that is neither file nor content also gives null.
        assertNull(GetFilePathFromDevice.getPath(context, Uri.parse("http://example.com/a.png")));
    }
}
