/*
 * Follows the info button to the About screen and on to the more-apps page, and checks that the
 * HIDE_STORE extra hides the more-apps button.
 */
package pl.velrevia.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.velrevia.coloringbook.baselibrary.About;
import pl.velrevia.moreappslibrary.AppConfig;
import pl.velrevia.moreappslibrary.MoreAppsActivity;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void infoOpensAboutWhoseMoreAppsShowsTheConfiguredPage() {
        ColoringBookActivity main = Robolectric.buildActivity(ColoringBookActivity.class).setup().get();
        main.findViewById(R.id.coloringbook_baselibrary_btnInfo).performClick();
        Intent aboutIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(About.class.getName(), aboutIntent.getComponent().getClassName());
        // The default is true, so this passes only if the main screen sets the extra to false.
        assertFalse(aboutIntent.getBooleanExtra(About.HIDE_STORE, true));

        About about = Robolectric.buildActivity(About.class, aboutIntent).setup().get();
        View moreApps = about.findViewById(R.id.btnMoreApps);
        assertEquals(View.VISIBLE, moreApps.getVisibility());
        moreApps.performClick();
        Intent moreIntent = shadowOf(about).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), moreIntent.getComponent().getClassName());

        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class, moreIntent).setup().get();
        WebView web = more.findViewById(R.id.webViewMoreApps);
        // The web view is expected to load the URL held by the AppConfig singleton.
        assertEquals(AppConfig.getInstance().getUrl(), shadowOf(web).getLastLoadedUrl());
        more.findViewById(R.id.btnMoreAppsClose).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void hiddenStoreHidesMoreApps() {
        // The intent has no component set; buildActivity supplies it.
        Intent intent = new Intent().putExtra(About.HIDE_STORE, true);
        About about = Robolectric.buildActivity(About.class, intent).setup().get();
        assertEquals(View.GONE, about.findViewById(R.id.btnMoreApps).getVisibility());
    }
}
