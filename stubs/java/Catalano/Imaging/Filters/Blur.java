// Stand-in for the Catalano Framework's Blur filter, written for this app: a 3x3 Gaussian blur
// (1 2 1 / 2 4 2 / 1 2 1, over 16) of each ARGB channel, with edge pixels repeated.
package Catalano.Imaging.Filters;

import Catalano.Imaging.FastBitmap;

public class Blur {
	private static final int[] KERNEL = {
		1, 2, 1,
		2, 4, 2,
		1, 2, 1
	};

	public void applyInPlace(FastBitmap fb) {
		int w = fb.getWidth();
		int h = fb.getHeight();
		int[] pixels = fb.getPixels();
		int[] src = pixels.clone();

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int a = 0, r = 0, g = 0, b = 0;
				int k = 0;
				for (int dy = -1; dy <= 1; dy++) {
					int sy = Math.min(h - 1, Math.max(0, y + dy));
					for (int dx = -1; dx <= 1; dx++) {
						int sx = Math.min(w - 1, Math.max(0, x + dx));
						int p = src[sy * w + sx];
						int weight = KERNEL[k++];
						a += ((p >>> 24) & 0xFF) * weight;
						r += ((p >> 16) & 0xFF) * weight;
						g += ((p >> 8) & 0xFF) * weight;
						b += (p & 0xFF) * weight;
					}
				}
				// sums are at most 255 * 16, so dividing by 16 keeps each channel in 0..255
				pixels[y * w + x] = (((a + 8) / 16) << 24) | (((r + 8) / 16) << 16)
						| (((g + 8) / 16) << 8) | ((b + 8) / 16);
			}
		}
	}
}
