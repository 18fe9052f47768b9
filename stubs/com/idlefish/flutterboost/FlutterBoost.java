// Stand-in for FlutterBoost (hybrid Flutter navigation; no Flutter engine or Dart code here): one cached engine, set up
// once, with the app's plugins on it, and the activity currently on top.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private final FlutterBoostPlugin plugin = new FlutterBoostPlugin();
    @Nullable private FlutterEngine engine;
    @Nullable private Activity topActivity;

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    @NonNull
    public static FlutterBoost instance() {
        return INSTANCE;
    }

    /** Starts the engine (kept for later setups, like the engine cache), lets callback add the plugins, and follows
     * the app's activities. */
    public void setup(@NonNull Application application, @NonNull FlutterBoostDelegate delegate, @Nullable Callback callback,
                      @NonNull FlutterBoostSetupOptions options) {
        if (engine == null) {
            engine = new FlutterEngine(application);
        }
        plugin.attach(engine, delegate);
        if (callback != null) {
            callback.onStart(engine);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
    }

    @Nullable
    public FlutterEngine getEngine() {
        return engine;
    }

    public Activity currentActivity() {
        return topActivity;
    }

    @NonNull
    public FlutterBoostPlugin getPlugin() {
        return plugin;
    }
}
