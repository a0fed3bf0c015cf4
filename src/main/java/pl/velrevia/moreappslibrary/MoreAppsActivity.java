/*
 * Displays the page at AppConfig's URL in a JavaScript-enabled web view, with a close button that
 * finishes the activity through onClick.
 */
package pl.velrevia.moreappslibrary;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class MoreAppsActivity extends Activity implements View.OnClickListener {

	private Button closeButton;
	private WebView webView;

	@Override
	public void onClick(View v) {
		// Checking the id keeps any other view sharing this listener from closing the screen.
		if (v.getId() == ViewIds.btnMoreAppsClose) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.moreappslayout);

		closeButton = (Button) findViewById(ViewIds.btnMoreAppsClose);
		closeButton.setOnClickListener(this);
		webView = (WebView) findViewById(ViewIds.webViewMoreApps);

		Log.d("MoreAppsLibrary", "Opening URL:" + AppConfig.getInstance().getUrl());

		// Set before loadUrl so scripts run on the first load.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(AppConfig.getInstance().getUrl());

	}

}
