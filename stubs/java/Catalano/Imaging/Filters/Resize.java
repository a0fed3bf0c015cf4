// Stand-in for the Catalano Framework's Resize filter, written for this app: bilinear
// resampling of a FastBitmap to a new width and height.
package Catalano.Imaging.Filters;

import Catalano.Imaging.FastBitmap;

public class Resize {
	private final int newWidth;
	private final int newHeight;

	public Resize(int newWidth, int newHeight) {
		if (newWidth < 1 || newHeight < 1) {
			throw new IllegalArgumentException("bad size " + newWidth + "x" + newHeight);
		}
		this.newWidth = newWidth;
		this.newHeight = newHeight;
	}

	public void applyInPlace(FastBitmap fb) {
		int w = fb.getWidth();
		int h = fb.getHeight();
		int[] src = fb.getPixels();
		int[] dst = new int[newWidth * newHeight];
		float scaleX = w / (float) newWidth;
		float scaleY = h / (float) newHeight;

		for (int y = 0; y < newHeight; y++) {
			// sample at the centre of the destination pixel
			float sy = clamp((y + 0.5f) * scaleY - 0.5f, h - 1);
			int y0 = (int) sy;
			int y1 = Math.min(y0 + 1, h - 1);
			float fy = sy - y0;
			for (int x = 0; x < newWidth; x++) {
				float sx = clamp((x + 0.5f) * scaleX - 0.5f, w - 1);
				int x0 = (int) sx;
				int x1 = Math.min(x0 + 1, w - 1);
				float fx = sx - x0;

				int p00 = src[y0 * w + x0];
				int p01 = src[y0 * w + x1];
				int p10 = src[y1 * w + x0];
				int p11 = src[y1 * w + x1];

				int argb = 0;
				for (int shift = 0; shift <= 24; shift += 8) {
					float top = ((p00 >> shift) & 0xFF) * (1 - fx) + ((p01 >> shift) & 0xFF) * fx;
					float bottom = ((p10 >> shift) & 0xFF) * (1 - fx) + ((p11 >> shift) & 0xFF) * fx;
					int value = Math.round(top * (1 - fy) + bottom * fy);
					argb |= Math.min(255, value) << shift;
				}
				dst[y * newWidth + x] = argb;
			}
		}
		fb.setPixels(dst, newWidth, newHeight);
	}

	private static float clamp(float v, int max) {
		if (v < 0) {
			return 0;
		}
		if (v > max) {
			return max;
		}
		return v;
	}
}
