package pl.velrevia.library;

/**
 * Holds the listener through which the colour pickers report a chosen colour.
 */
public class ColorPickerDialog {
	public interface OnColorChangedListener {
		void colorChanged(int color);
	}
}
