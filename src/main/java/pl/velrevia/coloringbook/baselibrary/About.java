/*
 * Builds the about screen: it reads the installed version name and shows it under the app name. It
 * then either hides the more-apps button or wires it to open MoreAppsActivity, depending on the
 * HIDE_STORE boolean extra of the starting intent.
 */
package pl.velrevia.coloringbook.baselibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.velrevia.moreappslibrary.MoreAppsActivity;

/**
 * Shows the app's name and version, with a button to the more-apps page unless HIDE_STORE is set.
 */
public class About extends Activity {
	public static final String HIDE_STORE = "hide_store";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		// Stays empty if the package lookup fails, so the label then ends with "Version " alone.
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		TextView aboutText = (TextView) findViewById(R.id.aboutText);
		aboutText.setText(getString(R.string.app_name) + "\nVersion " + version);

		Button btnMoreApps = (Button) findViewById(R.id.btnMoreApps);
		// The extra defaults to false, so callers that pass nothing get the button.
		if (getIntent().getBooleanExtra(HIDE_STORE, false)) {
			btnMoreApps.setVisibility(View.GONE);
		} else {
			btnMoreApps.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(About.this, MoreAppsActivity.class));
				}
			});
		}
	}
}
