/*
 * Hosts the Flutter UI by inheriting FlutterActivity unchanged, adding no behavior.
 */
package pl.velrevia.coloringbook;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {
}
