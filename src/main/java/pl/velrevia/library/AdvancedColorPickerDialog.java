/*
 * Wraps AdvancedColorPickerView in a dialog of the given width and height. The constructor only
 * stores the arguments. onCreate builds the view with an inner listener that forwards the chosen
 * color to the caller's listener and then dismisses, so a single pick closes the dialog. The
 * default color is offered as the Old choice.
 */
package pl.velrevia.library;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class AdvancedColorPickerDialog extends Dialog {
	
	    private ColorPickerDialog.OnColorChangedListener mListener;
	    private int mInitialColor;
	    private int mDefaultColor;
	    private int mWidth;
	    private int mHeight;
	
	    public AdvancedColorPickerDialog(Context context, ColorPickerDialog.OnColorChangedListener listener,
	            int initialColor, int defaultColor, int width, int height) {
	        super(context);	
	        mListener = listener;
	        mInitialColor = initialColor;
	        mDefaultColor = defaultColor;
	        
	        mWidth = width;
	        mHeight = height;
	    }
	
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        ColorPickerDialog.OnColorChangedListener l = new ColorPickerDialog.OnColorChangedListener() {
	            public void colorChanged(int color) {
	                mListener.colorChanged(color);
	                dismiss();
	            }
	        };
	
	        setContentView(new AdvancedColorPickerView(getContext(), l, mInitialColor, mDefaultColor, mWidth, mHeight));
	        setTitle("Tap Old/New to select");
	    }
}
