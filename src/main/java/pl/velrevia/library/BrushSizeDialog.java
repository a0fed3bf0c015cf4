/*
 * Shows a dialog whose 230x400 view lists nine brush sizes, each drawn as a solid circle on the
 * left and a translucent one on the right. Lifting a finger on a row reports that row's size,
 * positive for the solid column and negative for the transparent one. The report goes through an
 * inner listener that forwards it to the caller's listener and dismisses the dialog.
 */
package pl.velrevia.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class BrushSizeDialog extends Dialog {
	
	private OnBrushSizeChangedListener mListener;
	
	
	public BrushSizeDialog(Context context, OnBrushSizeChangedListener listener){
		super(context);
		mListener = listener;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBrushSizeChangedListener l = new OnBrushSizeChangedListener() {
            public void brushSizeChanged(int size) {
                mListener.brushSizeChanged(size);
                dismiss();
            }
        };
        setContentView(new BrushSizeView(getContext(), l));
        setTitle("Select Brush size");
    }
	
	/**
	 * Receives the chosen size: 1 to 9 for a solid brush, or -1 to -9 for a transparent one.
	 */
	public interface OnBrushSizeChangedListener{
		void brushSizeChanged(int size);
	}
	
	private static class BrushSizeView extends View {
		
		private OnBrushSizeChangedListener mListener;
		final static int WIDTH = 230;
		final static int HEIGHT = 400;
		
		BrushSizeView(Context c, OnBrushSizeChangedListener l){
			super(c);
			mListener = l;
		}
		
		@Override 
	    protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			Paint paint = new Paint();
			paint.setColor(Color.RED);
			paint.setTextSize(25);
			
			Paint transparentPaint = new Paint();
			transparentPaint.setColor(Color.RED);
			// Alpha 64 out of 255 makes the right column's circles about a quarter opaque.
			transparentPaint.setAlpha(64);
			
			for(int i = 1; i < 10; i++){
				// Row i is centered at y = 40i - 20 with radius 2i, so row 1 sits at 20 with
				// radius 2 and row 9 at 340 with radius 18.
				canvas.drawCircle(45, i*40 - 20, i*2, paint);
				canvas.drawText("Size:" + i, 85, i*40 - 10, paint);
				canvas.drawCircle(210, i*40 - 20, i*2, transparentPaint);
			}
			
			canvas.drawText("Solid    / Transparent", 20, 380, paint);
			
		}
		
		@Override
	    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        setMeasuredDimension(WIDTH, HEIGHT);
	    }
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float y = event.getY();
			float x = event.getX();
			
			switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					// Rows are 40px tall from y = 0: y from 0 to 39 yields 1, y from 320 to 359
					// yields 9. Below the ninth row lies the legend, which picks nothing.
					int brushSize = (int) (y/40) + 1; // Brush size of the tapped row
					if(brushSize > 0 && brushSize <= 9){
						// Negative size selects the transparent brush
						if(x < 115){
							mListener.brushSizeChanged(brushSize);
						} else {
							mListener.brushSizeChanged(-brushSize);
						}
					}
					
					break;
				default:
					break;
			}
		
			return true;
		}
	
	}
	
}
