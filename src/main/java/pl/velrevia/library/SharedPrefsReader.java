package pl.velrevia.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers that keep every value as a string in a named private preferences file.
 */
public class SharedPrefsReader {

	 
	
	/**
	 * Reads a preference based on private preference key and name.
	 */
	public static String readPref (Context cntx, String _prefName, String _key) {
		
		SharedPreferences settings = cntx.getSharedPreferences(_prefName, Context.MODE_PRIVATE);
	    // An absent key yields "". getString throws ClassCastException if the key holds a
	    // non-string value.
	    String value = settings.getString(_key, "");

		return value;
	}
	
	/**
	 * Writes a preference with private mode on a desired key and name.
	 */
	public static void writePref (Context cntx, String _prefName, String _key, String _value) {
		
		SharedPreferences settings = cntx.getSharedPreferences(_prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(_key, _value);
        // commit writes synchronously, blocking the calling thread until the value is persisted.
        editor.commit();

	}

	/**
	 * Removes a preference with private mode from a desired key and name.
	 */
	public static void removePref (Context cntx, String _prefName, String _key) {
		
		SharedPreferences settings = cntx.getSharedPreferences(_prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(_key);
        editor.commit();

	}
	
	
 
	
}
