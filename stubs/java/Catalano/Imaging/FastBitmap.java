// Stand-in for the Catalano Framework's FastBitmap, written for this app: the image's width,
// height and ARGB pixels in an int array, which the filters in Catalano.Imaging.Filters edit.
package Catalano.Imaging;

import android.graphics.Bitmap;

public class FastBitmap {
	private int width;
	private int height;
	private int[] pixels;

	public FastBitmap(Bitmap bitmap) {
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** The ARGB pixels, row by row; filters change them in place. */
	public int[] getPixels() {
		return pixels;
	}

	/** Replaces the image, e.g. with one of a new size. */
	public void setPixels(int[] pixels, int width, int height) {
		if (pixels.length != width * height) {
			throw new IllegalArgumentException("pixels do not match " + width + "x" + height);
		}
		this.pixels = pixels;
		this.width = width;
		this.height = height;
	}

	/** Returns a new mutable ARGB_8888 Bitmap holding the pixels. */
	public Bitmap toBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
