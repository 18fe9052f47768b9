// Stand-in for the Flutter embedding (no Flutter engine here): the activity a plugin is attached to.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import androidx.annotation.NonNull;

public class ActivityPluginBinding {
    private final Activity activity;

    public ActivityPluginBinding(@NonNull Activity activity) {
        this.activity = activity;
    }

    @NonNull
    public Activity getActivity() {
        return activity;
    }
}
