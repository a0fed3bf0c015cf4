package pl.velrevia.coloringbook.baselibrary;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import pl.velrevia.library.SharedPrefsReader;

public class Options {

	/**
	 * Decodes a resource subsampled by a power of two, never below reqWidth x reqHeight.
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		int inSampleSize = 1;
		int halfHeight = options.outHeight / 2;
		int halfWidth = options.outWidth / 2;
		while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
			inSampleSize *= 2;
		}

		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	/**
	 * True once CategoriesBrowserBase.recordQuestionAsked has stored "true" in these prefs.
	 */
	public static boolean wasRatingQuestionAsked(Context context, String prefsName) {
		return "true".equals(SharedPrefsReader.readPref(context, prefsName, "rating_question_asked"));
	}
}
