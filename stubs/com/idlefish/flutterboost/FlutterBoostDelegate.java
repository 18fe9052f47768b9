// Stand-in for FlutterBoost (no Flutter engine here): the app's answer when Dart asks to open a page.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
