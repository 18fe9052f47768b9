// Stand-in for the Flutter embedding (no Flutter engine here): the engine's plugins. Adding a plugin attaches it to
// the engine; plugins that want an activity get the one a Flutter page attaches.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PluginRegistry {
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;
    @Nullable private Activity activity;

    public PluginRegistry(@NonNull Context context, @NonNull FlutterEngine engine) {
        binding = new FlutterPlugin.FlutterPluginBinding(context, engine);
    }

    public void add(@NonNull FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
        // Each plugin gets a new binding here, where the embedding hands all activity-aware
        // plugins one shared binding.
        if (activity != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(new ActivityPluginBinding(activity));
        }
    }

    public void add(@NonNull Set<FlutterPlugin> plugins) {
        for (FlutterPlugin plugin : plugins) {
            add(plugin);
        }
    }

    /** A Flutter page came up: the activity-aware plugins get its activity. */
    public void attachToActivity(@NonNull Activity activity) {
        if (this.activity != null) {
            detachFromActivity();
        }
        this.activity = activity;
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(new ActivityPluginBinding(activity));
            }
        }
    }

    /**
     * Only the final detach exists here: the config-change callbacks of ActivityAware are never
     * called, unlike the embedding.
     */
    public void detachFromActivity() {
        if (activity == null) {
            return;
        }
        activity = null;
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
    }

    @Nullable
    public Activity getActivity() {
        return activity;
    }
}
