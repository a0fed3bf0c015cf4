package pl.velrevia.coloringbook.baselibrary;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class GetFilePathFromDevice {

	/**
	 * File path behind a picked image: the path of a file:// Uri, or the DATA column of a
	 * content:// Uri. Null when it cannot be found.
	 */
	public static String getPath(Context context, Uri uri) {
		if (uri == null) return null;
		if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			Cursor cursor = null;
			try {
				String[] projection = {MediaStore.Images.Media.DATA};
				cursor = context.getContentResolver().query(uri, projection, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) cursor.close();
			}
		}
		return null;
	}
}
