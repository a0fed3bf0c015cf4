/*
 * Computes a child-directed-treatment flag. It is true only when the default locale's country
 * matches the US country code, compared case-insensitively. Any exception or error while reading
 * the locale is logged, and the method then returns the initial true.
 */
package pl.velrevia.coloringbook.baselibrary;

import android.util.Log;

import java.util.Locale;

public class TagForChildDirectedTreatmentCheck {
	
	/**
	 * 
	 * @return true when the default locale's country is the US, or when it cannot be determined
	 */
	public static boolean isEnabled(){
			
			
		    // Starts as true, so any failure below leaves the result true.
		    boolean isTagForChildDirectedTreatment = true; 
			try{
				 Log.d("ColoringBookLog", "Default locale country code:" + Locale.getDefault().getCountry());
				 isTagForChildDirectedTreatment = Locale.getDefault().getCountry().equalsIgnoreCase(Locale.US.getCountry());
				
			} catch (Exception e){
				e.printStackTrace();
				Log.d("ColoringBookLog", "Unable to calculate TagForChildDirectedTreatmentCheck.isEnabled(), returning True");
			} catch (Error er){
				er.printStackTrace();
				Log.d("ColoringBookLog", "Unable to calculate TagForChildDirectedTreatmentCheck.isEnabled(), returning True");
			}
			
			return isTagForChildDirectedTreatment;
		
	}	
	

}
