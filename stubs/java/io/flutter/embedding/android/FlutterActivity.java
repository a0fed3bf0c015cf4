// Stand-in for Flutter's FlutterActivity (the host of the Flutter engine): a plain Activity
// that shows nothing.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
