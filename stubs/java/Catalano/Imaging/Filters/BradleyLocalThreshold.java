// Stand-in for the Catalano Framework's BradleyLocalThreshold filter, written for this app:
// Bradley's adaptive threshold. Using an integral image, each pixel is compared with the mean
// brightness of the 41x41 window around it; pixels more than 15% darker than that mean become
// opaque black, all others opaque white.
package Catalano.Imaging.Filters;

import Catalano.Imaging.FastBitmap;

public class BradleyLocalThreshold {
	private static final int WINDOW_SIZE = 41;
	private static final float DIFFERENCE_LIMIT = 0.15f;

	public void applyInPlace(FastBitmap fb) {
		int w = fb.getWidth();
		int h = fb.getHeight();
		int[] pixels = fb.getPixels();

		int[] gray = new int[w * h];
		for (int i = 0; i < gray.length; i++) {
			gray[i] = Grayscale.luminance(pixels[i]);
		}

		// integral[(y+1)*(w+1) + (x+1)] = sum of gray over rows 0..y and columns 0..x
		int stride = w + 1;
		long[] integral = new long[stride * (h + 1)];
		for (int y = 0; y < h; y++) {
			long rowSum = 0;
			for (int x = 0; x < w; x++) {
				rowSum += gray[y * w + x];
				integral[(y + 1) * stride + x + 1] = integral[y * stride + x + 1] + rowSum;
			}
		}

		int half = WINDOW_SIZE / 2;
		for (int y = 0; y < h; y++) {
			int top = Math.max(0, y - half);
			int bottom = Math.min(h - 1, y + half);
			for (int x = 0; x < w; x++) {
				int left = Math.max(0, x - half);
				int right = Math.min(w - 1, x + half);
				long sum = integral[(bottom + 1) * stride + right + 1]
						- integral[top * stride + right + 1]
						- integral[(bottom + 1) * stride + left]
						+ integral[top * stride + left];
				int count = (right - left + 1) * (bottom - top + 1);
				float mean = sum / (float) count;
				if (gray[y * w + x] < mean * (1 - DIFFERENCE_LIMIT)) {
					pixels[y * w + x] = 0xFF000000;
				} else {
					pixels[y * w + x] = 0xFFFFFFFF;
				}
			}
		}
	}
}
