package pl.velrevia.pslikecolorpicker;

import android.content.Context;
import android.util.DisplayMetrics;

import pl.velrevia.library.AdvancedColorPickerDialog;

/**
 * Opens the project's AdvancedColorPickerDialog (hue bar, shade bar, New and Old) sized to the
 * screen: the initial colour is shown as New, the last colour as Old.
 */
public class ColorPickerDialog {
	public static final int COLORINGBOOK_THEME = 1;

	public interface OnColorPickedListener {
		void onColorPicked(int color, String colorHex);
	}

	private final Context mContext;
	private OnColorPickedListener mListener;
	private int mLastColor;
	private int mInitialColor;
	private AdvancedColorPickerDialog mDialog;

	/**
	 * The theme is accepted for the callers' sake; the advanced picker has a single look.
	 */
	private ColorPickerDialog(Context context, int theme) {
		mContext = context;
	}

	public static ColorPickerDialog createColorPickerDialog(Context context, int theme) {
		return new ColorPickerDialog(context, theme);
	}

	public void setOnColorPickedListener(OnColorPickedListener listener) {
		mListener = listener;
	}

	public void setLastColor(int color) {
		mLastColor = color;
	}

	public void setInitialColor(int color) {
		mInitialColor = color;
	}

	public void show() {
		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		int width = (int) (Math.min(metrics.widthPixels, metrics.heightPixels) * 0.9f);
		int height = (int) (width * 0.8f);
		mDialog = new AdvancedColorPickerDialog(mContext, new pl.velrevia.library.ColorPickerDialog.OnColorChangedListener() {
			@Override
			public void colorChanged(int color) {
				if (mListener != null) mListener.onColorPicked(color, String.format("#%06X", 0xFFFFFF & color));
			}
		}, mInitialColor, mLastColor, width, height);
		mDialog.show();
	}
}
