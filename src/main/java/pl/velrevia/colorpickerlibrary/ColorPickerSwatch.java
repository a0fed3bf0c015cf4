/*
 * Draws a single colour as its background and reports that colour to its listener when clicked; a
 * swatch created as checked also draws a white ring with a black outer line.
 */
package pl.velrevia.colorpickerlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A square of one colour. The selected swatch gets a thick white ring with a dark outline.
 */
public class ColorPickerSwatch extends View implements View.OnClickListener {
	public interface OnColorSelectedListener {
		void onColorSelected(int color);
	}

	private final int mColor;
	private final boolean mChecked;
	private final OnColorSelectedListener mListener;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ColorPickerSwatch(Context context, int color, boolean checked, OnColorSelectedListener listener) {
		super(context);
		mColor = color;
		mChecked = checked;
		mListener = listener;
		setBackgroundColor(color);
		setOnClickListener(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!mChecked) return;
		// The ring is an eighth of the width: a 96 px swatch gets a 12 px white stroke inset by 6,
		// so it fills the outer 12 px, then a 3 px black stroke inset by 1.5 covers the outermost
		// 3 px.
		float stroke = getWidth() / 8f;
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(stroke);
		mPaint.setColor(Color.WHITE);
		canvas.drawRect(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, mPaint);
		mPaint.setStrokeWidth(stroke / 4);
		mPaint.setColor(Color.BLACK);
		canvas.drawRect(stroke / 8, stroke / 8, getWidth() - stroke / 8, getHeight() - stroke / 8, mPaint);
	}

	@Override
	public void onClick(View v) {
		if (mListener != null) mListener.onColorSelected(mColor);
	}
}
