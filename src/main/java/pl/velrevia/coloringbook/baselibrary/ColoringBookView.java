/*
 * Holds the page as a DrawableBitmapContainer and draws it through a matrix that fits it to the
 * view and applies pinch zoom and drag pan. A single tap is mapped back through that matrix to a
 * page pixel. That pixel is either flood-filled with FillAlgorithm after an undo entry is
 * recorded, or handed to the parent ColoringBook as a picked colour. Every new page, whether
 * loaded, imported or rotated, clears undo and resets zoom and pan. A page must be set before
 * rotate, save or export, and taps do nothing without setParent.
 */
package pl.velrevia.coloringbook.baselibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import pl.velrevia.library.DrawableBitmapContainer;
import pl.velrevia.library.FillAlgorithm;
import pl.velrevia.library.UndoBlock;

/**
 * The coloring canvas: shows the page fitted into the view, zoomed and moved by pinch and drag,
 * and fills the tapped region with the current colour.
 */
public class ColoringBookView extends View {

	/**
	 * When set, each fill takes its colour from the parent's getColorForPrecolored for the tapped
	 * pixel instead of the current colour.
	 */
	public boolean usePrecoloredInput = false;

	private ColoringBook parent;
	private DrawableBitmapContainer container;
	private final ArrayList<UndoBlock> undoList = new ArrayList<UndoBlock>();
	private final FillAlgorithm fillAlgorithm = new FillAlgorithm();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Matrix drawMatrix = new Matrix();
	private int color = Color.YELLOW;
	private boolean zoomEnabled = false;
	private boolean singleTapMode = false;
	/**
	 * Kept between 1 and 8 by onScale; 1 means the page exactly fits the view.
	 */
	private float zoom = 1f;
	private float panX = 0f;
	private float panY = 0f;

	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;

	public ColoringBookView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Fills and colour picks happen only after setSingleTapMode; until then taps are
				// ignored.
				if (singleTapMode) {
					onTap(e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// dx and dy are the old position minus the new one, so subtracting them moves the
				// page with the finger; pan has no limit at the page edges.
				if (zoomEnabled && zoom > 1f) {
					panX -= dx;
					panY -= dy;
					invalidate();
				}
				return true;
			}
		});
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				if (zoomEnabled) {
					// Multiplies, then clamps: at zoom 6 a scale factor of 1.5 would give 9, which
					// becomes 8, and pinching in below 1 stops at 1.
					zoom = Math.max(1f, Math.min(8f, zoom * detector.getScaleFactor()));
					invalidate();
				}
				return true;
			}
		});
	}

	public void setParent(ColoringBook _parent) {
		parent = _parent;
	}

	public void setColor(int _color) {
		color = _color;
	}

	public void setZoomEnabled() {
		zoomEnabled = true;
	}

	public void setSingleTapMode() {
		singleTapMode = true;
	}

	public DrawableBitmapContainer getBitmapContainer() {
		return container;
	}

	public void init(int resourceId, boolean noGreyZonesFix) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Keeps the resource at its stored pixel size rather than scaling it for screen density,
		// so page coordinates match the file.
		options.inScaled = false;
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), resourceId, options);
		setPage(new DrawableBitmapContainer(bmp), !noGreyZonesFix);
	}

	public void initWithBitmap(Bitmap bitmap) {
		setPage(new DrawableBitmapContainer(bitmap), true);
	}

	public void loadOldImage(FileInputStream fis) {
		setPage(new DrawableBitmapContainer(fis), false);
	}

	public void initWithFileAndNoGreyZonesFix(String path) {
		setPage(new DrawableBitmapContainer(BitmapFactory.decodeFile(path)), false);
	}

	private void setPage(DrawableBitmapContainer page, boolean fixGreyZones) {
		if (fixGreyZones) {
			// Anti-aliased grey pixels of the line art become pure black or white, so that a
			// fill reaches the lines.
			for (int i = 0; i < page.pixels.length; i++) {
				int p = page.pixels[i];
				int r = Color.red(p);
				if (r == Color.green(p) && r == Color.blue(p)) {
					// Only neutral greys are changed: (100,100,100) becomes black and
					// (200,200,200) white, while a coloured pixel such as (255,0,0) keeps its
					// value; alpha is not examined.
					page.pixels[i] = r < 128 ? Color.BLACK : Color.WHITE;
				}
			}
			page.markFullAsDirty();
		}
		container = page;
		undoList.clear();
		zoom = 1f;
		panX = 0f;
		panY = 0f;
		invalidate();
	}

	private void updateMatrix() {
		// Fits the whole page: for a 1080x1920 view and a 600x800 page the scale is min(1.8, 2.4)
		// = 1.8, then multiplied by zoom.
		float scale = Math.min(getWidth() / (float) container.getWidth(),
				getHeight() / (float) container.getHeight()) * zoom;
		drawMatrix.setScale(scale, scale);
		// Centres the scaled page, then adds pan; in that example the page is 1080x1440 and moves
		// down by (1920 - 1440) / 2 = 240.
		drawMatrix.postTranslate((getWidth() - container.getWidth() * scale) / 2 + panX,
				(getHeight() - container.getHeight() * scale) / 2 + panY);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (container == null) {
			return;
		}
		updateMatrix();
		canvas.drawBitmap(container.getBimap(), drawMatrix, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	private void onTap(float viewX, float viewY) {
		if (container == null || parent == null) {
			return;
		}
		// Rebuilt here so the inverse matches the current size, zoom and pan; in the example
		// above, a tap at (540, 960) maps to page pixel (300, 400).
		updateMatrix();
		Matrix inverse = new Matrix();
		drawMatrix.invert(inverse);
		float[] point = {viewX, viewY};
		inverse.mapPoints(point);
		int x = (int) point[0];
		int y = (int) point[1];
		if (x < 0 || y < 0 || x >= container.getWidth() || y >= container.getHeight()) {
			return;
		}
		// In picker mode the tap only hands the pixel's colour to the parent, with no fill and no
		// undo entry.
		if (parent.colorPickerEnabled) {
			parent.disableColorPicker(container.getPixel(x, y));
			return;
		}
		int fillColor = usePrecoloredInput ? parent.getColorForPrecolored(x, y) : color;
		// Recorded before the fill, so undo returns to the state before this tap; once past the
		// cap, the oldest entry is dropped.
		undoList.add(new UndoBlock(container.pixels));
		if (undoList.size() > DrawableBitmapContainer.MAX_UNDO_LENGTH) {
			undoList.remove(0);
		}
		fillAlgorithm.fillImageWithContainer(x, y, container, fillColor, false);
		parent.usageReportClick(x, y, fillColor);
		invalidate();
	}

	public void undo() {
		if (undoList.isEmpty()) {
			return;
		}
		UndoBlock block = undoList.remove(undoList.size() - 1);
		System.arraycopy(block.data, 0, container.pixels, 0, block.data.length);
		container.markFullAsDirty();
		invalidate();
	}

	public void rotate() {
		Matrix matrix = new Matrix();
		// Positive degrees turn clockwise on screen; the rotated page has width and height swapped
		// and goes through setPage without the grey fix, so the undo history is lost.
		matrix.postRotate(90);
		Bitmap page = container.getBimap();
		setPage(new DrawableBitmapContainer(Bitmap.createBitmap(page, 0, 0, page.getWidth(),
				page.getHeight(), matrix, true)), false);
	}

	/**
	 * Writes the page as a PNG under a new name in the pictures folder; the given name is
	 * replaced.
	 */
	public void save(String fileName, boolean showToast, boolean addToGallery) {
		writePng(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				showToast, addToGallery);
	}

	private File writePng(File dir, boolean showToast, boolean addToGallery) {
		// The timestamp name means repeated saves normally produce separate files.
		File file = new File(dir, "coloring_" + System.currentTimeMillis() + ".png");
		try {
			dir.mkdirs();
			FileOutputStream fos = new FileOutputStream(file);
			container.getBimap().compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
			if (addToGallery) {
				MediaScannerConnection.scanFile(getContext(), new String[]{file.getAbsolutePath()}, null, null);
			}
			if (showToast) {
				Toast.makeText(getContext(), "Saved: " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
			}
			return file;
		} catch (Exception e) {
			Log.d("ColoringBookLog", "save failed: " + e.toString());
			if (showToast) {
				Toast.makeText(getContext(), "Unable to save the picture", Toast.LENGTH_LONG).show();
			}
			return null;
		}
	}

	/**
	 * Shares the page as a PNG through a chooser.
	 */
	public void export() {
		// Writes into a cache subfolder that the gallery does not see; the authority, package name
		// plus ".fileprovider", must match a provider the app declares for this folder.
		File file = writePng(new File(getContext().getCacheDir(), "shared"), false, false);
		if (file == null) {
			return;
		}
		Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		getContext().startActivity(Intent.createChooser(intent, "Share"));
	}
}
