/*
 * Shows a full-screen list of difficulty levels. From it the user picks a coloring page, imports a
 * gallery image or opens saved works, and the choice goes back to the caller as an activity
 * result. Subclasses supply the levels, the category browser class and crash reporting. Tapping a
 * level starts that browser under request 1203, and an image it returns is passed upward through
 * returnImageIdAndName. Cancel, a returned image and an import store the list's scroll position in
 * shared preferences. onCreate restores that position, then skipDiffIfNeeded may reopen the last
 * chosen level or My Works at once.
 */
package pl.velrevia.coloringbook.baselibrary;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import pl.velrevia.library.SharedPrefsReader;

public abstract class DifficultyBrowserBase extends BrowsersBase implements View.OnClickListener {
    /**
     * Rows in list order, since getView draws every index from this list. Only indices 0–3 open a
     * category browser, while clicks on indices 4 and 5 start import and My Works.
     */
    public abstract ArrayList<DiffLevel> getDifficulties();
    
    public abstract void reportCrashLog(String message);
    
    public abstract Class getCategoriesBrowserClass();
    
    
    public abstract String getAdmobID();
    
    public static int IMPORT_AN_IMAGE_REQUEST_CODE = 6301;
    public static int OPEN_MY_WORKS_REQUEST_CODE = 6302;
    
    public static int OPEN_MY_IMPORTS_REQUEST_CODE = 6303;
    
    public static String REQUEST_CODE = "request_code";
    
    /**
     * Read from the HideBackButton extra. When true, the cancel button is hidden, the list shows
     * only three rows and back closes the task through finishAffinity.
     */
    private boolean hideBackButton = false;
    
    ListAdapter mAdapter;
    
    @Override
    public void onClick(View v) {
		/* Getting selected option */
		if (v.getId() == R.id.btnCancelOnDificultiesForm) {
			Intent i = new Intent();
			clearSkipToDiff();
			clearSkipToCategory();
            setResult(2, i);
            saveScrollPosition();
            finish();
		}
	}

	/**
	 * Ends this screen with result code 1, carrying the picked image's resource id, name and
	 * colored id. onActivityResult calls it when the category browser returns code 1, so the
	 * choice passes one level further up.
	 */
	public void returnImageIdAndName(int _id, String _name, int _coloredId) {
		Intent i = new Intent();
		i.putExtra("imageId", _id);
		i.putExtra("imageName", _name);
		i.putExtra("coloredId", _coloredId);
		setResult(1, i);
		saveScrollPosition();
		finish();	
	}
	    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// 1203 is the request code for every category-browser launch, both from a row click and
    	// from skipDiffIfNeeded.
    	if (requestCode == 1203 && resultCode == 1) {
            Bundle extras = data.getExtras();
            int imageId = extras.getInt("imageId");
            int coloredId = extras.getInt("coloredId");
            String imageName = extras.getString("imageName");
            returnImageIdAndName(imageId, imageName, coloredId);
        }
    	
    	// A saved work picked in the browser: its name and path are copied into a fresh intent and
    	// returned under the same code 149. The scroll position is not stored on this path.
    	if (requestCode == OPEN_MY_WORKS_REQUEST_CODE && resultCode == 149) {
            Bundle extras = data.getExtras();
            
            Intent i = new Intent();
            i.putExtra("imageName", extras.getString("imageName"));
            i.putExtra("imagePath",extras.getString("imagePath"));
            
            setResult(149, i);
            this.finish();
    	}
    	
    	// Gallery import: only RESULT_OK with a non-null URI goes on to returnImportImage.
    	if (requestCode == IMPORT_AN_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
    		Uri selectedImageUri = data.getData();

    		if (selectedImageUri != null) returnImportImage(selectedImageUri);
        }
    }
    
    private void returnImportImage(Uri imageURI) {
    	Intent i = new Intent();
		clearSkipToCategory();
		clearSkipToDiff();
		
		String realPath = GetFilePathFromDevice.getPath(this, imageURI);
    	
    	realPath = "file://" + realPath;
    	
    	i.putExtra("imagePath", realPath);
    	setResult(1288, i);
    	saveScrollPosition();
    	finish();
    }
    
    private void handleAds() {
    	// The ad container is always collapsed, so the list takes its space.
    	LinearLayout rl = (LinearLayout) findViewById(R.id.diffBrowserAdLayout);
    	
    	rl.setVisibility(View.GONE);
	}

    private void saveScrollPosition() {
    	ListView lv = (ListView) findViewById(R.id.difficultiesList);
		  // Offset of the first visible child from the list's top padding, or 0 when no child is
		  // laid out. For example, row 2 scrolled 40px up gives position 2 and offset -40, which
		  // setSelectionFromTop later reapplies.
		  View v = lv.getChildAt(0);
	        int scrollPosition = lv.getFirstVisiblePosition();
	        int i = (v == null) ? 0 : (v.getTop() - lv.getPaddingTop());
	        
			String key = "DifScrollPosposition";
			String key2 = "DifScrollPostop";
			String value = Integer.toString(scrollPosition);
			String value2 = Integer.toString(i);

			// Both values are stored as strings in the coloring preferences under the fixed keys
			// that loadSavedScrollPosition reads back.
			SharedPrefsReader.writePref(this, "coloring",
					key, value);
			
			SharedPrefsReader.writePref(this, "coloring",
					key2, value2);
			
			Log.d("ColoringBookLog", "Saving " + key + " = " + value);
			Log.d("ColoringBookLog", "Saving " + key2 + " = " + value2);
    }
    
    private void loadSavedScrollPosition() {
    	// Any exception or error from reading or parsing, such as text that is not a number, is
    	// printed and swallowed, and the list keeps its default position.
    	try {	
    		ListView lv = (ListView)findViewById(R.id.difficultiesList);
			
    		String key = "DifScrollPosposition";
			String key2 = "DifScrollPostop";
			String value = SharedPrefsReader.readPref(this, "coloring", key);
			String value2 = SharedPrefsReader.readPref(this, "coloring", key2);
			
			Integer valueInt = Integer.parseInt(value);
			Integer value2Int = Integer.parseInt(value2);
			Log.d("ColoringBookLog", "Loading " + key + " = " + value);
			Log.d("ColoringBookLog", "Loading " + key2 + " = " + value2);
			
			lv.setSelectionFromTop(valueInt, value2Int);
    	} catch (Exception e) {e.printStackTrace();} catch (Error f) {f.printStackTrace();}
	}
	
    @Override public void onBackPressed() {
    	// Writes isFirstRun = yes to the package-named preferences, and finishAffinity closes this
    	// activity together with those beneath it in the task.
    	if (hideBackButton) {
			SharedPrefsReader.writePref(this, getPackageName(), "isFirstRun", "yes");
			finishAffinity();
		}
    	else {
    		// Clearing the skip value keeps skipDiffIfNeeded, which needs a length over 2, from
    		// reopening a level when this screen is created again.
    		setSkipToDiff("");
    		super.onBackPressed();
    	}    	
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 77 matches the storage permission request made by the import row. A grant needs no
            // action, and a denial only shows a toast.
            case 77:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "You will not be able to use Import feature unless you accept relevant permissions", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView, so the title
        // is removed here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.coloringbook2_diffbrowser);
        
        handleAds();

        TextView tv = (TextView)findViewById(R.id.labelDifficultyForm);
        
        // If the font asset is missing or unreadable, the label keeps its default typeface and the
        // exception is ignored.
        try {
        	Typeface face = Typeface.createFromAsset(this.getAssets(), "fonts/ZB KidLetters.ttf");
        	tv.setTypeface(face);
        } catch (Exception e) {}
        
        hideBackButton = getIntent().getBooleanExtra("HideBackButton", false);
        
        if (hideBackButton) {
        	findViewById(R.id.btnCancelOnDificultiesForm).setVisibility(View.GONE);
        }
        
        // Grabbing objects from the view
        ImageButton cancelButton = (ImageButton) findViewById(R.id.btnCancelOnDificultiesForm);

        // Setting up the click listeners
        cancelButton.setOnClickListener(this);
  
        ListView lv = (ListView)findViewById(R.id.difficultiesList);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// The level name becomes the skip value and is passed as DIFF_STRING to the
            	// category browser.
            	if (position < 4) {
            		String selectedDifficultyString = getDifficulties().get(position).name;
	            		
	                Intent intent = new Intent(getBaseContext(), getCategoriesBrowserClass());
	                
	                Bundle bundle = new Bundle();
	                bundle.putString(ImagesCategory.DIFF_STRING, selectedDifficultyString);

	                //Add the bundle to the intent.
	                intent.putExtras(bundle);
	                setSkipToDiff(selectedDifficultyString);
	                reportCrashLog("Click na diff:" + selectedDifficultyString);
	                startActivityForResult(intent, 1203);
            	}
            	else if (position == 4) {
                    // From API 23, read-storage permission is requested when it is missing, and
                    // the rationale branch only adds a toast. openGalleryForImport runs straight
                    // after, without waiting for onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(DifficultyBrowserBase.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(DifficultyBrowserBase.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                Toast.makeText(DifficultyBrowserBase.this, "This permission is required to Import images", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(DifficultyBrowserBase.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 77);
                            } else {
                                ActivityCompat.requestPermissions(DifficultyBrowserBase.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 77);
                            }
                        }
                    }
                    openGalleryForImport();
               }
				else if (position == 5) {
					goToMyWorks();
				}
            }
        });
        
        // Registered observers are ignored, so the list is never told when getDifficulties
        // changes. Ids equal positions.
        lv.setAdapter(new ListAdapter() {
			
			@Override
			public void unregisterDataSetObserver(DataSetObserver observer) {
				
			}
			
			@Override
			public void registerDataSetObserver(DataSetObserver observer) {
				
			}
			
			@Override
			public boolean isEmpty() {
				return getDifficulties().isEmpty();
			}
			
			@Override
			public boolean hasStableIds() {
				return true;
			}
			
			@Override
			public int getViewTypeCount() {
				return 1;
			}
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				   View v = convertView;

			        // A recycled convertView is reused, and only a null one inflates R.layout.row.
			        // The icon is set again on every call.
			        if (v == null) {
			            LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			            v = vi.inflate(R.layout.row, parent, false);

			        }

			        final int imageID = getDifficulties().get(position).imageID;
	
		    		ImageView imageV = (ImageView)v.findViewById(R.id.iconWithinRow);
		    		
		    		// Icons are requested at 500x500. On OutOfMemoryError a GC is requested and
		    		// the icon is decoded again at 300x300, and a second failure propagates.
		    		try {
		    			imageV.setImageBitmap(Options.decodeSampledBitmapFromResource(getResources(), imageID, 500, 500));
		    		} catch (OutOfMemoryError e) {
		    			System.gc();
		    			imageV.setImageBitmap(Options.decodeSampledBitmapFromResource(getResources(), imageID, 300, 300));
		    		}
	
			        return v;
				
			}
			
			@Override
			public int getItemViewType(int position) {
				return 0;
			}
			
			@Override
			public long getItemId(int position) {
				return position;
			}
			
			@Override
			public Object getItem(int position) {				
				return getDifficulties().get(position);
			}
			
			@Override
			public int getCount() {
				// Hidden-back mode limits the list to rows 0–2, so the import and My Works rows (4
				// and 5) cannot be tapped.
				if (hideBackButton) return 3;
				else return getDifficulties().size();
			}
			
			@Override
			public boolean isEnabled(int position) {
				return true;
			}
			
			@Override
			public boolean areAllItemsEnabled() {
				return true;
			}
		});

        
        // Scroll is restored first. skipDiffIfNeeded may then start another activity on top of
        // this one.
        loadSavedScrollPosition();
        skipDiffIfNeeded();
    }
    
    private void goToMyWorks() {
		// Stores My Works as the skip value so a later skipDiffIfNeeded reopens it. The request
		// code is also passed as an extra to the saved-images browser.
		String selectedDifficultyString = ImagesCategory.MY_WORKS;
		setSkipToDiff(selectedDifficultyString);
		int requestCode = OPEN_MY_WORKS_REQUEST_CODE;
           Intent i = new Intent(this,
                   SavedImagesBrowser.class);
           i.putExtra(REQUEST_CODE, requestCode);
           startActivityForResult(i, requestCode);
    }
    
    public void openGalleryForImport() {
    	Toast sampleToast;
        sampleToast = Toast.makeText(this,
                R.string.importText, Toast.LENGTH_LONG);
        sampleToast.show();
        
	    Intent intent = new Intent();
	    intent.setType("image/*");
	    intent.setAction(Intent.ACTION_GET_CONTENT);
	    startActivityForResult(Intent.createChooser(intent, "Select Picture"), IMPORT_AN_IMAGE_REQUEST_CODE);
}
    
    public void skipDiffIfNeeded() {
    	// Values of length 2 or less, including the empty string set on back, cause no jump. My
    	// Works is matched ignoring case, and any other value is sent to the category browser as a
    	// level name under 1203.
    	if (getSkipToDiff().length() > 2) {
    		if (getSkipToDiff().compareToIgnoreCase(ImagesCategory.MY_WORKS) == 0) {
    			goToMyWorks();
    		}
    		
    		else {
    			 Intent intent = new Intent(getBaseContext(), getCategoriesBrowserClass());
    		        Bundle bundle = new Bundle();
    	            bundle.putString(ImagesCategory.DIFF_STRING, getSkipToDiff());
    	            intent.putExtras(bundle);
    	            reportCrashLog("DiffBrowserBase: skipdiff - " + getSkipToDiff());
    	            startActivityForResult(intent, 1203);
    		}
    		
		}
    	
    	
    }
    
    /**
     * Pairs a level's name, which is sent as DIFF_STRING, with its row icon resource. Being
     * non-static, each instance needs an enclosing browser.
     */
    public class DiffLevel {
    	public int imageID;
    	public String name;
    	
    	
    	public DiffLevel(String _name, int _imageID) {
    		name = _name;
    		imageID = _imageID;
    	}
    }
	
}
