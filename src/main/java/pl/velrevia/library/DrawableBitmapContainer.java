package pl.velrevia.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Holds a mutable bitmap plus a row-major int copy of its pixels. Edits go to pixels, and getBimap
 * writes back only the dirty box.
 */
public class DrawableBitmapContainer {
	private Bitmap  image;
	public int[] pixels;
	public int[] offsetTable;
	public int width, height;

	public boolean dirty;

	public static final int MAX_UNDO_LENGTH = 3;
	private int bottom;
	private int top;
	private int right;
	private int left;

	public DrawableBitmapContainer (Bitmap _source) {
		this.image = convertToMutable(_source);
		init ();
	}

	public DrawableBitmapContainer (FileInputStream _fis) {
		this.loadOldImage(_fis);
		init ();
	}

	public static Bitmap convertToMutable(Bitmap imgIn) {
		if (imgIn == null) return null;
		try {
			//this is the file going to use temporally to save the bytes.
			// This file will not be a image, it will store the raw image data.
			File file = new File(Environment.getExternalStorageDirectory() + File.separator + "temp.tmp");

			//Open an RandomAccessFile
			//Make sure you have added uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"
			//into AndroidManifest.xml file
			RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");

			// get the width and height of the source bitmap.
			int width = imgIn.getWidth();
			int height = imgIn.getHeight();
			Bitmap.Config type = imgIn.getConfig();

			//Copy the byte to the file
			FileChannel channel = randomAccessFile.getChannel();
			// The mapping is sized to exactly the bytes copyPixelsToBuffer writes. For example, a
			// 100-pixel ARGB_8888 row is 400 bytes, so 50 rows map 20000 bytes.
			MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, imgIn.getRowBytes()*height);
			imgIn.copyPixelsToBuffer(map);
			//recycle the source bitmap, this will be no longer used.
			imgIn.recycle();
			System.gc();// try to force the bytes from the imgIn to be released

			//Create a new bitmap to load the bitmap again. Probably the memory will be available.
			imgIn = null;
			imgIn = Bitmap.createBitmap(width, height, type);
			// Rewind so copyPixelsFromBuffer reads from the first byte written.
			map.position(0);
			//load it back from temporary
			imgIn.copyPixelsFromBuffer(map);
			//close the temporary file and channel , then delete that also
			channel.close();
			randomAccessFile.close();

			// delete the temp file
			file.delete();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			imgIn = imgIn.copy(Bitmap.Config.ARGB_8888, true);
		} catch (IOException e) {
			e.printStackTrace();
			imgIn = imgIn.copy(Bitmap.Config.ARGB_8888, true);
		} catch (NullPointerException e) {
			e.printStackTrace();
			imgIn = imgIn.copy(Bitmap.Config.ARGB_8888, true);
		}

		// return the mutable bitmap
		return imgIn;
	}

	public void init () {
		try {


			dirty = false;
			width = image.getWidth();
			height = image.getHeight();
			pixels = null;
			System.gc();
			Runtime.getRuntime().gc();
			pixels = new int[width*height];
			image.getPixels(pixels,0, width, 0, 0, width, height);
			// The dirty box starts inverted (left=width, right=0, top=height, bottom=0), so the
			// first marked pixel sets both edges of each axis. Right and bottom are exclusive.
			this.bottom = 0;
			this.top = height;
			this.right = 0;
			this.left = width;

			// Has height+1 entries. Row y starts at width*y, so with width 100 row 3 starts at
			// 300, and the last entry equals pixels.length.
			offsetTable = new int[height+1];
			initOffsetTable ();

		} catch (OutOfMemoryError e) {
			Log.d("ColoringBook","Out of Memory Error");
			throw e;
		}
	}

	public void loadOldImage (FileInputStream _fis) {


		this.image = BitmapFactory.decodeStream(_fis);
		this.image = convertToMutable(image);
		init ();

	}



	private void initOffsetTable () {
		for (int i = 0;i < height+1;i++) {
			offsetTable[i] = width*i;
		}
	}
	
	/**
	 * No bounds check, so out-of-range coordinates throw.
	 */
	public int unsafeGetPixel (int _x, int _y) {
		return pixels[offsetTable[_y]+_x];
	}

	public int getPixel (int _x, int _y) {
		// -7 is returned only when the index falls outside the arrays.
		int retColor = -7;// not possible color
		try {
			retColor = pixels[offsetTable[_y]+_x];
		} catch (Exception e) {
		}
		return retColor;
	
	}

	public void setPixel (int _x, int _y, int _color) {
		dirty = true;
		pixels[offsetTable[_y]+_x] = _color;
		markDirtyX (_x);
		markDirtyY (_y);
	}
	
	public void safeSetPixel (int _x, int _y, int _color) {
		try {
			setPixel (_x, _y,_color);
		} catch (Exception e) {
		}		
	}

	private void markDirtyX (int _x) {
		if (_x<this.left) this.left = _x;
		if (_x>=this.right) this.right = _x+1;
	}
	public void markFullAsDirty () {
		this.left = 0;
		this.right = this.width;
		this.top = 0;
		this.bottom = this.height;
		this.dirty = true;
	}
	private void markDirtyY (int _y) {
		if (_y<this.top) this.top = _y;
		if (_y>=this.bottom) this.bottom = _y+1;
	}

	public Bitmap getBimap () {
		// Index of pixel (left, top) in pixels, so setPixels reads the box from where it lies in
		// the image.
		int offset = this.top*this.width+this.left;
			if (this.dirty) {
			// setPixels is called only when the box has a positive width and height.
			if ((this.right-this.left > 0) && (this.bottom-this.top > 0)) { 
				image.setPixels(this.pixels, offset, this.width, this.left, this.top, this.right-this.left, this.bottom-this.top);
			}
			this.dirty = false;
		}
		return image;
	}

	public int getWidth () {
		return this.width;
	}

	public int getHeight () {
		return this.height;
	}

}
