/*
 * Runs a coloring page on a ColoringBookView. It lets the user pick colors, undo, rotate, export,
 * and open pages from browser activities, and it restores the last page and color across restarts.
 * Subclasses supply the store provider, ad unit ids, image library and logging through the
 * abstract methods. onCreate wires the buttons, the banner and the interstitials, binds the Play
 * billing service, then picks the start page from the launching intent. Browser and Play purchase
 * results return through onActivityResult, and Amazon purchases through the listener callbacks. A
 * successful purchase on either path writes the preference that checkIfPurchaseRemoved reads to
 * suppress ads.
 */
package pl.velrevia.coloringbook.baselibrary;

import Catalano.Imaging.FastBitmap;
import Catalano.Imaging.Filters.Blur;
import Catalano.Imaging.Filters.BradleyLocalThreshold;
import Catalano.Imaging.Filters.Grayscale;
import Catalano.Imaging.Filters.Resize;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.android.vending.billing.IInAppBillingService;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.purchase.InAppPurchase;
import com.google.android.gms.ads.purchase.InAppPurchaseListener;

import hotchemi.android.rate.AppRate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import pl.velrevia.colorpickerlibrary.ColorPickerSwatch;
import pl.velrevia.pslikecolorpicker.ColorPickerDialog;
import pl.velrevia.library.DrawableBitmapContainer;
import pl.velrevia.library.PrefsBasedCounter;
import pl.velrevia.library.SharedPrefsReader;

/**
 * Handles clicks for every toolbar button, color changes from the library dialog, Amazon purchase
 * callbacks through PurchasingListener, and purchase offers raised by AdMob interstitials through
 * InAppPurchaseListener.
 */
public abstract class ColoringBook extends FragmentActivity implements
		View.OnClickListener, pl.velrevia.library.ColorPickerDialog.OnColorChangedListener,
		PurchasingListener, InAppPurchaseListener {

	private Handler handler;
	/**
	 * proceedToStore only dispatches for GooglePlay and Amazon, so NoStore and Samsung lead to no
	 * store action there. Amazon also triggers listener registration in onCreate and purchase
	 * queries in onResume.
	 */
	public enum InAppProvider {GooglePlay, Amazon, NoStore, Samsung}
	public abstract InAppProvider whichProviderIsUsed();

	static final String ZOOM_DISABLED_MODE_STRING = "zoom_disabled";
	static final String ZOOM_ENABLED_MODE_STRING = "zoom_enabled";
	static final String ZOOM_MODE_KEY = "zoom_mode_key";
	static final String DUAL_TAP_MODE_STRING = "dual_tap";
	static final String SINGLE_TAP_MODE_STRING = "single_tap";
	static final String TAP_MODE_KEY = "tap_mode_key";
	
	/**
	 * enableColorPicker and disableColorPicker write the color picker key with one of these two
	 * values under getAppKey(), alongside the colorPickerEnabled field.
	 */
	static final String COLOR_PICKER_ENABLED_MODE_STRING = "colorpicker_enabled";
	static final String COLOR_PICKER_DISABLED_MODE_STRING = "colorpicker_disabled";
	static final String COLOR_PICKER_MODE_KEY = "color_picker_mode_key";
	/**
	 * Holds the time in ms of the last interstitial shown. tryInterstitial and tryHardInterstitial
	 * share it, so the one-minute snooze covers both kinds. A value of 0 means not yet set, and
	 * the first eligible call sets it to now.
	 */
	long mInterstitialShownTime = 0;

	/**
	 * Both interstitials are created in onCreate only while ads are not removed and the AdMob id
	 * has more than two characters. Each one reloads itself when it is closed.
	 */
	private InterstitialAd hardInterstitial;
	private InterstitialAd interstitial;

	/**
	 * Play billing binder. mServiceConn sets it once the bind requested in onCreate connects and
	 * nulls it on disconnect. The purchase and restore paths all call through it.
	 */
	IInAppBillingService mService;

	ImageButton btnEasyColoring;
	View btnInfo;
	View btnOpen;
	View btnPencilCup;
	View btnColor;
	View btnColorPicker;
	View btnUndo;
	View btnSave;
	View btnReset;
	View btnRotate;
	ColoringBookView imgView;
	static final int DIALOG_FILENAME = 3;
	View btnStore;
	/**
	 * Filled by onUserDataResponse on success. proceedToAmazonStore refuses to purchase while
	 * currentUserId is still null.
	 */
	private String currentUserId=null;
	private String currentMarketplace=null;
	/**
	 * Set true by enableColorPicker and false by disableColorPicker. The preference written next
	 * to it persists the same mode.
	 */
	public boolean colorPickerEnabled =false;
	
	int[] resourcesArray;
	/**
	 * Set by the subclass inside getImagesLibrary(level). randomImage and initWithDeepLink call
	 * that first and then read this field.
	 */
	public ImagesLibrary imagesLibrary;
	/**
	 * Current drawing color. loadOldColor restores it in onCreate and saveOldColor saves it in
	 * onStop. colorChanged updates it and maps pure black to rgb(2,2,2).
	 */
	int color = Color.YELLOW;
	int REQUEST_CODE_OPEN_FILE = 0;
	/**
	 * onCreate sets dual tap, but initModeButtons runs right after and resets it to single tap.
	 */
	int tap_mode = SINGLE_TAP_MODE;
	static final int DUAL_TAP_MODE = 2;
	static final int SINGLE_TAP_MODE = 1;
	boolean zoom_mode_enabled = true;
	int resourcesCounter = 0;
	static final int INTERSTITIAL_MAX_COUNT = 30;
	private String fileNameForMyWorksSave = "";
	/**
	 * Request codes for the runtime storage permissions. onRequestPermissionsResult switches on
	 * them to pick the matching message.
	 */
	static final int MY_PERMISSION_WRITE = 75;
	static final int MY_PERMISSION_READ = 77;
	

	/**
	 * Connection for the Play billing bind made in onCreate. onDestroy unbinds it only while
	 * mService is non-null.
	 */
	ServiceConnection mServiceConn = new ServiceConnection() {
		
		
	   @Override
	   public void onServiceDisconnected(ComponentName name) {
	       mService = null;
	   }

	   @Override
	   public void onServiceConnected(ComponentName name, 
	      IBinder service) {
	       mService = IInAppBillingService.Stub.asInterface(service);

	   }
	};
	
	
	public abstract String getAppKey(); // prefs key under which "myworks_filename" is stored
	/**
	 * Product id compared against owned and purchased SKUs on the Play path. The Amazon path uses
	 * the fixed SKU "unlock" instead.
	 */
	public abstract String getRemoveAdsSKU();
	
	static final String INTERSTITIAL_ID = 
			"ca-app-pub-0000000000000000/0000000000";
	
	/**
	 * Ad unit ids for the normal and hard interstitials, read once in onCreate when the
	 * interstitials are built.
	 */
	public abstract String getInterstitialID();
	public abstract String getHardInterstitialID();
	
	// true hides the store and disables in-app purchases
	public abstract boolean doNotUseInApp();
	
	
	
	/**
	 * Banner ad unit ids. getAdMobID also acts as a switch: billing is bound when it has at least
	 * two characters, and banners and interstitials are created only when it has more than two.
	 */
	public abstract String getAdMobID();
	public abstract String getHardAdmobID();
	
	public abstract void tryInvites();
	
	/**
	 * No-op hooks for subclasses. appIndexInit runs once near the end of onCreate.
	 * appIndexEndSession followed by appIndexStartSession(name) runs each time a browser returns a
	 * catalog page.
	 */
	public void appIndexInit(){
		//to be overwritten 
		
	}
	
	public void appIndexStartSession(String _file_name){
		//to be overwritten 
		
	}

	/**
	 * Called when the difficulty browser returns a catalog page. Returning true suppresses the
	 * interstitial for that page, but the banner is still swapped to the matching unit.
	 */
	public boolean coloringPageOpenedHandler(){
		// to be overwritten
		return false;
	}
	
	public void appIndexEndSession(){
		//to be overwritten 
		
	}
	/**
	 * Abstract here so subclasses supply the package name. It also keys most preferences and
	 * counters in this class and is passed to the billing service.
	 */
	@Override
	public abstract String getPackageName();
	
	private int coloringType = COLORING_TYPE_NORMAL;
	
	static final int COLORING_TYPE_NORMAL = 50;
	static final int COLORING_TYPE_PRECOLORED = 51;
	
	/**
	 * Mirrors imgView.usePrecoloredInput; setMagicColorEnabled always sets both together.
	 */
	private boolean magicColorEnabled = false;
	
	/**
	 * Called by an interstitial when the user taps its in-app purchase offer. It runs the same
	 * Play buy flow as the store dialog's purchase option. It also stores the request so
	 * onActivityResult can report the outcome back to it. When no buy intent comes back, it checks
	 * the owned items and marks removal done if the remove-ads SKU is among them. Exceptions are
	 * logged and sent as an event.
	 */
	@Override
	public void onInAppPurchaseRequested(InAppPurchase inAppPurchaseRequest) {
		try {
			logEvent("Purchase_HouseDriven","2. Remove clicked (not purchased yet), for id: "+getRemoveAdsSKU());
			if (mService==null){
				logEvent("Purchase_HouseDriven","2.1 mService is null");				
			}
			
			// Uses billing API version 3 and product type inapp. The last argument is the
			// developer payload passed along with the purchase.
			Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(),
					getRemoveAdsSKU(), "inapp",
					"pl.ay."+"bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
			
			if (buyIntentBundle==null){
				logEvent("Purchase_HouseDriven","2.1 buyIntentBundle is null");
			}
			
			PendingIntent pendingIntent = buyIntentBundle
					.getParcelable("BUY_INTENT");
			
			// Without a buy intent, the code falls back to the owned items list. RESPONSE_CODE 0
			// means success. The item list and the data list are parallel, so index i gives the
			// SKU of entry i.
			if (pendingIntent==null){
				logEvent("Purchase_HouseDriven","2.1 pendingIntent is null");	
				Bundle ownedItems = mService.getPurchases(3, getPackageName(),
						"inapp", null);
				int response = ownedItems.getInt("RESPONSE_CODE");
				if (response == 0) {
					ArrayList<String> ownedSkus = ownedItems
							.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
					ArrayList<String> purchaseDataList = ownedItems
							.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

					for (int i = 0; i < purchaseDataList.size(); ++i) {

						String sku = ownedSkus.get(i);

						logEvent("Purchase_HouseDriven","3. Restore (while purchasing?) success:" + sku);
						if (sku.compareTo(getRemoveAdsSKU())==0){
							markAdsRemovalCompleted();
						}
						
					}
				}
								
			}
			else{

				
				// Kept so onActivityResult can call recordPlayBillingResolution on this request: 1
				// on RESULT_OK, and 2 otherwise.
				this.inAppPurchaseRequest=inAppPurchaseRequest;
				// Request code 1410 routes the result to the purchase branch of onActivityResult.
				startIntentSenderForResult(pendingIntent.getIntentSender(),
						1410, new Intent(),Integer.valueOf(0),
						Integer.valueOf(0), Integer.valueOf(0));
			}
		} catch (Exception e) {
			myLog("ColoringBookLog",e.toString());
			LogThrowable(e);
			e.printStackTrace();
			logEvent("Purchase_HouseDriven","2.2 Exception (buy):"+e.toString());
		}
	}
	
	
	/**
	 * Last report handed to UsageReportingTask. An identical report is not sent a second time.
	 */
	private String previousUsageReportString = "";
	private InAppPurchase inAppPurchaseRequest = null;
	
	/**
	 * Each call bumps the persistent interstitials_counter shared with tryInterstitial. Nothing is
	 * shown until the counter reaches 3, ads are not removed, and a minute has passed since
	 * mInterstitialShownTime. The first call that gets that far only sets
	 * WAS_FIRST_INTERSTITIAL_SKIPPED, so the first eligible show is skipped. Later eligible calls
	 * show the hard interstitial if loaded, else start a load. Unlike tryInterstitial, there is no
	 * random draw.
	 */
	public void tryHardInterstitial() {		
		PrefsBasedCounter.incValue(this, getPackageName(), "interstitials_counter");
		int currentRunCounter = PrefsBasedCounter.getValue(this,
				getPackageName(), "interstitials_counter");
		
		if (currentRunCounter>=3 && this.getAdMobID().length()>=2){			
			//from the third call on, but no more often than once a minute
				if (this.checkIfPurchaseRemoved() == false) {	
					// A zero time means nothing has been shown yet, and starting the clock here
					// makes the first show wait a full minute. Example: if the first eligible call
					// comes at time t, calls before t+60000 ms log Skipping.
					if (mInterstitialShownTime==0){
						mInterstitialShownTime=System.currentTimeMillis();
					}
					if (System.currentTimeMillis()-mInterstitialShownTime<60000)/*1min snooze*/{
						String logMsg="Time from last interstitial "+(System.currentTimeMillis()-mInterstitialShownTime)+". Skipping";
						myLog("ColoringBookLog",logMsg);
					}
					else{
						String logMsg="Time from last interstitial "+(System.currentTimeMillis()-mInterstitialShownTime)+". Showing";
						myLog("ColoringBookLog",logMsg);
						SharedPreferences settings = getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
						boolean wasFirstInterstitialSkipped = settings.getBoolean(
								"WAS_FIRST_INTERSTITIAL_SKIPPED", false);
						// Stored in localPreferences, so this skip happens once per install rather
						// than once per session. The snooze clock is not reset by it.
						if (wasFirstInterstitialSkipped == false) {
							settings.edit()
									.putBoolean("WAS_FIRST_INTERSTITIAL_SKIPPED",
											true).apply();
						} 
						else {
							// show the ad if it is ready, otherwise load it
							if (hardInterstitial.isLoaded()) {
								// The snooze clock restarts only when an ad is actually shown. A
								// load request leaves it as is, so the next eligible call after
								// the load can show at once.
								mInterstitialShownTime=System.currentTimeMillis();
								hardInterstitial.show();
							}
							else{
								hardInterstitial.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(TagForChildDirectedTreatmentCheck.isEnabled()).build());
							}
						}// second and later run
					}
				} // purchase not removed
			
		}
	}
	
	/**
	 * Supplied by the subclass; only tryInterstitial's random gate reads it.
	 */
	public abstract int getInterstitialChance();
	
	/**
	 * Uses the same gate as tryHardInterstitial: the shared counter, the third call on, ads not
	 * removed, the one-minute snooze, and the first eligible call skipped once per install. It
	 * then adds a random draw against getInterstitialChance before showing or loading the normal
	 * interstitial.
	 */
	public void tryInterstitial() {		
		PrefsBasedCounter.incValue(this, getPackageName(), "interstitials_counter");
		int currentRunCounter = PrefsBasedCounter.getValue(this,
				getPackageName(), "interstitials_counter");
		
		if (currentRunCounter>=3 && this.getAdMobID().length()>=2){			
			//from the third call on, but no more often than once a minute
				if (this.checkIfPurchaseRemoved() == false) {	
					if (mInterstitialShownTime==0){
						mInterstitialShownTime=System.currentTimeMillis();
					}
					if (System.currentTimeMillis()-mInterstitialShownTime<60000)/*1min snooze*/{
						String logMsg="Time from last interstitial "+(System.currentTimeMillis()-mInterstitialShownTime)+". Skipping";
						myLog("ColoringBookLog",logMsg);
					}
					else{
						String logMsg="Time from last interstitial "+(System.currentTimeMillis()-mInterstitialShownTime)+". Showing";
						myLog("ColoringBookLog",logMsg);
						SharedPreferences settings = getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
						boolean wasFirstInterstitialSkipped = settings.getBoolean(
								"WAS_FIRST_INTERSTITIAL_SKIPPED", false);
						if (wasFirstInterstitialSkipped == false) {
							settings.edit()
									.putBoolean("WAS_FIRST_INTERSTITIAL_SKIPPED",
											true).apply();
						} 
						else {
							
							Random rand = new Random();
						    int n = rand.nextInt(100);
							// n is uniform in 0..99 and the test is <=. So a chance of 30 passes
							// for n = 0..30, which is 31 draws in 100, and a chance of 0 still
							// passes one draw in 100.
							if (n<=this.getInterstitialChance()){
							// show the ad if it is ready, otherwise load it
								if (interstitial.isLoaded()) {
									mInterstitialShownTime=System.currentTimeMillis();
									interstitial.show();
								}
								else{
									myLog("ColoringBookBaseLibrary","notLoaded?");		
									interstitial.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(TagForChildDirectedTreatmentCheck.isEnabled()).build());
								}
							}
						}// second and later run
					}
				} // purchase not removed
			
		}
	}
	
	
	/**
	 * Ads count as removed only when ads_removed_already holds exactly the marker that
	 * markAdsRemovalCompleted writes. Any other value means ads stay, including the one
	 * markAdsRemovalCancelled writes. With doNotUseInApp true, the result is always false.
	 */
	public boolean checkIfPurchaseRemoved(){
		if (doNotUseInApp()==true){
			return false; //to hide this and don't use in app stores
		}
		
		return 0 == SharedPrefsReader.readPref(this, this.getPackageName(), "ads_removed_already").compareTo("oczywiscie_ze_tak");
	}

	/**
	 * Writes to logcat, then forwards the message text to the CrashLog hook; the tag is not
	 * forwarded.
	 */
	public void myLog(String _tag, String _what) {
		Log.d(_tag, _what);
		 CrashLog(_what);
	}
	
	public void CrashLog(String what){
		//overwrite it if you want to have crash log functionality
	}

	/**
	 * Writes the canvas as a PNG to the private file TEMP_IMAGE_FILE, which loadOldImage reads
	 * back on a plain launch. It then tries the saved-works copy. The two steps sit in separate
	 * try blocks, so a failure in the first still lets the second run.
	 */
	private void saveOldImage() {
		String FILENAME = "TEMP_IMAGE_FILE";
		FileOutputStream fos = null;
		try {
			fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
			imgView.getBitmapContainer().getBimap()
					.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
			myLog("ColoringBookLog", "SaveOldImage() - save file success!");

		} catch (Exception e) {
			myLog("ColoringBookLog",
					"SaveOldImage() - error while saving:" + e.toString());
		}
		
		
		try {
			saveMyWorksImage();
		} catch (Exception e) {
			myLog("ColoringBookLog", "SaveOldImage() - error while saving my works image"+e.toString());
			LogThrowable(e);
		}
	}
	
	/**
	 * The saved-works name is kept under getAppKey() rather than the package name. It is set
	 * whenever a page is opened: the catalog name, the saved work's name, or import_N for imports.
	 */
	private String getMyWorksFileName(){
		return SharedPrefsReader.readPref(this, this.getAppKey(), "myworks_filename");
	}
	private void setMyWorksFileName(String filename){
		SharedPrefsReader.writePref(this, this.getAppKey(), "myworks_filename", filename);
	}
		
	/**
	 * Trims the folder, then writes the canvas to <name>.png in the external files dir. This
	 * happens only when a name is set and usageReportString is over 60 characters. With taps that
	 * each add 14 characters, four taps give 56 and five give 70, so the fifth tap is the first
	 * that allows the save.
	 */
	private void saveMyWorksImage(){
		//trim the saved works list
		trimMyWorksList();
		
		if (getMyWorksFileName()==null || getMyWorksFileName().length()<1){
			
			return;
		}
		try {
			String filename = this.getMyWorksFileName()+".png";
			if (this.usageReportString.length()>60){
				File file = new File(this.getExternalFilesDir(null), filename);
				OutputStream os = new FileOutputStream(file);
				this.imgView.getBitmapContainer().getBimap()
						.compress(Bitmap.CompressFormat.PNG, 100, os);
				os.close();
			
					
			}
		} catch (Exception e) {
			LogThrowable(e);
		}
	}
	
	/**
	 * Deletes files past index 30 of the list from SavedImagesBrowser.getListFiles, so 31 files
	 * are kept. Files whose name contains "import" are never deleted here. Which files survive
	 * depends on the order of that list. Errors are only logged.
	 */
	private void trimMyWorksList() {
		try {
			File dir = this.getExternalFilesDir(null);
			if (dir != null) {
				List<File> filesList = SavedImagesBrowser.getListFiles(dir);
				for (int x = 0; x < filesList.size(); ++x) {
					if (x > 30) {
						if (filesList.get(x).getName().contains("import")==false){
						filesList.get(x).delete();
						}
					}
				}
			}
		} catch (Throwable t) {
			LogThrowable(t);
		}

	}
	
	
	
	
	/**
	 * Returns true only if TEMP_IMAGE_FILE opened and imgView.loadOldImage returned without an
	 * exception. A missing file makes openFileInput throw, which yields false, and
	 * handleOpenedWithoutSendIntent then picks another start page.
	 */
	private boolean loadOldImage() {
		boolean loaded = false;
		myLog("ColoringBookLog",
				"loadOldImage() - Welcome back - I will make an attempt to loadOldImage()");
		String FILENAME = "TEMP_IMAGE_FILE";
		try (FileInputStream fin = openFileInput(FILENAME)) {
			if (fin != null) {
				imgView.loadOldImage(fin);
				loaded = true;
			}
		} catch (Exception ev) {
			myLog("ColoringBookLog",
					"LoadOldImage() - Ah.... EXCEPTION!!! : " + ev.toString());
		}
		return loaded;
	}
	
	
	
	/**
	 * The three save steps share one try, so a failure in an earlier one skips the later ones.
	 * Errors are caught as well, so super.onStop() always runs.
	 */
	@Override
	protected void onStop() {
		myLog("ColoringBookLog","onStop() called");
		
		try{
			uploadUsageReportIfEnabled();
			this.saveOldImage();
			this.saveOldColor();
		}
		catch(Exception e){
			this.LogThrowable(e);
			myLog("ColoringBookLog","saveOldImage exception:"+e.toString());
		}
		catch(Error er){
			this.LogThrowable(er);
			myLog("ColoringBookLog","saveOldImage error:"+er.toString());
		}
		super.onStop();
		
	}
	
	public void saveOldColor(){
		SharedPrefsReader.writePref(this, this.getPackageName(), "saved_color", Integer.toString(this.color));
	}
	
	/**
	 * Falls back to yellow when the saved text is absent or not an integer. The value is the
	 * packed ARGB int stored as decimal text, so negative values such as opaque colors parse back
	 * unchanged.
	 */
	public void loadOldColor(){
		this.color=Color.YELLOW;			
		String colorString = SharedPrefsReader.readPref(this, this.getPackageName(), "saved_color");
		try {
			this.color=Integer.parseInt(colorString);
		} catch (Exception | Error e) {
			
		}		
	}
	/**
	 * Hides the ad strip when ads are removed or the AdMob id has two characters or fewer.
	 * Otherwise it adds a smart banner with a generated view id to the ad layout. It records that
	 * id in adViewID so updateBanner can find and replace the banner later.
	 */
	public void addAd() {
		myLog("ColoringBookLog", "addAd()");
		if(this.checkIfPurchaseRemoved()==true){
			LinearLayout mainLayout = (LinearLayout) this
					.findViewById(R.id.coloringbook_baselibrary_mainLayout);
			LinearLayout adLayout = (LinearLayout) this
					.findViewById(R.id.coloringbook_baselibrary_adlayout);
			adLayout.setVisibility(View.GONE);
			mainLayout.forceLayout();
			mainLayout.invalidate();
		}
		else {
				if (getAdMobID().length()>2){
					AdView adView = new AdView(this);					
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId(this.getAdMobID());
					adView.setId(ViewIdGenerator.generateViewId());					
					adViewID=adView.getId();
					
					LinearLayout layout = (LinearLayout) this
							.findViewById(R.id.coloringbook_baselibrary_adlayout);
					layout.addView(adView);
					layout.invalidate();					
					layout.forceLayout();
					AdRequest.Builder adRequestBuilder = new AdRequest.Builder();										
					// Every ad request in this class sets the child-directed flag from
					// TagForChildDirectedTreatmentCheck.isEnabled().
					adView.loadAd(adRequestBuilder.tagForChildDirectedTreatment(TagForChildDirectedTreatmentCheck.isEnabled()).build());
				}
				else{
					LinearLayout mainLayout = (LinearLayout) this
							.findViewById(R.id.coloringbook_baselibrary_mainLayout);
					LinearLayout adLayout = (LinearLayout) this
							.findViewById(R.id.coloringbook_baselibrary_adlayout);
					adLayout.setVisibility(View.GONE);
					mainLayout.forceLayout();
					mainLayout.invalidate();
				}
		}
		

	}
	
	/**
	 * Queries the content resolver for the DATA column and returns the first row's value as a file
	 * path. The cursor is closed in finally even when the lookup throws, and the exception then
	 * reaches reformatUri.
	 */
	public String getRealPathFromURI(Context context, Uri contentUri) {
	      Cursor cursor = null;
	      myLog("ColoringBookLog","getRealPathFromURI");
	      try { 
	        String[] proj = { MediaStore.Images.Media.DATA };
	        cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
	        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	        cursor.moveToFirst();
	        return cursor.getString(column_index);
	      } finally {
	        if (cursor != null) {
	          cursor.close();
	        }
	      }
	}
	
	/**
	 * Turns a content uri into a uri that holds the file path, because ImageImporter decodes from
	 * Uri.getPath(). If the lookup throws, the input is logged and returned unchanged.
	 */
	public Uri reformatUri(Uri input){
		try{
			String out = this.getRealPathFromURI(this, input);
			input=Uri.parse(out);
		}catch(Exception e){
			if (input!=null){
				myLog("ColoringBookLog","reformatURI error. Uri:"+input.toString());
			}
			this.LogThrowable(e);
		}
				
		return input;
	}

	/**
	 * Names the upcoming work import_N from a counter kept under getAppKey(). It hides the canvas
	 * behind the progress bar and starts ImageImporter. While the canvas is invisible, onClick
	 * ignores every button.
	 */
	private void openURIImage(Uri imageUri){
		myLog("ColoringBookLog", "openUriImage:" + imageUri.toString());
		setMyWorksFileName("import_"+PrefsBasedCounter.incValue(this, this.getAppKey(), "import_file_number"));
		
		ProgressBar pb = (ProgressBar) this.findViewById(R.id.mainprogressbar);
		pb.setVisibility(View.VISIBLE);
		pb.setActivated(true);
		imgView.setVisibility(View.INVISIBLE);
			
		
		new ImageImporter().execute(imageUri);
	}
	
	/**
	 * Fallback importer. It calls incValue on the import counter again, so its name differs from
	 * the one openURIImage set. It then runs OldImageImporter, which reads the bitmap through
	 * MediaStore from the uri itself instead of a file path.
	 */
	private void openUriImageOld(Uri imageUri){
		myLog("ColoringBookLog", "openUriImageOld:" + imageUri.toString());
		setMyWorksFileName("import_"+PrefsBasedCounter.incValue(this, this.getAppKey(), "import_file_number"));
		
		ProgressBar pb = (ProgressBar) this.findViewById(R.id.mainprogressbar);
		pb.setVisibility(View.VISIBLE);
		pb.setActivated(true);
		imgView.setVisibility(View.INVISIBLE);
			
		myLog("ColoringBookLog", "OldImageImporter().execute");
		new OldImageImporter().execute(imageUri);
	}
	

	/**
	 * Loads the full bitmap through MediaStore and scales it so its longer side is at most 1200
	 * px. It then turns it into line art with grayscale, a Bradley local threshold, and a blur.
	 * Any exception yields null, and onPostExecute then falls back to a random catalog page.
	 */
	private class OldImageImporter extends AsyncTask<Uri, Void, Bitmap> {

		@Override
		protected Bitmap doInBackground(Uri... params) {
			myLog("ColoringBookLog", "OldImageImporter.doInBackground()");
			Bitmap bmp;
			
			try {
				bmp = MediaStore.Images.Media.getBitmap(getApplication().getContentResolver(), params[0]);

				int width= bmp.getWidth();
				int height=bmp.getHeight();
				myLog("ColoringBookLog", "Source Image - width:"+width+", Height:"+height);
				int maxWidth=1200;
				// scale down so that the longer side fits in maxWidth
				if (Math.max(width,height)>maxWidth){
					// Example: 3000x2000 gives a ratio of 3000/1200 = 2.5, so the image is resized
					// to 1200x800. Images already within 1200 px keep their size.
					float ratio = Math.max(width,height)/(float)maxWidth;
					width=Math.round(width/ratio);
					height=Math.round(height/ratio);
				}
				
				FastBitmap fb = new FastBitmap(bmp);
								
				myLog("ColoringBookLog", "Resizing to:"+width+","+height);
				Resize resize = new Resize(width, height);
				resize.applyInPlace(fb);
				
				Grayscale grayscale = new Grayscale();
				grayscale.applyInPlace(fb);
				
				
				
				BradleyLocalThreshold bradley = new BradleyLocalThreshold();
				bradley.applyInPlace(fb);

				Blur blur = new Blur();
				blur.applyInPlace(fb);
				
								
				bmp = fb.toBitmap();
			} catch (Exception e) {
				myLog("ColoringBookLog", e.toString());
				e.printStackTrace();
				bmp = null;
			}
			return bmp;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			ProgressBar pb = (ProgressBar) findViewById(R.id.mainprogressbar);
			pb.setVisibility(View.GONE);
			pb.setActivated(false);			
			if (result != null) {				
				imgView.initWithBitmap(result);
			} else {
				initWithRandomId();
			}
			imgView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Primary importer. It decodes from the uri's file path in two passes: a bounds-only pass to
	 * get the size, then a subsampled decode. It applies the same grayscale, threshold and blur
	 * chain as OldImageImporter, without a separate resize. The uri is kept in a field so
	 * onPostExecute can retry with the MediaStore importer.
	 */
	private class ImageImporter extends AsyncTask<Uri, Void, Bitmap> {
		Uri uri;
		@Override
		protected Bitmap doInBackground(Uri... params) {
			Bitmap bmp;
			try {
				uri = params[0];
				// Requests a collection before decoding a possibly large bitmap; this is only a
				// hint to the runtime.
				System.gc();
				Log.d("ColoringBookLok","Importing: "+params[0].getPath());
				
				// read only the image size first to pick the sample size
				BitmapFactory.Options options = new BitmapFactory.Options();
		        options.inJustDecodeBounds = true;
		        Bitmap bitmap = BitmapFactory.decodeFile(params[0].getPath(), options);
		        int imageHeight = options.outHeight;
		        int imageWidth = options.outWidth;		        
		        int maxResolution = Math.max(imageHeight, imageWidth);
		        
		        // Sample size follows the longer side: below 1300 px it is 1, below 2600 it is 2,
		        // below 3900 it is 3, otherwise 4. Example: a 3000x2000 image has maxResolution
		        // 3000, so the scale is 3.
		        int scale = 4;
		        if (maxResolution<3900){
		        	scale=3;
		        }
		        if (maxResolution<2600){
		        	scale=2;
		        }
		        if (maxResolution<1300){
		        	scale=1;
		        }
		        
		        myLog("ColoringBookLog","Import, maxResolution:"+maxResolution+" scale: "+scale);
				BitmapFactory.Options loadOptions = new BitmapFactory.Options();		        
		        loadOptions.inSampleSize = scale;
		        bitmap = BitmapFactory.decodeFile(params[0].getPath(), loadOptions);
				FastBitmap fb = new FastBitmap(bitmap);
								
				
				
				Grayscale grayscale = new Grayscale();
				grayscale.applyInPlace(fb);
				
				
				
				BradleyLocalThreshold bradley = new BradleyLocalThreshold();
				bradley.applyInPlace(fb);

				Blur blur = new Blur();
				blur.applyInPlace(fb);
				
								
				bmp = fb.toBitmap();
			} catch (Exception e) {
				LogThrowable(e);
				e.printStackTrace();
				bmp = null;
			}
			return bmp;
		}

		/**
		 * On success, hides the progress bar and shows the result. On null, the progress bar stays
		 * up and the same uri goes to openUriImageOld. Only if that call itself throws does it
		 * fall back to a random page.
		 */
		@Override
		protected void onPostExecute(Bitmap result) {
	
			if (result != null) {
				ProgressBar pb = (ProgressBar) findViewById(R.id.mainprogressbar);
				pb.setVisibility(View.GONE);
				pb.setActivated(false);
				imgView.initWithBitmap(result);
				imgView.setVisibility(View.VISIBLE);
			} else {
				try {
					myLog("ColoringBookLog","error in ImageImporter, bitmap is null");
					myLog("ColoringBookLog","URI: "+uri.toString());
					openUriImageOld(uri);	
					myLog("ColoringBookLog","openUriImageOld completed");
				} catch (Exception e) {
					e.printStackTrace();
					myLog("ColoringBookLog","openUriImageOld failed as well: "+e.toString());
					initWithRandomId();
				}				
			}
			
		}

	}
	/**
	 * Loads a random catalog page and names the saved work after it. randomImage has already
	 * loaded a library and cleared the tap log. Tap and zoom modes are reset after the load.
	 */
	private void initWithRandomId(){		
		int randomId = this.randomImage();
		setMyWorksFileName(this.imagesLibrary.getNameFromID(randomId));
		imgView.init(randomId, false);
		initModeButtons();
		imgView.invalidate();
	}
	

    /**
     * Handles an image shared through EXTRA_STREAM. It resolves the content uri to a path and
     * tries the path-based import. If that setup throws, it uses the MediaStore importer on the
     * raw uri. With no stream, it opens a random page.
     */
    public void initWithIntentImage(){
	CrashLog("init with intent image");
	myLog("ColoringBookBaseLibrary","initWithIntentImage()");
	logEvent("initWithIntentImage","none");
	Uri imageUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
	

	if(imageUri!=null){			
		try{
			openURIImage(reformatUri(imageUri));
		}
		catch(Exception e){
			myLog("ColoringBookLog","Trying to proceed with openUriImageOld");
			openUriImageOld(imageUri);
		}
	}else{
		myLog("ColoringBookLog","Image was Null");
		initWithRandomId();
	}

   }
    
    /**
     * Sets up the rating prompt only if Options says it was not asked yet and the provider is not
     * Amazon. AppRate then shows it once its conditions are met: 2 install days and 20 launches,
     * with a 1-day remind interval.
     */
    private void tryRating() {
		if (Options.wasRatingQuestionAsked(this, getPackageName()) == false) {
			if (whichProviderIsUsed()!=InAppProvider.Amazon){
				AppRate.with(this).setInstallDays(2)
						.setLaunchTimes(20)
						.setRemindInterval(1)
						.setShowLaterButton(true)
						.setDebug(false)
						.monitor();
				AppRate.showRateDialogIfMeetsConditions(this);
			}
		}
	}
	
	/**
	 * Unbinds billing only while mService is set. After a disconnect it is null, so the unbind is
	 * skipped.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	
		if (mService != null) {
		       unbindService(mServiceConn);
		}

	}

	/**
	 * requestWindowFeature has to run before setContentView, and all views are looked up after it.
	 * Ads, billing and the purchase-dependent UI are set up before the start page is chosen from
	 * the intent.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
				
		super.onCreate(savedInstanceState);
		handler = new Handler();
		FacebookSdk.sdkInitialize(getApplicationContext());
		
		// Failures in the rating setup or the color restore are only logged. The color then keeps
		// its field default or the yellow that loadOldColor sets first.
		try{
			tryRating();
			loadOldColor();
		}
		catch(Exception e){
			LogThrowable(e);
			e.printStackTrace();
		}
		catch(Error er){
			LogThrowable(er);
			er.printStackTrace();
		}
		
		// Amazon's listener is registered only when in-app is on and Amazon is the provider.
		// onResume checks only the provider before querying Amazon.
		if (this.doNotUseInApp()==false && this.whichProviderIsUsed()==InAppProvider.Amazon){
			this.initAmazonStore();
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.coloringbook_baselibrary_main);

		// The Play billing bind depends on the AdMob id length, not on the provider. The
		// connection arrives later through mServiceConn, so mService can still be null right after
		// startup.
		if (getAdMobID().length()>=2){
			Intent serviceIntent = 
				      new Intent("com.android.vending.billing.InAppBillingService.BIND");
				   serviceIntent.setPackage("com.android.vending");
				   this.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);	
		}
		
		
		// initModeButtons, called below, replaces this with single tap.
		tap_mode = DUAL_TAP_MODE;
		

		imgView = (ColoringBookView) findViewById(R.id.coloringbook_baselibrary_imgView);
		
		
		// The store button may be absent from the layout, hence the null check. It is hidden when
		// in-app is disabled.
		this.btnStore = findViewById(R.id.coloringbook_baselibrary_btnStore);
		if (btnStore != null) {
			btnStore.setOnClickListener(this);
			if (doNotUseInApp()==true){
				btnStore.setVisibility(View.GONE);
			}
		}
		this.btnEasyColoring= (ImageButton) findViewById(R.id.coloringbook_baselibrary_btnEasyColoringMode);
		this.btnEasyColoring.setOnClickListener(this);
		

		this.btnColor = findViewById(R.id.coloringbook_baselibrary_btnColor);
		btnColor.setOnClickListener(this);

		this.btnPencilCup = findViewById(R.id.coloringbook_baselibrary_btnPencilCup);
		btnPencilCup.setOnClickListener(this);
		// Both color swatches start with the color restored by loadOldColor.
		btnPencilCup.setBackgroundColor(color);
		this.btnReset = findViewById(R.id.coloringbook_baselibrary_btnReset);
		btnReset.setOnClickListener(this);
		this.btnUndo = findViewById(R.id.coloringbook_baselibrary_btnUndo);
		btnUndo.setOnClickListener(this);
		this.btnSave = findViewById(R.id.coloringbook_baselibrary_btnSave);
		btnSave.setOnClickListener(this);
		this.btnOpen = findViewById(R.id.coloringbook_baselibrary_btnOpen);
		btnOpen.setOnClickListener(this);
		this.btnColorPicker = findViewById(R.id.coloringbook_baselibrary_btnColorPicker);
		this.btnColorPicker.setOnClickListener(this);
		this.btnColorPicker.setBackgroundColor(color);
		this.btnInfo = findViewById(R.id.coloringbook_baselibrary_btnInfo);
		btnInfo.setOnClickListener(this);
		this.btnRotate = findViewById(R.id.coloringbook_baselibrary_btnRotate);
		btnRotate.setOnClickListener(this);

		initModeButtons();
		addAd();

		// Interstitials are created only while ads are not removed. Each reloads on close, so one
		// can be ready for the next tryInterstitial or tryHardInterstitial call.
		if (this.checkIfPurchaseRemoved() == false) {

			if (getAdMobID().length()>2){
				interstitial = new InterstitialAd(this);
	
				interstitial.setInAppPurchaseListener(this);
				interstitial.setAdUnitId(getInterstitialID());			
				
				AdRequest.Builder b= new AdRequest.Builder();												
				interstitial.loadAd(b.tagForChildDirectedTreatment(TagForChildDirectedTreatmentCheck.isEnabled()).build());
				
				
				interstitial.setAdListener(new AdListener() {			
					@Override
					public void onAdClosed() {
						// Load the next ad once this one has been closed.
						AdRequest.Builder b= new AdRequest.Builder();														
						interstitial.loadAd(b.tagForChildDirectedTreatment(TagForChildDirectedTreatmentCheck.isEnabled()).build());
					}
			
				});
			
				hardInterstitial = new InterstitialAd(this);
	
				hardInterstitial.setInAppPurchaseListener(this);
				hardInterstitial.setAdUnitId(getHardInterstitialID());			
				
				AdRequest.Builder hb= new AdRequest.Builder();												
				hardInterstitial.loadAd(hb.tagForChildDirectedTreatment(TagForChildDirectedTreatmentCheck.isEnabled()).build());
				
				
				hardInterstitial.setAdListener(new AdListener() {			
					@Override
					public void onAdClosed() {
						// Load the next ad once this one has been closed.
						AdRequest.Builder b= new AdRequest.Builder();														
						hardInterstitial.loadAd(b.tagForChildDirectedTreatment(TagForChildDirectedTreatmentCheck.isEnabled()).build());
					}
			
				});
			
			}
		}
		else
		{ // purchase removed
			if (btnStore != null) {
				btnStore.setVisibility(View.GONE);
			}
		}

		// paintItWhite runs here, after every button field has been assigned, because it recolors
		// those buttons.
		updateLikeButton();
		updateUIForNormalColoring();
		appIndexInit();
		this.paintItWhite();

		if (imgView == null) {
			Toast.makeText(this, "NULL", Toast.LENGTH_LONG).show();
		} else {
			imgView.setColor(this.color);
			imgView.setParent(this);
			// Chooses the start page from the intent action. An action containing SEND imports the
			// shared image, and one containing VIEW is treated as a deep link. Any other action,
			// or no intent or action, restores the last temp image.
			if (getIntent()!=null){
				
				if (getIntent().getAction()!=null){
					if(getIntent().getAction().contains("SEND")){
						myLog("ColoringBookLog","calling intent action is a SEND action");
						this.initWithIntentImage();
					}else if(getIntent().getAction().contains(Intent.ACTION_VIEW)){
						myLog("ColoringBookLog","Calling intent action is a VIEW action. deeeeeeep linking :)");
						initWithDeepLink();
					}
					else{
						myLog("ColoringBookLog","calling intent action is a SEND action, its a "+getIntent().getAction()+" one");
						handleOpenedWithoutSendIntent();
					}
				}
				else {
					myLog("ColoringBookLog","calling intent action is NULL)");
					handleOpenedWithoutSendIntent();
				}
			}
			else{
			myLog("ColoringBookLog","unable to get the calling intent (its null)");
			handleOpenedWithoutSendIntent();
			}
			
		}
		

	}

	public void paintItWhite(){
		try{
		int color = Color.rgb(236, 236, 236);
		this.findViewById(R.id.coloringbook_baselibrary_ScrollView01).setBackgroundColor(color);
		this.imgView.setBackgroundColor(color);
		this.btnInfo.setBackgroundColor(color);
		this.btnOpen.setBackgroundColor(color);
		this.btnReset.setBackgroundColor(color);
		this.btnRotate.setBackgroundColor(color);
		this.btnSave.setBackgroundColor(color);
		this.btnUndo.setBackgroundColor(color);
		this.btnEasyColoring.setBackgroundColor(color);
		this.btnColor.setBackgroundColor(color);
		findViewById(R.id.coloringbook_baselibrary_btnStore).setBackgroundColor(color);
		findViewById(R.id.coloringbook_baselibrary_ScrollView01).setBackgroundColor(color);
		findViewById(R.id.coloringbook_baselibrary_mainLayout).setBackgroundColor(color);
		findViewById(R.id.coloringbook_baselibrary_adlayout).setBackgroundColor(color);
		findViewById(R.id.like_view).setBackgroundColor(color);
		}
		catch(Exception e){
			e.printStackTrace();
			LogThrowable(e);
		}
	}

	/**
	 * Restores TEMP_IMAGE_FILE if present. Otherwise, on a first run, isFirstRun is set to no and
	 * the browser opens with its back button hidden, so the user has to pick a page. Later runs
	 * get a random page instead.
	 */
	private void handleOpenedWithoutSendIntent() {
		boolean success = loadOldImage();
		if (success == false) {

			if (this.isFirstRun()) {
				SharedPrefsReader.writePref(this, this.getPackageName(), "isFirstRun","no");
				openButtonClickHandler(true);
			} else {
				initWithRandomId();
			}
		}
	}
	
	public abstract void updateLikeButton();
	
	/**
	 * Strips the fixed category URL prefix from the intent data to get a category name. The part
	 * before the first underscore is the difficulty, and a name with no underscore keeps EASY.
	 * Invalid input falls back to easy_animals, whether it is the difficulty or, once that
	 * difficulty's library is loaded, the category. Example: for medium_cars, the difficulty
	 * string is medium. The choice reaches the browser through the skip_to_category and
	 * skip_to_diff preferences.
	 */
	private void initWithDeepLink(){
		myLog("ColoringBookLog", "initWithDeepLink");
		Intent intent = this.getIntent();
		Uri data = intent.getData();
		String category = data.toString().replace(
				"http://www.pages-demo.example/categories/", "");
		
		String diff=ImagesCategory.EASY;
		if (category.contains("_")){
			diff=category.substring(0, category.indexOf("_"));
		}
		myLog("ColoringBookLog","Deep - Category:"+category);
		myLog("ColoringBookLog","Deep - Diff:"+diff);
		

		
		boolean success = ImagesCategory.IsValidDiffString(diff);
		if (success==false){diff=ImagesCategory.EASY;category="easy_animals";};		
		
		ImagesCategory.DifficultyLevel diffLevel= ImagesCategory.getDifficultyFromString(diff);
		this.getImagesLibrary(diffLevel);
		success = this.imagesLibrary.isValidCategory(category);	
		if (success==false){
			diff=ImagesCategory.EASY;
			category="easy_animals";
		}
		SharedPrefsReader.writePref(this, this.getPackageName(), "skip_to_category", category);
		SharedPrefsReader.writePref(this, this.getPackageName(), "skip_to_diff", diff);
		openButtonClickHandler(true);
		
	}
	
	/**
	 * Installs older than a fixed cutoff timestamp are never treated as a first run. Otherwise it
	 * is a first run until the isFirstRun preference reads no. If the package lookup throws, only
	 * the preference decides.
	 */
	public boolean isFirstRun(){
		boolean retVal = false;

		
		
		try{
			long thisInstallTime=0, April_22_2016_Timestamp=0;
			PackageManager packageManager = this.getPackageManager();
			PackageInfo packageInfo;
				packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
				thisInstallTime = packageInfo.firstInstallTime;
				
				April_22_2016_Timestamp=1461283200000L;
				myLog("ColoringBookLog","Install Date:"+thisInstallTime+", April_22: "+April_22_2016_Timestamp);
				if (thisInstallTime < April_22_2016_Timestamp ){
					return false;
				}
		}
		catch(Exception e){
			LogThrowable(e);
			e.printStackTrace();
		}
		
		String isFirstRun = SharedPrefsReader.readPref(this,this.getPackageName(), "isFirstRun");		
		if (isFirstRun.compareTo("no")==0){
			retVal=false;
		}
		else{
			retVal=true;
		}
		return retVal;
	}
	
	private boolean appStartRecorded = false;
	
	/**
	 * Logs AppStarted with the incremented run counter at most once per activity instance. The
	 * flag is set only after logEvent returns, so a failed attempt is retried on the next call
	 * from onActivityResult.
	 */
	public void recordAppStart(){
		if (appStartRecorded==false){
			
			try{
				logEvent("AppStarted", 
					Integer.toString(PrefsBasedCounter.incValue(this, this.getPackageName(), "run_counter"))
					);
				appStartRecorded=true;
			}catch(Exception e){
				LogThrowable(e);
				e.printStackTrace();
			}
			catch(Error er){
				LogThrowable(er);
				er.printStackTrace();
			}
		}
			
	}
	
	/**
	 * Resets single tap and zoom in both the fields and imgView. It is called after each page
	 * load, so modes don't carry over between pages.
	 */
	public void initModeButtons(){
		tap_mode = SINGLE_TAP_MODE;
		
		zoom_mode_enabled = true;
		
		imgView.setZoomEnabled();
		
		imgView.setSingleTapMode();
	}

	/**
	 * Common path for a new color from the crayons dialog, the full color dialog, or the pipette.
	 * It applies fixPureBlack, then updates both swatch buttons and the canvas.
	 */
	public void colorChanged(int _color) {
		color = fixPureBlack(_color);
		btnPencilCup.setBackgroundColor(color);

		btnColorPicker.setBackgroundColor(color);
		imgView.setColor(color);
	}
	
	/**
	 * Maps any color whose RGB channels are all zero to rgb(2,2,2), ignoring alpha. Example:
	 * #000000 becomes #020202, while #010000 is kept as it is.
	 */
	public int fixPureBlack(int _color){
		int red = Color.red(_color);
		int blue = Color.blue(_color);
		int green = Color.green(_color);
		if (red <=0 && blue <=0 && green<=0 ){
			return Color.rgb(2, 2, 2);
		}
		return _color;
	}

	/**
	 * Persists the marker that checkIfPurchaseRemoved looks for and hides the ad strip and store
	 * button at once. Banners and interstitials already created are not destroyed here, but the
	 * checks before each later show read the new marker.
	 */
	private void markAdsRemovalCompleted() {
		myLog("ColoringBookLog","markAdsRemovalCompleted()");
		SharedPrefsReader.writePref(this, this.getPackageName(), "ads_removed_already", "oczywiscie_ze_tak");
		LinearLayout adLayout = (LinearLayout) this
				.findViewById(R.id.coloringbook_baselibrary_adlayout);
		adLayout.setVisibility(View.GONE);
		ImageButton purchaseButton = (ImageButton) this
				.findViewById(R.id.coloringbook_baselibrary_btnStore);
		purchaseButton.setVisibility(View.GONE);

		Toast.makeText(this, R.string.purchase_success, Toast.LENGTH_LONG).show();

	}
	
	/**
	 * Overwrites the marker with a cancelled value so checkIfPurchaseRemoved returns false again.
	 * It also shows the ad strip and store button.
	 */
	private void markAdsRemovalCancelled() {
		myLog("ColoringBookLog","markAdsRemovalCancelled()");
		SharedPrefsReader.writePref(this, this.getPackageName(), "ads_removed_already", "cancelled");
		LinearLayout adLayout = (LinearLayout) this
				.findViewById(R.id.coloringbook_baselibrary_adlayout);
		adLayout.setVisibility(View.VISIBLE);
		ImageButton purchaseButton = (ImageButton) this
				.findViewById(R.id.coloringbook_baselibrary_btnStore);
		purchaseButton.setVisibility(View.VISIBLE);
	}
	
	
	
	public abstract void logEvent(String what, String how);
	
	public abstract boolean isUsageReportEnabled();
	
	/**
	 * Appends one tap as "x,y,r|g|b;" to usageReportString. Example: a pure red tap at (10,20)
	 * adds "10,20,255|0|0;", which is 14 characters. The length of this string gates both the
	 * saved-works copy and the usage upload.
	 */
	public void usageReportClick(int x,int y, int color){
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		String colorString = red+"|"+green+"|"+blue;
		
		usageReportString+=x+","+y+","+colorString+";";
	}
	
	/**
	 * Sets the minimum report length before upload by name prefix: 90 by default and for easy, 225
	 * for medium, 450 for hard. matches needs the whole name to fit, so the prefix must start the
	 * name. Example: a hard page at 15 characters per tap needs 31 taps, which give 465.
	 */
	private int getReasonableLengthLimit(String filename){
		int retVal = 90;
		
		try{
		if (filename.matches("easy(.*)")){
			myLog("ColoringBookLog","getReasonableLengthLimit - easy");
			retVal = 90;
		}
		if (filename.matches("medium(.*)")){
			myLog("ColoringBookLog","getReasonableLengthLimit - medium");
			retVal = 225;
		}
		if (filename.matches("hard(.*)")){
			myLog("ColoringBookLog","getReasonableLengthLimit - hard");
			retVal = 450;
		}		
		}catch(Exception e){LogThrowable(e);e.printStackTrace();}
		catch(Error er){LogThrowable(er);er.printStackTrace();}
		return retVal;
	}
	
	
	/**
	 * The tap log and the page name it belongs to. Both are reset when a browser returns a page or
	 * a random page is chosen.
	 */
	private String usageReportString = "";
	private String usageReportFile = "";
	
	/**
	 * Sends the report in a background UsageReportingTask only when all four conditions hold:
	 * reporting is enabled, the page name has more than 3 characters, the tap log exceeds the
	 * difficulty limit, and the log differs from the last report sent. It is called from onStop
	 * and before a random page replaces the current one.
	 */
	private void uploadUsageReportIfEnabled(){
		myLog("ColoringBookLog","uploadUsageReportIfEnabled()");
		try {
		if (isUsageReportEnabled()==true){
			int reasonableLengthLimit=getReasonableLengthLimit(usageReportFile); 
			
			if (usageReportFile.length()>3 && usageReportString.length()>reasonableLengthLimit){
				
				if (previousUsageReportString.compareTo(usageReportString)!=0){
					previousUsageReportString=usageReportString;
					myLog("ColoringBookLog","app usage report to be sent="+usageReportFile+" | "+usageReportString);
					new UsageReportingTask().execute(usageReportFile,usageReportString);
				}
				
			}
		}
		}catch(Exception e){
			LogThrowable(e); 
			e.printStackTrace();
		}
		catch(Error er){
			LogThrowable(er);
			er.printStackTrace();
		}
	}
	
	/**
	 * Uses a substring test, not a prefix test: any name containing ImagesCategory.HARD counts as
	 * hard, and null counts as not hard.
	 */
	private boolean isHardName(String _name) {
		if (_name == null) {
			return false;
		} else
			return _name.contains(ImagesCategory.HARD);
	}
	
	/**
	 * Matches any name containing "colored", which includes every name containing "precolored".
	 * Null gives false.
	 */
	private boolean isPrecoloredName(String _name) {
		if (_name==null){
			return false;
		}
		else
		return _name.contains("colored");
	}
	/**
	 * Stays -1 until addAd creates a banner; updateBanner replaces the banner only when this is
	 * positive.
	 */
	private int adViewID =-1;
	/**
	 * Starts false, so the first updateBanner(false) keeps the banner that addAd created with the
	 * normal unit id.
	 */
	private boolean currentBannerIsHard = false;
	/**
	 * Fully colored version of the current precolored page, sampled by getColorForPrecolored. Null
	 * means there is no reference image.
	 */
	private DrawableBitmapContainer precoloredImage = null;
	
	/**
	 * Handles three request codes: 1410 for Play purchases, 1203 from the categories browser, and
	 * 1205 from the difficulty browser. For 1205, result code 1 means a catalog page, 149 a saved
	 * work, and 1288 a device image import. Every branch requires non-null data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
		
		recordAppStart();
		myLog("ColoringBookLog","onActivityResult");
		
		if (requestCode==1410 && data!=null){
			
			try{
				myLog("ColoringBookLog","onActivityResult -> Purchase Request Code");
				data.getIntExtra("RESPONSE_CODE", 0);
				String purchaseData =  data.getStringExtra("INAPP_PURCHASE_DATA");
				data.getStringExtra("INAPP_DATA_SIGNATURE");
				
									
				// Only the productId from the returned purchase JSON is used. A JSON error is
				// logged without marking anything.
				if (resultCode == RESULT_OK) {
					try {
						JSONObject jo = new JSONObject(purchaseData);
						String sku = jo.getString("productId");
						logEvent("Purchase","3. Purchase completed: "+sku);
						if (inAppPurchaseRequest!=null){
							inAppPurchaseRequest.recordPlayBillingResolution(1);
						}
					
						if (sku.compareTo(getRemoveAdsSKU())==0){
							markAdsRemovalCompleted();
						}
					
		        
					}
					catch (JSONException e) {
						LogThrowable(e);
					e.printStackTrace();
					}
				}
				else{
					logEvent("Purchase","3.Purchase failed for some reason (resultCode:"+resultCode+").");
					if (inAppPurchaseRequest!=null){
						inAppPurchaseRequest.recordPlayBillingResolution(2);
					}
				}
			}catch(Exception e){
				LogThrowable(e);
				e.printStackTrace();
			}
			catch(Error er){
				LogThrowable(er);
				er.printStackTrace();
			}
		}
		
		if (requestCode==1203 && data!=null){
			// an image was picked in the categories browser
			if (resultCode==1){
				// imageId -1 leaves the canvas untouched, while the naming, session and ad steps
				// still run.
				Bundle extras = data.getExtras();	
				int imageId=extras.getInt("imageId");				
				int coloredId=extras.getInt("coloredId");
				String imageName = extras.getString("imageName");
				setMyWorksFileName(imageName);
				appIndexEndSession();
				appIndexStartSession(imageName);
				usageReportString="";
				usageReportFile=imageName;
				if (imageId!=-1){
					imgView.init(imageId, false);
					initModeButtons();
					imgView.invalidate();
					
				}
				// Hard pages try the hard interstitial, and other pages that don't contain
				// "colored" try the normal one. Names containing "colored" get no interstitial.
				// This branch does not swap the banner.
				if (isHardName(imageName)) {						
					myLog("ColoringBookLog", "Trying Hard Interstitial");
					this.tryHardInterstitial();			
				}
				else
					if (isPrecoloredName(imageName)==false){
						myLog("ColoringBookLog", "Trying normal interstitial");
						this.tryInterstitial();
					}				
				
				// A precolored page enters magic-color mode only if the trial allows it, and
				// isPrecoloredAvailable may show a dialog. The decoded colored resource is
				// recycled right after being wrapped.
				if (imageName.contains("precolored")){
					if(this.isPrecoloredAvailable()){
						this.updateUIForPrecolored();					
						Bitmap colored= BitmapFactory.decodeResource(getResources(), coloredId);
						precoloredImage= new DrawableBitmapContainer(colored);
						colored.recycle();
					}
					else{					
						precoloredImage=null;
						setMagicColorEnabled(false);
						this.updateUIForNormalColoring();
					}
				}
				else{
						updateUIForNormalColoring();						
				}
			}
		}
		if(requestCode==1205 && data!=null){
			// A saved work returns its name and file path. It is loaded from the file with magic
			// color off, then a normal interstitial is tried and the banner switches back to the
			// normal unit.
			if (resultCode==149){
				Bundle extras = data.getExtras();				
				String imageName = extras.getString("imageName");
				String imagePath = extras.getString("imagePath");
				usageReportString="";
				usageReportFile=imageName;
				setMyWorksFileName(imageName);
				myLog("ColoringBookLog","MY_WORKS_IMAGE_RETURNED Importing (imageName) : "+imageName);
				myLog("ColoringBookLog","MY_WORKS_IMAGE_RETURNED Importing (imagePath) : "+imagePath);
				imgView.initWithFileAndNoGreyZonesFix(imagePath);
				
				initModeButtons();									
						this.setMagicColorEnabled(false);
						this.updateUIForNormalColoring();							
				imgView.invalidate();
				tryInterstitial();
				this.updateBanner(false);
			}
			// coloringPageOpenedHandler runs first. If it returns true, the interstitial is
			// skipped, but updateBanner still swaps to the hard or normal unit for non-colored
			// pages.
			if (resultCode==1){
				boolean invitesPresented = this.coloringPageOpenedHandler();
				Bundle extras = data.getExtras();	
				int imageId=extras.getInt("imageId");	
				String imageName = extras.getString("imageName");
				setMyWorksFileName(imageName);
				int coloredId=extras.getInt("coloredId");
				usageReportString="";
				usageReportFile=imageName;
				appIndexEndSession();
				appIndexStartSession(imageName);
				
				myLog("ColoringBookLog","imgView.init for image:"+imageName);
				imgView.init(imageId, false);
				
				initModeButtons();
				imgView.invalidate();
				myLog("ColoringPageSelected",imageName);
				if (isHardName(imageName)) {	
					myLog("ColoringBookLog", "Trying Hard Interstitial");
					try {
						if (invitesPresented==false){
							tryHardInterstitial();
						}
							
						updateBanner(true);

					} catch (Exception e) {
						this.LogThrowable(e);
						e.printStackTrace();
						myLog("ColoringBookLog", e.toString());
					}
				}
				else if (isPrecoloredName(imageName)==false){
						myLog("ColoringBookLog", "Trying normal interstitial");
						try {
							if (invitesPresented==false){
								tryInterstitial();
							}
							updateBanner(false);							
						}catch (Exception e) {
							this.LogThrowable(e);
							e.printStackTrace();
							myLog("ColoringBookLog", e.toString());
						}						
				}
				
				
				
				
				if (imageName.contains("precolored")){
						if(this.isPrecoloredAvailable()){
							this.updateUIForPrecolored();	
							Bitmap colored= BitmapFactory.decodeResource(getResources(), coloredId);
							precoloredImage= new DrawableBitmapContainer(colored);
							colored.recycle();
						}
						else{					
							precoloredImage=null;
							setMagicColorEnabled(false);
							this.updateUIForNormalColoring();
						}
				}
				else{
						updateUIForNormalColoring();							
				}
			}
			
			// Device import. On M and later without read permission, it only requests the
			// permission, and the user must pick again, as the permission toast says. With
			// permission, or on older versions, it opens the returned path.
			if (resultCode==1288 /*deviceBrowser*/){
				if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){ //runtime permissions				
					if (ContextCompat.checkSelfPermission(this,
						    android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

						// Should we show an explanation?
						if (ActivityCompat.shouldShowRequestPermissionRationale(this,
						        android.Manifest.permission.READ_EXTERNAL_STORAGE)) {

						    Toast.makeText(this, "This permission is required to import images", Toast.LENGTH_LONG).show();
						    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
				                        MY_PERMISSION_READ);

						} else {

						    // No explanation needed, we can request the permission.

						    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
				                        MY_PERMISSION_READ);
						}
					}
				else{
					logEvent("ColoringPageImportStarted","noData");								
					Bundle extras = data.getExtras();
					Uri imageURI= Uri.parse(extras.getString("imagePath"));
					openURIImage(imageURI);
				}
				}
				else{
					logEvent("ColoringPageImportStarted","noData");								
					Bundle extras = data.getExtras();
					Uri imageURI= Uri.parse(extras.getString("imagePath"));
					openURIImage(imageURI);
				}
			}
		}
	}
	
	/**
	 * Trial gate for precolored pages, used while ads are not removed and an AdMob id is set. It
	 * allows 20 uses plus precolored_extra_credits. Within the limit it counts the use and shows
	 * its number; past it, it offers the store and returns false. Example with 0 credits: a stored
	 * count of 19 gives use 20, which is allowed, while 20 gives 21, which is refused.
	 */
	public boolean isPrecoloredAvailable(){
		boolean retVal = true;
		if (checkIfPurchaseRemoved()!=true && this.getAdMobID().length()>=2){
		 
			int usageCount= PrefsBasedCounter.getValue(this,getPackageName(), "precolored_images_counter");
				
			usageCount+=1;
			
			int extraCredits=PrefsBasedCounter.getValue(this, getPackageName(), "precolored_extra_credits");
			myLog("ColoringBookLog","UsageCount:"+usageCount);
			if (usageCount>20+extraCredits){
				logEvent("EasyC_Trial_Ended","alertShown");
				String msg = this.getResources().getString(R.string.colored_trial_over);				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				String ok = this.getResources().getString(R.string.colored_trial_purchase_ok);
				String cancel = this.getResources().getString(R.string.colored_trial_purchase_cancel);
				
				
				builder.setMessage(msg);
				builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						proceedToStore();
						
						logEvent("EasyC_Trial_Ended","purchaseSelected");
						dialog.cancel();
					}
				});
				builder.setNegativeButton(cancel,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						logEvent("EasyC_Trial_Ended","cancelSelected");						
						dialog.cancel();
					}
				});
				
				
				AlertDialog dialog = builder.create();
				dialog.show();				
				retVal=false;
			}
			else{
				PrefsBasedCounter.incValue(this, getPackageName(), "precolored_images_counter");
				String msg = this.getResources().getString(R.string.colored_trial_inprogress);
				msg+="\n"+this.getResources().getString(R.string.colored_trial_inprogressBefore2)+" "+usageCount+" "+this.getResources().getString(R.string.colored_trial_inprogress2);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(msg);
				builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {							
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
								
				AlertDialog dialog = builder.create();
				
				dialog.show();
			}
			
			
		}
		
		return retVal;
	}
	
	/**
	 * Returns the reference pixel at (x,y) for magic coloring, substituting rgb(1,1,1) for opaque
	 * black. Yellow is returned when no reference image is loaded.
	 */
	public int getColorForPrecolored(int x, int y){
		if (precoloredImage!=null){
			//lets check the pixel value first
			int pixel= precoloredImage.getPixel(x, y);
			if (pixel!=Color.BLACK){				
				return precoloredImage.getPixel(x, y);
			}
			else{
				return Color.rgb(1, 1, 1);
			}
		}
		else{
			return Color.YELLOW;
		}
	}
	
	/**
	 * Normal mode hides the magic-crayon button and turns magic color off; updateUIForPrecolored
	 * shows the button and turns it on.
	 */
	private void updateUIForNormalColoring(){
		this.findViewById(R.id.coloringbook_baselibrary_btnEasyColoringMode).setVisibility(View.GONE);
		setMagicColorEnabled(false);
	}
	
	private void updateUIForPrecolored(){
		this.findViewById(R.id.coloringbook_baselibrary_btnEasyColoringMode).setVisibility(View.VISIBLE);
		setMagicColorEnabled(true);
	}
	
	/**
	 * Switches imgView between the picked color and precolored input. It swaps the icons so that
	 * the crayon, palette and pipette look disabled while the magic crayon looks active, or the
	 * reverse.
	 */
	private void setMagicColorEnabled(boolean state){
		magicColorEnabled=state;
		imgView.usePrecoloredInput=state;
		//now make the buttons look accordingly
		ImageButton pencilButton = ((ImageButton) findViewById(R.id.coloringbook_baselibrary_btnPencilCup));
		ImageButton colorButton=((ImageButton) findViewById(R.id.coloringbook_baselibrary_btnColor));
		ImageButton colorPicker=((ImageButton) findViewById(R.id.coloringbook_baselibrary_btnColorPicker));
		ImageButton easyColoring=((ImageButton) findViewById(R.id.coloringbook_baselibrary_btnEasyColoringMode));
		if (state==true){
			pencilButton.setImageResource(R.drawable.menuicon_crayon_disabled);
			colorButton.setImageResource(R.drawable.menuicon_color2_disabled);
			colorPicker.setImageResource(R.drawable.menuicon_pipette_disabled);
			easyColoring.setImageResource(R.drawable.menuicon_magic_crayon);
		}
		else{
			pencilButton.setImageResource(R.drawable.menuicon_crayon);
			colorButton.setImageResource(R.drawable.menuicon_color2);
			colorPicker.setImageResource(R.drawable.menuicon_pipette);			
			easyColoring.setImageResource(R.drawable.menuicon_magic_crayon_disabled);
		}
	}
	
	/**
	 * Replaces the banner only when the hard/normal kind changes. It clears the ad layout,
	 * destroys the old AdView found through adViewID, and adds a fresh smart banner with a new
	 * view id. currentBannerIsHard changes even when the swap is skipped because ads are removed
	 * or no banner exists.
	 */
	private void updateBanner(boolean isHard){
		if (currentBannerIsHard==isHard){
			myLog("ColoringBookLog","No need to reload banner");
		}
		else{
			myLog("ColoringBookLog","Category changed, there is a need to reload banner");			
			currentBannerIsHard=isHard;	
			
			if (checkIfPurchaseRemoved()!=true && this.getAdMobID().length()>2 && adViewID>0){
				AdView banner = (AdView) this.findViewById(adViewID);
				
				LinearLayout removeFromThisLayout = (LinearLayout) this.findViewById(R.id.coloringbook_baselibrary_adlayout);
				removeFromThisLayout.removeAllViews();
				banner.destroy();
				if (isHard==true){
				
					myLog("ColoringBookLog","reloading banner as hard");
					AdView adView = new AdView(this);
					adView.setId(ViewIdGenerator.generateViewId());					
					adViewID=adView.getId();
					adView.setAdSize(AdSize.SMART_BANNER);					
					adView.setAdUnitId(getHardAdmobID());																				
							
					LinearLayout layout = (LinearLayout) this
							.findViewById(R.id.coloringbook_baselibrary_adlayout);
					layout.addView(adView);
					layout.invalidate();
					layout.forceLayout();
					AdRequest.Builder adRequestBuilder = new AdRequest.Builder();										
					adView.loadAd(adRequestBuilder.tagForChildDirectedTreatment(TagForChildDirectedTreatmentCheck.isEnabled()).build());
				}
				else{
					myLog("ColoringBookLog","reloading banner as easy");
					AdView adView = new AdView(this);					
					adView.setId(ViewIdGenerator.generateViewId());					
					adViewID=adView.getId();
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId(this.getAdMobID());										
							
					LinearLayout layout = (LinearLayout) this
							.findViewById(R.id.coloringbook_baselibrary_adlayout);
					layout.addView(adView);
					layout.invalidate();					
					layout.forceLayout();
					AdRequest.Builder adRequestBuilder = new AdRequest.Builder();										
					adView.loadAd(adRequestBuilder.tagForChildDirectedTreatment(TagForChildDirectedTreatmentCheck.isEnabled()).build());
				}
			}//END if ads not removed
		}
	}
	
	/**
	 * Builds the 80-color palette for the crayons dialog, starting with white and ending with
	 * #020202 rather than pure black.
	 */
	public int[] getColorsArray() {

		ArrayList<Integer> colors = new ArrayList<Integer>();
		colors.add(Color.parseColor("#ffffff"));

		colors.add(Color.parseColor("#c02f94"));
		colors.add(Color.parseColor("#1da668"));
		colors.add(Color.parseColor("#c77a2c"));
		colors.add(Color.parseColor("#fefdd3"));
		colors.add(Color.parseColor("#953e98"));
		colors.add(Color.parseColor("#61ffd2"));
		colors.add(Color.parseColor("#cc9102"));
		colors.add(Color.parseColor("#ffff00"));

		colors.add(Color.parseColor("#5c3391"));
		colors.add(Color.parseColor("#bbd992"));
		colors.add(Color.parseColor("#ecb301"));
		colors.add(Color.parseColor("#ffe401"));
		colors.add(Color.parseColor("#00178a"));
		colors.add(Color.parseColor("#7fc472"));
		colors.add(Color.parseColor("#ac7d2d"));
		colors.add(Color.parseColor("#ffc100"));

		colors.add(Color.parseColor("#003a5a"));
		colors.add(Color.parseColor("#2ca33f"));
		colors.add(Color.parseColor("#8b722a"));
		colors.add(Color.parseColor("#ff9d00"));
		colors.add(Color.parseColor("#024886"));
		colors.add(Color.parseColor("#00ff00"));
		colors.add(Color.parseColor("#784702"));
		colors.add(Color.parseColor("#ff8103"));

		colors.add(Color.parseColor("#0000ff"));
		colors.add(Color.parseColor("#004d21"));
		colors.add(Color.parseColor("#492600"));
		colors.add(Color.parseColor("#ff5400"));
		colors.add(Color.parseColor("#2072bc"));
		colors.add(Color.parseColor("#195a22"));
		colors.add(Color.parseColor("#5e1e02"));
		colors.add(Color.parseColor("#d93f27"));

		colors.add(Color.parseColor("#0163ac"));
		colors.add(Color.parseColor("#d0b101"));
		colors.add(Color.parseColor("#210e00"));
		colors.add(Color.parseColor("#e2172a"));
		colors.add(Color.parseColor("#75ace2"));
		colors.add(Color.parseColor("#a4bf18"));
		colors.add(Color.parseColor("#45413e"));
		colors.add(Color.parseColor("#ff0000"));

		colors.add(Color.parseColor("#a8d1f1"));
		colors.add(Color.parseColor("#7a972b"));
		colors.add(Color.parseColor("#67645d"));
		colors.add(Color.parseColor("#b32936"));
		colors.add(Color.parseColor("#00b4ff"));
		colors.add(Color.parseColor("#627838"));
		colors.add(Color.parseColor("#898673"));
		colors.add(Color.parseColor("#cc2e45"));

		colors.add(Color.parseColor("#0078aa"));
		colors.add(Color.parseColor("#87a991"));
		colors.add(Color.parseColor("#a5a29b"));
		colors.add(Color.parseColor("#e1075d"));
		colors.add(Color.parseColor("#008191"));
		colors.add(Color.parseColor("#ffc0c1"));
		colors.add(Color.parseColor("#c5c2bb"));
		colors.add(Color.parseColor("#e96175"));

		colors.add(Color.parseColor("#0094b2"));
		colors.add(Color.parseColor("#ef997e"));
		colors.add(Color.parseColor("#dcd5cf"));
		colors.add(Color.parseColor("#ff59ae"));
		colors.add(Color.parseColor("#92d4e0"));
		colors.add(Color.parseColor("#f4c2b9"));
		colors.add(Color.parseColor("#e4e3e8"));
		colors.add(Color.parseColor("#e3008d"));

		colors.add(Color.parseColor("#006b65"));
		colors.add(Color.parseColor("#ffb28a"));
		colors.add(Color.parseColor("#a8afb5"));
		colors.add(Color.parseColor("#ab1a53"));
		colors.add(Color.parseColor("#019064"));
		colors.add(Color.parseColor("#cc6952"));
		colors.add(Color.parseColor("#78777c"));
		colors.add(Color.parseColor("#ff9ede"));

		colors.add(Color.parseColor("#01ae9a"));
		colors.add(Color.parseColor("#9a5546"));
		colors.add(Color.parseColor("#162e38"));
		colors.add(Color.parseColor("#f3b7d3"));
		colors.add(Color.parseColor("#00a587"));
		colors.add(Color.parseColor("#d77e2e"));
		colors.add(Color.parseColor("#020202"));


		// The loop copies every entry except the last, which is set separately, so all positions
		// of the array are filled.
		int[] retVal = new int[colors.size()];

		int colorsSize = colors.size()-1;
		for (int i = 0; i < colorsSize; ++i) {
			retVal[i] = colors.get(i);
		}

		retVal[colorsSize] = colors.get(colors.size() - 1);

		return retVal;
	}

	/**
	 * Turns on pipette mode and persists it. disableColorPicker turns it off and applies the
	 * picked color through colorChanged.
	 */
	public void enableColorPicker(){
		SharedPrefsReader.writePref(this, this.getAppKey(), COLOR_PICKER_MODE_KEY, COLOR_PICKER_ENABLED_MODE_STRING);
		colorPickerEnabled=true;
		Toast.makeText(this, "ColorPicker enabled", Toast.LENGTH_SHORT).show();
	}
	public void disableColorPicker(int color){
		SharedPrefsReader.writePref(this, this.getAppKey(), COLOR_PICKER_MODE_KEY, COLOR_PICKER_DISABLED_MODE_STRING);
		colorPickerEnabled=false;
		colorChanged(color);
		Toast.makeText(this, "New color selected", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Routes to the Play or Amazon purchase flow; for NoStore or Samsung it does nothing.
	 */
	private void proceedToStore() {
		
		if (whichProviderIsUsed()==InAppProvider.GooglePlay){
			proceedToGooglePlay();
		}
		else
		if (whichProviderIsUsed()==InAppProvider.Amazon){
			proceedToAmazonStore();
		}

	}
	
	/**
	 * Purchases the fixed Amazon SKU "unlock". This needs currentUserId from onUserDataResponse;
	 * without it, only a toast is shown. The result arrives in onPurchaseResponse.
	 */
	private void proceedToAmazonStore(){
		myLog("ColoringBookLog","AMAZON calling PurchaseingService.purchase('unlock')" );
		if (this.currentUserId==null){			
			Toast.makeText(this, "There was an issue while connecting to Amazon Appstore - please try again later.", Toast.LENGTH_LONG).show();
		}
		else{
			PurchasingService.purchase("unlock");
		}
	}
	
	/**
	 * Registers this activity as the Amazon purchase listener. A failure is logged and the user
	 * gets a toast.
	 */
	private void initAmazonStore(){
		myLog("ColoringBookLog","AMAZON - PurchasingService.registerListener(this, this);");
		try{
			PurchasingService.registerListener(this, this);
		}
		catch(Exception e){
			this.LogThrowable(e);
			Toast.makeText(this, "There was an issue while connecting to Amazon Appstore - in-app purchases will not be available.", Toast.LENGTH_LONG).show();
		}
		
	}
	
	
	/**
	 * Stores the user id and marketplace on success. FAILED and NOT_SUPPORTED only show a toast.
	 */
	@Override
	public void onUserDataResponse(UserDataResponse response) {
		myLog("ColoringBookLog","Amazon -- onUserDataResponse( final UserDataResponse response)");	
		final UserDataResponse.RequestStatus status = response.getRequestStatus();
		switch (status) {
	    	case SUCCESSFUL:
	    		currentUserId = response.getUserData().getUserId();
	    		currentMarketplace = response.getUserData().getMarketplace();
	    		myLog("ColoringBookLog","Amazon user: " + currentUserId + ", marketplace: " + currentMarketplace);	     		
	    		break;

	    	case FAILED:
	    	case NOT_SUPPORTED:	
	    		myLog("ColoringBookLog","Amazon -- FAILED or NOT_SUPPORTED ");
	    		Toast.makeText(this, "There was an issue connecting to Amazon App Store, purchases are not abilable right now.", Toast.LENGTH_LONG).show();
	        break;
	}
		
	}


	@Override
	public void onProductDataResponse(ProductDataResponse productDataResponse) {
		myLog("ColoringBookLog","onProductDataResponse()");
		try{
		myLog("ColoringBookLog","AMAZON"+productDataResponse.toJSON().toString());
		}
		catch(Exception e){
			this.LogThrowable(e);
			e.printStackTrace();
		}
	}

	/**
	 * On success for SKU "unlock", it marks removal completed, or cancelled for a canceled
	 * receipt. In both cases it notifies fulfillment as FULFILLED. ALREADY_PURCHASED marks
	 * completion without touching a receipt, and any other status shows a toast. Other SKUs are
	 * ignored.
	 */
	@Override
	public void onPurchaseResponse(PurchaseResponse response) {
		myLog("ColoringBookLog","onPurchaseResponse()");
		try{
			myLog("ColoringBookLog","AMAZON"+response.toJSON().toString());
		}
		catch(Exception e){
			this.LogThrowable(e);
			e.printStackTrace();
		}
		
		
		if(response.getRequestStatus() == PurchaseResponse.RequestStatus.SUCCESSFUL)
		{
			myLog("ColoringBookLog","onPurchaseResponse SKU: "+response.getReceipt().getSku() );
		    if (response.getReceipt().getSku().compareTo("unlock")==0){
		    	if (response.getReceipt().isCanceled()==false){
		    			markAdsRemovalCompleted();
			    			PurchasingService.notifyFulfillment(response.getReceipt().getReceiptId(), FulfillmentResult.FULFILLED);
		    	}
		    	else{
		    			markAdsRemovalCancelled();
		    			PurchasingService.notifyFulfillment(response.getReceipt().getReceiptId(), FulfillmentResult.FULFILLED);
		    	}
		    }
		}
		else if(response.getRequestStatus() == PurchaseResponse.RequestStatus.ALREADY_PURCHASED){
			markAdsRemovalCompleted();
		}
		else
		{
			Toast.makeText(this, "There was an issue with your purchase, please try again later.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Replays each "unlock" receipt from the updates requested in onResume, restoring or revoking
	 * removal. When there are several such receipts, the last one processed sets the stored
	 * marker.
	 */
	@Override
	public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
		myLog("ColoringBookLog", "onPurchaseUpdatesResponse");
		
	    // if 'getRequestStatus' returns SUCCESSFUL
	    if (response.getRequestStatus() == PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL) 
	    {
	        // Get the receipts
	        final List<Receipt> receipts = response.getReceipts();

	        // Handle receipts
	        for(final Receipt receipt : receipts) 
	        {
	        	myLog("ColoringBookLog","onPurchaseUpdatesResponse SKU: "+receipt.getSku() );
	    		
	        	if (receipt.getSku().compareTo("unlock")==0){
	        		myLog("ColoringBookLog",receipt.toString());
		        	if (receipt.isCanceled()==false){
		    				markAdsRemovalCompleted();
			    			PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
		        	}
		        	else{
		        			markAdsRemovalCancelled();
		        			PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
		        	}
	        	
	        	}
	          

	        }
	        
	       
	    }
	}
	
	
	
	/**
	 * For Amazon, it refreshes the user id and purchase state on each resume. The answers arrive
	 * in onUserDataResponse and onPurchaseUpdatesResponse.
	 */
	protected void onResume(){
		super.onResume();
		if (this.whichProviderIsUsed()==InAppProvider.Amazon){

			myLog("ColoringBookLog","AMAZON - onResume() - PurchasingService.getUserData();");
			PurchasingService.getUserData();
			myLog("ColoringBookLog","AMAZON - onResume() - PurchasingService.getPurchaseUpdates(false);");
			PurchasingService.getPurchaseUpdates(false);
			
		}
	}

	/**
	 * Shows a three-item dialog. Purchase runs the buy flow, mirroring onInAppPurchaseRequested,
	 * and its result returns through onActivityResult with code 1410. Restore scans the owned
	 * items for the remove-ads SKU, and cancel only logs.
	 */
	private void proceedToGooglePlay(){
		logEvent("Purchase","1. Entered");
		myLog("ColoringBookLog","proceedToStore()");
				
		CharSequence[] items = {
				getString(R.string.purchase_dialog_purchase),
				getString(R.string.purchase_dialog_restore),
				getString( R.string.cancel)};

		// First, construct the dialog
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
		builder.setTitle(R.string.purchase_dialog_title).setItems(items,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							try {
								logEvent("Purchase","2. Remove clicked (not purchased yet), for id: "+getRemoveAdsSKU());
								if (mService==null){
									logEvent("Purchase","2.1 mService is null");				
								}
								
								Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(),
										getRemoveAdsSKU(), "inapp",
										"pl.ay."+"bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
								
								if (buyIntentBundle==null){
									logEvent("Purchase","2.1 buyIntentBundle is null");
								}
								
								PendingIntent pendingIntent = buyIntentBundle
										.getParcelable("BUY_INTENT");
								
								if (pendingIntent==null){
									logEvent("Purchase","2.1 pendingIntent is null");	
									Bundle ownedItems = mService.getPurchases(3, getPackageName(),
											"inapp", null);
									int response = ownedItems.getInt("RESPONSE_CODE");
									if (response == 0) {
										ArrayList<String> ownedSkus = ownedItems
												.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
										ArrayList<String> purchaseDataList = ownedItems
												.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

										for (int i = 0; i < purchaseDataList.size(); ++i) {

											String sku = ownedSkus.get(i);

											logEvent("Purchase","3. Restore (while purchasing?) success:" + sku);

											if (sku.compareTo(getRemoveAdsSKU())==0){
												markAdsRemovalCompleted();
											}
											
										}
									}
									
									
								}				
								else
								startIntentSenderForResult(pendingIntent.getIntentSender(),
										1410, new Intent(),Integer.valueOf(0),
										Integer.valueOf(0), Integer.valueOf(0));
							} catch (Exception e) {
								LogThrowable(e);
								myLog("ColoringBookLog",e.toString());
								e.printStackTrace();
								logEvent("Purchase","2.2 Exception (buy):"+e.toString());
								// Reports resolution 0 to a stored interstitial purchase request.
								// When none is stored, the resulting exception is caught and
								// logged.
								try{
									inAppPurchaseRequest.recordPlayBillingResolution(0);
								}
								catch(Exception ee){
									LogThrowable(ee);
								}
								catch(Error eer){
									LogThrowable(eer);
								}
								
							}
						}

						else if (which == 1) {
							logEvent("Purchase","2. Restore Purchases clicked");
							try {									
									// Restore: RESPONSE_CODE 0 means the lists are valid. The SKU
									// and data lists are parallel, and any match with the
									// remove-ads SKU marks removal completed.
									Bundle ownedItems = mService.getPurchases(3, getPackageName(),
											"inapp", null);
	
									int response = ownedItems.getInt("RESPONSE_CODE");
									myLog("ColoringBookLog","ownedItems->response code: " + response);
									
									if (response == 0) {
										ArrayList<String> ownedSkus = ownedItems
												.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
										ArrayList<String> purchaseDataList = ownedItems
												.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
	
										myLog("ColoringBookLog","PurchaseDataList.Size() = " + purchaseDataList.size());
										
										for (int i = 0; i < purchaseDataList.size(); ++i) {
	
											String sku = ownedSkus.get(i);
	
											logEvent("Purchase","3. Restore success:" + sku);
											myLog("ColoringBookLog","SKU: " + sku);
											
											if (sku.compareTo(getRemoveAdsSKU())==0){
												markAdsRemovalCompleted();
											}
											
										}
									}
									else{
										myLog("ColoringBookLog","ownedItems -> Response was non zero");
									}
								}
								catch (Exception e) {
									LogThrowable(e);
									logEvent("Purchase","Exception (restore):"+e.toString());									
								}

						} else {
							logEvent("Purchase","2. Cancel clicked");
						}
						dialog.dismiss();
					}
				});

		android.support.v7.app.AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Only explains the outcome. The pending export or import is not resumed, so the user has to
	 * repeat it.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
		
			switch (requestCode) {
			
			case MY_PERMISSION_WRITE: {
		        if (grantResults.length > 0
		                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
		            Toast.makeText(this, "Thank you for accepting WRITE permission. Please try exporting an image again now.", Toast.LENGTH_LONG).show();
		        } else {
		            Toast.makeText(this, "You will not be able to use Save and Share feature unless you accept relevant permissions", Toast.LENGTH_LONG).show();
		        }
		        return;
		    }
			case MY_PERMISSION_READ: {
		        if (grantResults.length > 0
		                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
		            Toast.makeText(this, "Thank you for accepting READ permission. Please try importing an image again now.", Toast.LENGTH_LONG).show();
		        } else {
		            Toast.makeText(this, "You will not be able to use Import feature unless you accept relevant permissions", Toast.LENGTH_LONG).show();
		        }
		        return;
		    }
		    
		}
	}
	
	/**
	 * On M and later, a missing write permission is requested, and the export dialog is still
	 * shown right after. Save calls imgView.save and send calls imgView.export.
	 */
	private void processExportRequest(){
		CharSequence[] items = {
				getString(R.string.export_dialog_save_locally),
				getString(R.string.export_dialog_send_intent),
				getString( R.string.cancel)};
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this,
				    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
				            != PackageManager.PERMISSION_GRANTED)
						{

				    // Should we show an explanation?
				    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
				            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

				        Toast.makeText(this, "This permission is required to Save and Share images", Toast.LENGTH_LONG).show();
				        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
			                        MY_PERMISSION_WRITE);

				    } else {

				        // No explanation needed, we can request the permission.

				        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
			                        MY_PERMISSION_WRITE);
				    }
				}
			}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.export_dialog_message).setItems(items,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							logEvent("ImageExportClicked","save_option");
							imgView.save("this_will_get_replaced.png", true, true);
							
						}
						else if (which == 1) {
							imgView.export();
							logEvent("ImageExportClicked","export_option");	
						}
						dialog.dismiss();
					}
				});

		AlertDialog dialog = builder.create();
		dialog.show(); 
		
	}
	
	/**
	 * Ignores every click while the canvas is invisible, which is its state during an import, then
	 * dispatches by view id.
	 */
	public void onClick(View v) { 
		
			try{
				if (imgView.getVisibility()==View.INVISIBLE){return;}
			}
			catch(Throwable t){
				this.LogThrowable(t);
			}
			
		
		
	    // do something when the button is clicked
		int viewID = v.getId();
		if (viewID==R.id.coloringbook_baselibrary_btnInfo){
			Intent i = new Intent(this,About.class);
			i.putExtra(About.HIDE_STORE,this.doNotUseInApp());
			startActivity(i);
			
		}

        else
    		if (viewID == R.id.coloringbook_baselibrary_btnEasyColoringMode) {
    			setMagicColorEnabled(true);
    		}
        	
        else
        	
    		if (viewID == R.id.coloringbook_baselibrary_btnStore) {
    			proceedToStore();
    		}
    		else
    		if (viewID == R.id.coloringbook_baselibrary_btnPencilCup) {
    			setMagicColorEnabled(false);
    			openCrayonsDialog();
    		}

    		else if (viewID == R.id.coloringbook_baselibrary_btnColorPicker) {
    			setMagicColorEnabled(false);
    			enableColorPicker();
    		}

    		else if (viewID == R.id.coloringbook_baselibrary_btnColor) {
    			setMagicColorEnabled(false);
    			openColorPickerDialog();

    		} else if (viewID == R.id.coloringbook_baselibrary_btnReset) {
    			AlertDialog.Builder builder = new AlertDialog.Builder(this);

    			// 2. Chain together various setter methods to set the dialog characteristics
    			builder.setMessage(R.string.ask_for_random)
    					.setTitle(R.string.app_name);
    			// Add the buttons
    			builder.setPositiveButton(R.string.yes,
    					new DialogInterface.OnClickListener() {
							// The current tap log is uploaded and the work copy saved before the
							// page changes, because initWithRandomId clears usageReportString.
							public void onClick(DialogInterface dialog, int id) {
								// User clicked OK button
								logEvent("RandomPageSelected", "noData");
								updateUIForNormalColoring();
								 uploadUsageReportIfEnabled();
								 saveMyWorksImage();
								 initWithRandomId();
								 dialog.dismiss();
							}
						});
				builder.setNegativeButton(R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// User cancelled the dialog
								dialog.dismiss();
							}
						});

				// 3. Get the AlertDialog from create()
				AlertDialog dialog = builder.create();
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			} else if (viewID == R.id.coloringbook_baselibrary_btnUndo) {
				imgView.undo();
			} else if (viewID == R.id.coloringbook_baselibrary_btnSave) {
				processExportRequest();
			} else if (viewID == R.id.coloringbook_baselibrary_btnOpen) {
				openButtonClickHandler(false);
			} else if (viewID == R.id.coloringbook_baselibrary_btnRotate) {
				// Records the rotation in the tap log, adding 7 characters toward the length
				// limits. The reference image is turned 90 degrees each time imgView.rotate()
				// runs.
				usageReportString+="ROTATE;"; 
				if (precoloredImage!=null){
					int bmpWidth = precoloredImage.getWidth();
					int bmpHeight = precoloredImage.getHeight();

					Matrix matrix = new Matrix();

					matrix.postRotate(90);

					precoloredImage = new DrawableBitmapContainer(Bitmap.createBitmap(precoloredImage.getBimap(), 0, 0, bmpWidth,
								bmpHeight, matrix, true));
					
				}
				imgView.rotate();
			}
		
			
	}
	
	/**
	 * Opens the difficulty browser with code 1205, or the categories browser with code 1203 and
	 * NOTRATED difficulty. hideBackButton is true on a first run and for deep links.
	 */
	private void openButtonClickHandler(Boolean hideBackButton){
		if (usesDifficultyLevels()){
			Intent intent = new Intent(ColoringBook.this,getDifficultyBrowserClass());
			intent.putExtra("HideBackButton", hideBackButton);
			this.CrashLog("OpenButtonClickHandler #1");
			startActivityForResult(intent, 1205);
			
		}
		else{
			Intent intent = new Intent(ColoringBook.this,getCategoriesBrowserClass());
		
			Bundle bundle = new Bundle();
			bundle.putBoolean("HideBackButton", hideBackButton);
			bundle.putString(ImagesCategory.DIFF_STRING, ImagesCategory.NOTRATED);
			intent.putExtras(bundle);
			this.CrashLog("OpenButtonClickHandler #2");
			startActivityForResult(intent, 1203);
		}
	}
	
	/**
	 * Opens the full color dialog seeded with the current color; the picked color goes through
	 * colorChanged.
	 */
	private void openColorPickerDialog() {
		
		ColorPickerDialog dialog = ColorPickerDialog.createColorPickerDialog(this, ColorPickerDialog.COLORINGBOOK_THEME);
		dialog.setOnColorPickedListener(new ColorPickerDialog.OnColorPickedListener() {
			@Override
			public void onColorPicked(int color, String colorHex) {
				colorChanged(color);
			}
		});
		dialog.setLastColor(color);
		dialog.setInitialColor(color);
		dialog.show();
	}

	/**
	 * Shows the palette swatches with 4 passed as the column count and a size flag of 1 on tablets
	 * or 2 otherwise. A picked swatch goes through colorChanged.
	 */
	private void openCrayonsDialog(){
	  boolean isTablet = isTablet(this);
	  pl.velrevia.colorpickerlibrary.ColorPickerDialog newFragment = pl.velrevia.colorpickerlibrary.ColorPickerDialog.newInstance(R.string.color_picker_default_title,
	      getColorsArray(), this.color, 4, isTablet ? 1 : 2);
	  newFragment.setOnColorSelectedListener(new ColorPickerSwatch.OnColorSelectedListener() {

			@Override
			public void onColorSelected(int newColor) {
				colorChanged(newColor);
			}
	});
	newFragment.setCancelable(true);     
	newFragment.show(getFragmentManager(),"color");
	}
	
	/**
	 * Treats the large and xlarge screen-size buckets as tablets.
	 */
	public static boolean isTablet(Context context) {
	    return (context.getResources().getConfiguration().screenLayout
	            & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public abstract void getImagesLibrary(ImagesCategory.DifficultyLevel level);

	/**
	 * Chooses easy, medium or hard with equal chance, loads that library through the subclass, and
	 * returns a random id from it. It also clears the tap log and sets the report name and the
	 * saved-works name to that page.
	 */
	public int randomImage() {
		Random rand = new Random();
		int n = rand.nextInt(3);

		
		if (n==0){
			this.getImagesLibrary(ImagesCategory.DifficultyLevel.easy);
		}
		else if (n==1){
			this.getImagesLibrary(ImagesCategory.DifficultyLevel.medium);
		}
		else{
			this.getImagesLibrary(ImagesCategory.DifficultyLevel.hard);
		}
		
		myLog("Coloring","Ilo\u015b\u0107 kategorii:" + this.imagesLibrary.categories.size());
		usageReportString="";
		int retVal = this.imagesLibrary.randomID();
		this.usageReportFile=imagesLibrary.getNameFromID(retVal);
		this.setMyWorksFileName(usageReportFile);
		return retVal;
	}

	/**
	 * Receives every exception and error caught in this class.
	 */
	public abstract void LogThrowable(Throwable t);
	
	/**
	 * usesDifficultyLevels decides which of these two browser classes openButtonClickHandler
	 * starts.
	 */
	public abstract Class getCategoriesBrowserClass();
	public abstract Class getDifficultyBrowserClass();
	public abstract boolean usesDifficultyLevels();
}
