/*
 * An activity that sets no layout of its own and returns a picked file's absolute path, plus a
 * gallery adapter that shows drawable resources from a semicolon-separated id list. decodeIDs
 * fills the imageIDs array that ImageAdapter reads, so it has to run before the adapter is used.
 */
package pl.velrevia.coloringbook.baselibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.net.URI;

public class FileOpenDialog extends Activity implements View.OnClickListener {

	  private Button btnOpen;
	  int PICK_REQUEST_CODE = 10;

	   int[] imageIDs;


	/**
	 * Splits on ';' and parses each part, so "12;34" gives {12, 34}. A non-numeric part throws
	 * NumberFormatException, and an empty input gives one empty part, which also throws.
	 */
	public void decodeIDs (String allIDs) {
		String[] IDs = allIDs.split(";");
		
		imageIDs = new int[IDs.length];
		for (int i = 0; i < IDs.length; i++) {
			imageIDs[i] = Integer.parseInt(IDs[i]);
		}
		
	}
	   
	   @Override
	   public void onCreate(Bundle icicle) {
	      super.onCreate(icicle);
	   }
	   
	   @Override
	   protected void onActivityResult(int requestCode, int resultCode,
	      Intent intent) {
	    if(requestCode == PICK_REQUEST_CODE) {
	      if(resultCode == RESULT_OK) {
	            Uri uri = intent.getData();
	       if(uri != null) {
	         String path = uri.toString(); 
	         if(path.toLowerCase().startsWith("file://")) {
	              // Selected file/directory path is below
	              path = (new File(URI.create(path))).getAbsolutePath();
	              
	              Intent i = new Intent();
	               i.putExtra("imageId", -1);
	               i.putExtra("fileName", path);
	               setResult(RESULT_OK, i);
	               
	               finish();
	         }
	       }
	      }
	     }
	    }

	   @Override
	   public void onClick(View v) {
	   }

	   public class ImageAdapter extends BaseAdapter {
	       private Context context;


	    	private int itemBackground;

	       public ImageAdapter(Context c) {
	           context = c;
	           // Reads the theme's galleryItemBackground once, using 0 if it is unset, and
	           // recycles the TypedArray right after.
	           TypedArray a = obtainStyledAttributes(R.styleable.coloringbook_baselibrary_Gallery1);
	           itemBackground = a.getResourceId(
	                   R.styleable.coloringbook_baselibrary_Gallery1_android_galleryItemBackground, 0);
	           a.recycle();
	       }

	       public int getCount() {
	           return imageIDs.length;
	       }

	       public Object getItem(int position) {
	           return position;
	       }

	       public long getItemId(int position) {
	           return position;
	       }

	       /**
	        * Builds a new 300x240 view on every call and ignores convertView. If loading the
	        * resource runs out of memory, a toast is shown and null is returned.
	        */
	       public View getView(int position, View convertView, ViewGroup parent) {
	           ImageView imageView;
	           try {
	        	   imageView = new ImageView(context);

	        	   imageView.setImageResource(imageIDs[position]);
	               imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	               imageView.setLayoutParams(new Gallery.LayoutParams(300, 240));
	               imageView.setBackgroundResource(itemBackground);

	           }
	           catch (OutOfMemoryError e) {
	        	   Toast.makeText(getApplicationContext(), "Out of memory", Toast.LENGTH_SHORT).show();
	        	   imageView = null;
	           }
	           
	           return imageView;
	       }
	   }
	}
