/*
 * Keeps integer counters as decimal strings in private shared preferences through
 * SharedPrefsReader. incValue chains getValue and setValue, so a counter is read, increased and
 * written back as separate steps.
 */
package pl.velrevia.library;

import android.content.Context;
import android.util.Log;

/**
 * Simple counter mechanism based on shared preferences.
 */
public class PrefsBasedCounter {
	
	public static int getValue (Context cntx, String _prefName, String _counterName) {
		int retVal = 0;
		String sValue = "";
		sValue = SharedPrefsReader.readPref (cntx, _prefName, _counterName);
		try {
			// readPref returns an empty string for a missing key, which fails to parse, so an
			// unset or non-numeric counter counts as 0.
			retVal = Integer.parseInt(sValue);
		} catch (NumberFormatException e) {
			retVal = 0;
		}
		Log.d("ColoringBookLog", "COUNTERS : getValue("+_prefName+","+_counterName+") = "+retVal);
		return retVal;		
		
	}

	public static void setValue (Context cntx, String _prefName, String _counterName, int _newValue) {
    	String valueString = Integer.toString(_newValue);
		SharedPrefsReader.writePref (cntx, _prefName, _counterName, valueString);		
	}

	public static int incValue (Context cntx, String _prefName, String _counterName) {
		int currentValue = getValue (cntx, _prefName, _counterName);
		// For example, a stored "4" becomes 5, which is written and returned. Integer.MAX_VALUE
		// wraps to Integer.MIN_VALUE.
		currentValue++;
		setValue (cntx, _prefName, _counterName, currentValue);
		Log.d("ColoringBookLog", "COUNTERS : incvalue("+_prefName+","+_counterName+")."+" Current value (after inc)  =  "+currentValue);
		return currentValue; 
	}
	

}
