/*
 * Builds the swatch dialog from the arguments stored by newInstance: the colours, the selected
 * one, the column count, the swatch size and the title. onCreateDialog lays the swatches out in
 * rows inside a scroll view. Each swatch calls back onColorSelected here, which forwards the
 * colour to the listener set by setOnColorSelectedListener and then dismisses the dialog.
 */
package pl.velrevia.colorpickerlibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Grid of colour swatches in a dialog fragment. A tap reports the colour and closes the dialog.
 */
public class ColorPickerDialog extends DialogFragment implements ColorPickerSwatch.OnColorSelectedListener {
	public static final int SIZE_LARGE = 1;

	private static final String KEY_TITLE_ID = "title_id";
	private static final String KEY_COLORS = "colors";
	private static final String KEY_SELECTED_COLOR = "selected_color";
	private static final String KEY_COLUMNS = "columns";
	private static final String KEY_SIZE = "size";

	private ColorPickerSwatch.OnColorSelectedListener mListener;

	public static ColorPickerDialog newInstance(int titleResId, int[] colors, int selectedColor, int columns, int size) {
		ColorPickerDialog dialog = new ColorPickerDialog();
		// Kept in the fragment arguments, which the platform restores when it recreates the
		// fragment.
		Bundle args = new Bundle();
		args.putInt(KEY_TITLE_ID, titleResId);
		args.putIntArray(KEY_COLORS, colors);
		args.putInt(KEY_SELECTED_COLOR, selectedColor);
		args.putInt(KEY_COLUMNS, columns);
		args.putInt(KEY_SIZE, size);
		dialog.setArguments(args);
		return dialog;
	}

	public void setOnColorSelectedListener(ColorPickerSwatch.OnColorSelectedListener listener) {
		mListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		int[] colors = args.getIntArray(KEY_COLORS);
		int selectedColor = args.getInt(KEY_SELECTED_COLOR);
		// At least one column, so the row test below never divides by zero.
		int columns = Math.max(1, args.getInt(KEY_COLUMNS));
		float density = getActivity().getResources().getDisplayMetrics().density;
		// Sizes are in dp: at density 2 a large swatch is 128 px and a small one 96 px, with 8 px
		// margins.
		int swatchSize = (int) ((args.getInt(KEY_SIZE) == SIZE_LARGE ? 64 : 48) * density);
		int margin = (int) (4 * density);

		LinearLayout table = new LinearLayout(getActivity());
		table.setOrientation(LinearLayout.VERTICAL);
		table.setPadding(margin, margin, margin, margin);
		LinearLayout row = null;
		for (int i = 0; colors != null && i < colors.length; i++) {
			// Starts a new row after every columns swatches: 10 colours in 4 columns give rows of
			// 4, 4 and 2.
			if (i % columns == 0) {
				row = new LinearLayout(getActivity());
				row.setOrientation(LinearLayout.HORIZONTAL);
				table.addView(row);
			}
			// A swatch gets the ring when its colour equals the selected one, so duplicates of
			// that colour are all marked.
			ColorPickerSwatch swatch = new ColorPickerSwatch(getActivity(), colors[i], colors[i] == selectedColor, this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
			params.setMargins(margin, margin, margin, margin);
			row.addView(swatch, params);
		}
		ScrollView scrollView = new ScrollView(getActivity());
		scrollView.addView(table);

		return new AlertDialog.Builder(getActivity())
				.setTitle(args.getInt(KEY_TITLE_ID))
				.setView(scrollView)
				.create();
	}

	@Override
	public void onColorSelected(int color) {
		if (mListener != null) mListener.onColorSelected(color);
		dismiss();
	}
}
