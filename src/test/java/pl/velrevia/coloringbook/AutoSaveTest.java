/*
 * Checks that stopping the colouring screen saves the temporary page image and the chosen colour,
 * and that when the usage report is long enough it also saves a PNG work and posts the report
 * once. An embedded HTTP server on a free local port records each request body in posts, and the
 * static report URL is pointed at it before the activity is built. AsyncTasks run inline, so the
 * upload has finished by the time pause().stop() returns. Two tests then build a second activity
 * to confirm that the saved page and colour come back.
 */
package pl.velrevia.coloringbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import pl.velrevia.coloringbook.baselibrary.ColoringBookView;
import pl.velrevia.coloringbook.baselibrary.UsageReportingTask;
import pl.velrevia.library.SharedPrefsReader;

/** onStop saves the page, the colour and the work, and uploads a long enough usage report. */
@RunWith(RobolectricTestRunner.class)
public class AutoSaveTest {
    /**
     * Started in start() and stopped in stopReceiver(), so each test gets its own server on its
     * own port.
     */
    private HttpServer server;
    /**
     * Copy-on-write list because the server's handler thread appends while the test thread reads.
     */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    private ActivityController<ColoringBookActivity> controller;
    private ColoringBookActivity activity;
    private View view;
    /**
     * Work file name read from the app's prefs after setup; used for both the PNG path and the
     * posted file field.
     */
    private String name;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(0), 0);
        server.createContext("/usage-report", ex -> {
            posts.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 200 status with no response body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        // REPORT_URL is static and so outlives a test; each start() overwrites it with the current
        // server's port.
        UsageReportingTask.REPORT_URL = "http://localhost:" + server.getAddress().getPort() + "/usage-report";
        // The executor runs each task on the calling thread instead of queueing it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the upload finishes inside stop()
        controller = Robolectric.buildActivity(ColoringBookActivity.class).setup();
        activity = controller.get();
        view = activity.findViewById(R.id.coloringbook_baselibrary_imgView);
        // Read once here, so the assertions assume stopping the activity does not change the name.
        name = SharedPrefsReader.readPref(activity, activity.getAppKey(), "myworks_filename");
    }

    @After
    public void stopReceiver() {
        server.stop(0);
    }

    private Bitmap tempImage() throws Exception {
        // openFileInput throws if the activity never wrote the file, which fails the test.
        return BitmapFactory.decodeStream(activity.openFileInput("TEMP_IMAGE_FILE"));
    }

    @Test
    public void stopAfterManyTapsSavesEverythingSendsTheReportAndALaterStartReloads() throws Exception {
        StringBuilder report = new StringBuilder();
        for (int i = 0; i < 40; i++) { // 40 * 16 chars passes even the hard limit (450)
            // Even passes use red and odd passes blue, so the last pass (i = 39) leaves the region
            // blue.
            boolean red = i % 2 == 0;
            activity.colorChanged(red ? Color.RED : Color.BLUE);
            CanvasTest.tap(view, 120, 130);
            // Each tap is expected to add "x,y,r|g|b;" to the report; every entry here is 16
            // characters, so 40 taps give 640.
            report.append(red ? "120,130,255|0|0;" : "120,130,0|0|255;");
        }
        // Pause comes before stop to follow the lifecycle order, and idling runs any work the stop
        // posted to the main thread.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Color.BLUE, tempImage().getPixel(120, 130));
        assertEquals(Integer.toString(Color.BLUE),
                SharedPrefsReader.readPref(activity, "pl.velrevia.coloringbook", "saved_color"));
        Bitmap work = BitmapFactory.decodeFile(new File(activity.getExternalFilesDir(null), name + ".png").getPath());
        assertEquals(Color.BLUE, work.getPixel(120, 130));
        // Exactly one POST is expected, form-encoded with the file field first and then the
        // URL-encoded report.
        assertEquals(List.of("file=" + URLEncoder.encode(name, "UTF-8")
                + "&report=" + URLEncoder.encode(report.toString(), "UTF-8")), posts);

        // a later start reloads the page and the colour: a tap outside fills with the saved blue
        ColoringBookActivity later = Robolectric.buildActivity(ColoringBookActivity.class).setup().get();
        ColoringBookView laterView = later.findViewById(R.id.coloringbook_baselibrary_imgView);
        CanvasTest.tap(laterView, 10, 230);
        // The region at (120,130) is still blue without a new tap there, which shows that the page
        // itself was reloaded.
        assertEquals(Color.BLUE, laterView.getBitmapContainer().getPixel(120, 130));
        assertEquals(Color.BLUE, laterView.getBitmapContainer().getPixel(10, 230));
    }

    @Test
    public void aLaterStartReloadsDarkAndGreyColoursAsWritten() throws Exception {
        activity.colorChanged(Color.BLACK); // fixPureBlack makes it rgb 2,2,2
        CanvasTest.tap(view, 120, 130);
        activity.colorChanged(Color.GRAY);
        CanvasTest.tap(view, 10, 230);
        // Snapshot taken before stopping, so later writes cannot change the expected pixels.
        int[] written = ((ColoringBookView) view).getBitmapContainer().pixels.clone();
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();

        ColoringBookActivity later = Robolectric.buildActivity(ColoringBookActivity.class).setup().get();
        ColoringBookView laterView = later.findViewById(R.id.coloringbook_baselibrary_imgView);
        // Exact array equality shows the near-black and grey fills survive the save and reload
        // unchanged.
        assertArrayEquals(written, laterView.getBitmapContainer().pixels);
        later.colorChanged(Color.RED);
        // Refilling the reloaded near-black region with red shows it can still be filled as one
        // region after reloading.
        CanvasTest.tap(laterView, 120, 130);
        assertEquals(Color.RED, laterView.getBitmapContainer().getPixel(120, 130));
    }

    @Test
    public void shortReportSendsNothingAndSavesNoWork() throws Exception {
        activity.colorChanged(Color.RED);
        CanvasTest.tap(view, 120, 130);
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Color.RED, tempImage().getPixel(120, 130));
        assertFalse(new File(activity.getExternalFilesDir(null), name + ".png").exists());
        assertTrue(posts.isEmpty());
    }
}
