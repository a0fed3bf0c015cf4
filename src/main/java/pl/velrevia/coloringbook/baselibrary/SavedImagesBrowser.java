/*
 * Runs a full-screen activity that, on creation, starts a background task to collect the PNG files
 * under the app's external files directory, skipping names that begin with lineart_. It then lists
 * them, and each row shows a thumbnail and a delete button. The task's result becomes the files
 * list, which the adapter is built on and which the delete handler edits by index. Tapping a
 * thumbnail returns its name and path with result code 149 and finishes. The cancel button returns
 * code 2 with no extras.
 */
package pl.velrevia.coloringbook.baselibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the images saved in the app's external files directory and returns the picked one to the caller.
 */
public class SavedImagesBrowser extends Activity  implements View.OnClickListener {
	private static final int REQUEST_WRITE_STORAGE = 1012;
	
	/**
	 * Absolute paths of the listed images. It is null until FindFilesTask delivers its result, and
	 * from then on the adapter reads it and the delete handler shrinks it.
	 */
	private ArrayList<String> files;
	private ListView lv;
	

	
	/**
	 * Walks parentDir recursively and collects the .png files whose names do not start with
	 * lineart_, with both checks case-sensitive. Sorting happens per directory, so a
	 * subdirectory's files appear as one block wherever the subdirectory itself sorts, rather than
	 * merged by date with its parent's files.
	 */
	public static List<File> getListFiles(File parentDir) {
	    ArrayList<File> inFiles = new ArrayList<File>();
	    File[] files = parentDir.listFiles();
	    // Newest files first
	    Arrays.sort(files, new Comparator<File>() {
			public int compare(File f1, File f2) {
				// The negated comparison puts the larger timestamp first: for 200 and 100,
				// compareTo gives 1, which is negated to -1, so the file modified at 200 comes
				// first.
				return -Long.valueOf(f1.lastModified()).compareTo(f2.lastModified());
			}
		});
	    for (File file : files) {
	        if (file.isDirectory()) {
	            inFiles.addAll(getListFiles(file));
	        } else {
	            if(file.getName().endsWith(".png") && !file.getName().startsWith("lineart_")){
	            	Log.d("ColoringBookLog", "Adding: " + file.getAbsolutePath());
	                inFiles.add(file);
	            }
	        }
	    }
	    return inFiles;
	}
	
	/**
	 * The name is cut at the first dot, so picture.png gives picture and a.b.png gives a. Any
	 * exception or error finishes the activity without setting a result.
	 */
	private void pickImage(int position){
		try {
			File f  = new File(files.get(position));
			
			String name = f.getName();
			name = name.substring(0, name.indexOf("."));
			
			Intent i = new Intent();
			i.putExtra("imageName", name);
			i.putExtra("imagePath", f.getAbsolutePath());
			setResult(149, i);
			finish();
		} catch(Throwable t){
			finish();
		}
	}
	
	/**
	 * Returns an id-based selection with result code 1, whereas pickImage returns a path with code
	 * 149.
	 */
	public void returnImageIdAndName(int _id, String _name, int _coloredId){
		
		Intent i = new Intent();
		i.putExtra("imageId", _id);
		i.putExtra("imageName", _name);
		i.putExtra("coloredId", _coloredId);
		setResult(1, i);
		finish();
	}
	
	private void updateAdapter(){
		if(lv != null){
			lv.setAdapter(new MyFileAdapter(this, files));
		}
	}
	
	/**
	 * Deletes only the file on disk; the caller removes the path from files afterwards. Failures
	 * are printed and otherwise ignored.
	 */
	private void removeFileAt(int index){
		try{
			File myFile = new File(files.get(index));
			myFile.delete();
		} catch (Throwable t){
			t.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, which is called further
		// down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.coloringbook2_savedfilesbrowser);

		TextView tv = (TextView) findViewById(R.id.labelSavedFilesForm);

		// If the asset font cannot be loaded, the label keeps its default typeface.
		try { 
			Typeface face = Typeface.createFromAsset(this.getAssets(), "fonts/ZB KidLetters.ttf"); 
			tv.setTypeface(face); 
		}
 
		catch (Exception e) { } 
		
		ImageButton cancelButton = (ImageButton)findViewById(R.id.btnCancelOnSavedFilesForm);
		cancelButton.setOnClickListener(this);

		lv = (ListView) findViewById(R.id.savedFilesList);		
		// Loading starts after lv is assigned, so that onPostExecute can attach the adapter to it.
		loadFiles();
		
	}
	
	private void loadFiles(){
		new FindFilesTask().execute();
	}
	

	/**
	 * Only the cancel button is registered with this listener.
	 */
	public void onClick(View v) {
		int id = v.getId();
		
		if (id == R.id.btnCancelOnSavedFilesForm) {
			Intent i = new Intent();			
			setResult(2, i);
			finish();
		}
		
	}
	
	private class MyFileAdapter extends ArrayAdapter<String> {
		public MyFileAdapter(Context context, ArrayList<String> files){
			super(context, 0, files);
		}
		
		/**
		 * Reuses convertView when the list supplies one. Each bind captures the row's current
		 * position for both click handlers.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
	        if (v == null) {
	            LayoutInflater vi;
	            vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            v = vi.inflate(R.layout.saved_file_row, parent, false);
	         }
			
			final int positionToRemove = position;
			
			ImageView imgView = (ImageView) v.findViewById(R.id.savedFileIcon);
			BitmapFactory.Options o = new BitmapFactory.Options();
			// The first decode is at full size. If it throws, for example with an OutOfMemoryError
			// on a large image, the retry keeps every fourth pixel in each dimension, so 2048x1536
			// becomes 512x384.
			o.inSampleSize = 1;
			try{
				imgView.setImageBitmap(BitmapFactory.decodeFile(files.get(position), o));
			} catch (Throwable t){
				// Retry with a downsampled bitmap
				o.inSampleSize = 4;
				imgView.setImageBitmap(BitmapFactory.decodeFile(files.get(position), o));
			}

			imgView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					pickImage(positionToRemove);
					
				}
			});
			
			ImageButton btn = (ImageButton) v.findViewById(R.id.savedFileDeleteButton);
			
			btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The file is deleted before its path leaves files, because removeFileAt looks
					// the path up by this same index.
					removeFileAt(positionToRemove);
					files.remove(positionToRemove);
					// Redrawing the rows makes each one capture its new position.
					notifyDataSetChanged();
					
					// When the last entry is removed, the loading label is reused to show the
					// empty message.
					if(files.size() == 0){
						TextView tv = (TextView) findViewById(R.id.savedFilesLoadingLabel);
						tv.setText(R.string.my_works_empty);
						tv.setVisibility(View.VISIBLE);
					}
					
				}
			});
			
			return v;
			
	   }
	}
	
	
	/**
	 * Scans storage in doInBackground, off the UI thread. onPostExecute runs on the UI thread,
	 * where files and the views are changed.
	 */
	private class FindFilesTask extends AsyncTask<Void, Void, ArrayList<String>> {

		@Override
		protected ArrayList<String> doInBackground(Void... params) {
			Log.d("ColoringBookLog", "FindFilesTask doInBackground started");
			
			ArrayList<String> retVal = new ArrayList<String>();
			
			// getExternalFilesDir returns null when shared storage is unavailable. The task then
			// yields an empty list, which leads to the empty message.
			File dir = SavedImagesBrowser.this.getExternalFilesDir(null);
			
			if(dir != null){
		
				List<File> filesList = getListFiles(dir);

				for (int i = 0; i < filesList.size(); i++) {
					retVal.add(filesList.get(i).getAbsolutePath());	
				}
			
			}
			
			return retVal;
		}
		
		@Override
        protected void onPostExecute(ArrayList<String> result) {
			// files is replaced outright, so the adapter built next sees only this scan.
			files = result;
			
			if(files.size() > 0 ){
				findViewById(R.id.savedFilesLoadingLabel).setVisibility(View.GONE);
			} else {
				TextView tv = (TextView) findViewById(R.id.savedFilesLoadingLabel);
				tv.setText(R.string.my_works_empty);
				tv.setVisibility(View.VISIBLE);
			}			
			
			// Update adapter
			updateAdapter();
			
			Log.d("ColoringBookLog", "FindFilesTask on PostExecute completed");

        }
		
	}
	
}
