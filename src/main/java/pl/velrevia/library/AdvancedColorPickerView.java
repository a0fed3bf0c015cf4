/*
 * Draws a fixed-size color picker with three horizontal bands inside a 10-pixel side margin: a hue
 * bar, a shade bar for the hue picked above it, and a pair of New/Old buttons. The constructor
 * derives all geometry from the given width and height and fills mHueBarColors once.
 * updateBottomBar refills mMainColors whenever mCurrentTopSelection changes. Touching the hue bar
 * sets both the selection and the current color, touching the shade bar sets only the current
 * color, and touching a button reports the current or the default color to the listener.
 */
package pl.velrevia.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class AdvancedColorPickerView extends View {
	    private final int [] mHueBarColors = new int[4096];
	    private int [] mMainColors = new int[4096];
	    
	    private int mWidth;
	    private int mHeight;
	    
	    private int mButtonsHeight;
	    private int mBarHeight;
	    private int mHueStartY;
	    private int mButtonsStartY;
	    private int mButtonsEndY;
	    private int mTextSize;
	    private int mTextStartY;
	    
	    private int mHueStartX;
	    private int mHueEndX;
	    private int mButtonsStartX;
	    private int mButtonsEndX;
	    private int mButtonsMiddleX;
	    
	    private int mHueLength; 
	    private float mSingleBarWidth;
	    
	    private Paint         mPaint;
	    private ColorPickerDialog.OnColorChangedListener mListener;
	    private int           mDefaultColor;
	    private int           mCurrentTopSelection;
	    private int           mCurrentColor;
	    // Width of rectangle A(Hue selector) is width - 20
	    
	    
	    public AdvancedColorPickerView(Context c, ColorPickerDialog.OnColorChangedListener l, int color, int defaultColor
	    		, int width, int height) {
	        super(c);
	        
	        mWidth = width;
	        mHeight = height;
	        
	        mButtonsHeight = height * 2 / 10;
	        // The two bars share the height left after the buttons and two 10-pixel gaps. For
	        // height 500, the buttons get 100 and each bar 190, so the shade bar starts at 200 and
	        // the buttons span 400 to 500.
	        mBarHeight = (height - mButtonsHeight - 20) / 2;
	        mHueStartY = mBarHeight + 10; // | 10 | Color Square | 10 |
	        
	        mButtonsStartY = mBarHeight * 2 + 20; // | 10 | Color Square | 10 |
	        mButtonsEndY = mButtonsStartY + mButtonsHeight;
	        mTextSize = mButtonsHeight * 7 / 10;
	        // Places the text baseline half the spare space below the button top, plus one text
	        // height. For a 100-pixel button with 70-pixel text, that is 400 + 15 + 70 = 485.
	        mTextStartY = mButtonsStartY + (mButtonsEndY - mButtonsStartY - mTextSize ) / 2 + mTextSize;
	        
	        
	        mHueStartX = 10;
	        mHueEndX = width - 10;
	        
	        mButtonsStartX = 10;
	        mButtonsEndX   = width - 10;
	        // Splits the inner width in half: for width 300, New spans 10 to 150 and Old spans 150
	        // to 290.
	        mButtonsMiddleX = (mWidth - 20) / 2 + 10;
	        
	        mHueLength = width - 20; 
	        // mHueLength / 8 is integer division done before the conversion to float, so width 300
	        // gives 280 / 8 = 35.
	        mSingleBarWidth = mHueLength / 8;
	        
	        mListener = l;
	        mDefaultColor = defaultColor;
	        mCurrentTopSelection = defaultColor;
	        mCurrentColor = defaultColor;
	        // The shade bar is built from defaultColor, and then the selection becomes color
	        // without a rebuild, so the shade bar first shows shades of defaultColor.
	        updateBottomBar();
	        
	        mCurrentTopSelection = color;
	        mCurrentColor = color;
	        
	        // Hue bar built from eight gradient segments
	        int index = 0;
	        // Each of the eight segments steps one channel in increments of 256 / mSingleBarWidth,
	        // giving about mSingleBarWidth entries per segment. In order, the segments run black
	        // to red, red to magenta, magenta to blue, blue to cyan, cyan to green, green to
	        // yellow, yellow to red, and red toward white.
	        for (float i = 0; i < 256; i += 256 / mSingleBarWidth) {
	        	mHueBarColors[index] = Color.rgb((int) i, 0, 0);
	        	index++;
	        }
	        
	        for (float i = 0; i < 256; i += 256 / mSingleBarWidth) {
	        	mHueBarColors[index] = Color.rgb( 254, 0, (int) i);
	        	index++;
	        }
	        
	        for (float i = 0; i < 256; i += 256 / mSingleBarWidth) {
	        	mHueBarColors[index] = Color.rgb(255 - (int) i, 0, 254);
	        	index++;
	        }
	        
	        for (float i = 0; i < 256; i += 256 / mSingleBarWidth) {
	        	mHueBarColors[index] = Color.rgb(0, (int) i, 254);
	        	index++;
	        }
	        
	        for (float i = 0; i < 256; i += 256 / mSingleBarWidth) {
	        	mHueBarColors[index] = Color.rgb(0, 254, 255 - (int) i);
	        	index++;
	        }
	        
	        for (float i = 0; i < 256; i += 256 / mSingleBarWidth) {
	        	mHueBarColors[index] = Color.rgb((int) i, 254, 0);
	        	index++;
	        }
	        
	        for (float i = 0; i < 256; i += 256 / mSingleBarWidth) {
	        	mHueBarColors[index] = Color.rgb(254, 255 - (int) i, 0);
	        	index++;
	        }

	        for (float i = 0; i < 256; i += 256 / mSingleBarWidth) {
	        	mHueBarColors[index] = Color.rgb( 254, (int) i, (int) i);
	        	index++;
	        }
	        
	        
	        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        mPaint.setTextAlign(Paint.Align.CENTER);
	        mPaint.setTextSize(24);
	    }
	
	    /**
	     * The first half ramps from black up to the main colour, and the second half ramps from
	     * the main colour toward white. An odd mHueLength gives the second half one more entry.
	     */
	    private void updateBottomBar(){
	    	int mainColor = mCurrentTopSelection;
	    	
	    	int index = 0;
	    	int tmpRed = 0, tmpGreen = 0, tmpBlue = 0; 
	    	int mult = 2;
	    	for (int x = 0; x < mHueLength/2; x++) {
	    		// 255 - (255 - v) reduces to v, so each channel is channel * x / mHueLength * 2 in
	    		// integer arithmetic. For red 200, mHueLength 280 and x 70: 14000 / 280 = 50, and
	    		// doubled that is 100.
	    		tmpRed = 255 - (255-(Color.red(mainColor) * x / mHueLength * mult));
	    		tmpGreen = 255 - (255-(Color.green(mainColor) * x / mHueLength * mult));
	    		tmpBlue = 255 - (255-(Color.blue(mainColor) * x / mHueLength * mult));
	    		
	            mMainColors[index++] = Color.rgb(tmpRed, tmpGreen, tmpBlue);
	        }
	    	
	    	// The per-step rise from the main color toward 255 across the second half. For red 200
	    	// and mHueLength 280 it is 55 / 280 * 2 ≈ 0.393, so the last entry, x = 139, gives
	    	// 254.
	    	float redFiller = (255.0F - Color.red(mainColor)) / mHueLength * mult;
	    	float greenFiller = (255.0F - Color.green(mainColor)) / mHueLength * mult;
	    	float blueFiller = (255.0F - Color.blue(mainColor)) / mHueLength * mult;
	    	
	    	tmpRed = Color.red(mainColor);
	    	tmpGreen = Color.green(mainColor);
	    	tmpBlue = Color.blue(mainColor);
	    	
	    	// mHueLength - mHueLength / 2 covers the remainder, so the two loops together write
	    	// exactly mHueLength entries.
	    	for(int x = 0; x < mHueLength - mHueLength/2; x++){
	    		mMainColors[index++] = Color.rgb((int) (tmpRed + x * redFiller),
	    				(int) (tmpGreen + x * greenFiller),
	    				(int) (tmpBlue + x * blueFiller));
	    	}
	    	
	    }
	    
	    @Override 
	    protected void onDraw(Canvas canvas) {
	        float x;
	        
	    	// Each column of a bar is a single 1-pixel vertical line, shifted right by the
	    	// 10-pixel margin.
	    	for (x = 0; x < mHueLength; x++) {
	            mPaint.setColor(mHueBarColors[(int)x]);
	            mPaint.setStrokeWidth(1);
	            canvas.drawLine(x+10, 0, x+10, mBarHeight, mPaint);
	        }
	    	
	    	for (x = 0; x < mHueLength; x++) {
	            mPaint.setColor(mMainColors[(int)x]);
	            canvas.drawLine(x+10, mHueStartY, x+10, mHueStartY + mBarHeight, mPaint);
	         }
	    	
	        
	        mPaint.setShader(null);
	        
	        // Draw final colour and buttons
	        
	        mPaint.setStyle(Paint.Style.FILL);
	        mPaint.setColor(mCurrentColor);
	        canvas.drawRect(mButtonsStartX, mButtonsStartY, mButtonsMiddleX, mButtonsEndY, mPaint);
	        // Picks a label color that contrasts with the fill: a channel sum under 384, about
	        // half of 765, counts as dark and gets white text.
	        if((Color.red(mCurrentColor)+Color.green(mCurrentColor)+Color.blue(mCurrentColor)) < 384){
	        	mPaint.setColor(Color.WHITE);
	        } else {
	        	mPaint.setColor(Color.BLACK);
	        }
	        mPaint.setTextSize(mTextSize);
	        canvas.drawText("New", mButtonsStartX + mButtonsMiddleX / 2 , mTextStartY,  mPaint);
	        
	        
	        mPaint.setStyle(Paint.Style.FILL);
	        mPaint.setColor(mDefaultColor);
	        canvas.drawRect(mButtonsMiddleX, mButtonsStartY, mButtonsEndX, mButtonsEndY, mPaint);
	        
	        if((Color.red(mDefaultColor)+Color.green(mDefaultColor)+Color.blue(mDefaultColor)) < 384){
	        	mPaint.setColor(Color.WHITE);
	        } else {
	        	mPaint.setColor(Color.BLACK);
	        }
	        mPaint.setTextSize(mTextSize);
	        canvas.drawText("Old", mButtonsMiddleX + mButtonsMiddleX / 2 , mTextStartY,  mPaint);
	        
	    }
	
	    @Override
	    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        // Ignores the parent's measure specs and always takes the size given to the
	        // constructor.
	        setMeasuredDimension(mWidth, mHeight);
	    }
	    
	    @Override 
	    public boolean onTouchEvent(MotionEvent event) {
	        
	    	// Down and move are handled alike, so dragging across a bar updates the selection
	    	// continuously. Each region check below is independent.
	    	if(event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN ){
	    		// Get touched coordinates
		    	float x = event.getX();
		        float y = event.getY();
		        if(x > 10 && x < 10 + mSingleBarWidth * 8 && y > 0 && y < mBarHeight){
		        	// The bounds on x keep (int)x - 10 below 8 * mSingleBarWidth, which stays
		        	// within the filled entries.
		        	mCurrentTopSelection = mHueBarColors[(int)x - 10];
		        	mCurrentColor = mHueBarColors[(int)x - 10];
		        	updateBottomBar();
		        	invalidate();
		        }
		        
		        if(x > 10 && x < mWidth - 10 && y > mHueStartY && y < mHueStartY + mBarHeight){
		        	// x stays under mWidth - 10, so (int)x - 10 stays below mHueLength, inside the
		        	// entries updateBottomBar wrote.
		        	mCurrentColor = mMainColors[(int)x - 10]; // 10 is the beginning of the Square
		        	invalidate();
		        }
		        
		        if(x > 10 && x < mButtonsMiddleX && y > mButtonsStartY && y < mButtonsEndY){
		        	// Fires on both down and move inside the button, so a drag over it reports
		        	// repeatedly. In the dialog, the first report also dismisses.
		        	mListener.colorChanged(mCurrentColor);
		        }
		        
		        if(x > mButtonsMiddleX && x < mButtonsEndX && y > mButtonsStartY && y < mButtonsEndY){
		        	mListener.colorChanged(mDefaultColor);
		        }
	    	}
	        
	        // Consuming every event keeps the view receiving the move events of a gesture.
	        return true;
	    }
}
