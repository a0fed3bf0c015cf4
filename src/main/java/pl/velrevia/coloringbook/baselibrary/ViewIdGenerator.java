package pl.velrevia.coloringbook.baselibrary;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generates view ids; below API 17, where View.generateViewId() is unavailable, a local counter is used.
 *
 */
public class ViewIdGenerator {
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    @SuppressLint("NewApi")
	public static int generateViewId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Compare-and-set loop: if another thread moves the counter between get and set, the
            // loop retries. Each id is therefore handed out once per cycle.
            for (;;) {
                final int result = sNextGeneratedId.get();
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 0x00000001; // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    // Returns the value before the increment, so the first call yields 1.
                    return result;
                }
            }
        } else {
            return View.generateViewId();
        }
    }
}
