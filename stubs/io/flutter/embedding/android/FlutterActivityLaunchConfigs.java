// Stand-in for the Flutter embedding (no Flutter engine here): how a Flutter page's background is drawn.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
