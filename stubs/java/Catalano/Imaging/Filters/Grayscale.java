// Stand-in for the Catalano Framework's Grayscale filter, written for this app: replaces each
// pixel by its luminance (0.299 R + 0.587 G + 0.114 B) as a gray, keeping alpha.
package Catalano.Imaging.Filters;

import Catalano.Imaging.FastBitmap;

public class Grayscale {
	public void applyInPlace(FastBitmap fb) {
		int[] pixels = fb.getPixels();
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			int gray = luminance(p);
			pixels[i] = (p & 0xFF000000) | (gray << 16) | (gray << 8) | gray;
		}
	}

	static int luminance(int argb) {
		int r = (argb >> 16) & 0xFF;
		int g = (argb >> 8) & 0xFF;
		int b = argb & 0xFF;
		return Math.min(255, Math.round(0.299f * r + 0.587f * g + 0.114f * b));
	}
}
