// Stand-in for the Flutter embedding (no Flutter engine here): a plugin attached to an engine.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {
    void onAttachedToEngine(@NonNull FlutterPluginBinding binding);

    void onDetachedFromEngine(@NonNull FlutterPluginBinding binding);

    /**
     * Only context and messenger here; the embedding's binding also gives texture and
     * platform-view registries and Flutter assets.
     */
    class FlutterPluginBinding {
        private final Context applicationContext;
        private final FlutterEngine flutterEngine;

        public FlutterPluginBinding(@NonNull Context applicationContext, @NonNull FlutterEngine flutterEngine) {
            this.applicationContext = applicationContext;
            this.flutterEngine = flutterEngine;
        }

        @NonNull
        public Context getApplicationContext() {
            return applicationContext;
        }

        @NonNull
        public BinaryMessenger getBinaryMessenger() {
            return flutterEngine.getDartExecutor().getBinaryMessenger();
        }
    }
}
