// Stand-in for FlutterBoost (no Flutter engine here): engine start options; the app uses the defaults.
package com.idlefish.flutterboost;

public class FlutterBoostSetupOptions {
    public static class Builder {
        public FlutterBoostSetupOptions build() {
            return new FlutterBoostSetupOptions();
        }
    }
}
