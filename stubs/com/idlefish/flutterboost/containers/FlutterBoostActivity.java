// Stand-in for FlutterBoost (no Flutter engine or Dart code here): an activity holding one Flutter page of the cached
// engine. It asks Dart for its page, attaches the engine's plugins while on top, and shows the route and arguments it
// was opened with.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs.BackgroundMode;
import io.flutter.embedding.engine.FlutterEngine;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Back is not overridden, so it closes the activity without telling Dart. FlutterBoost's activity
 * instead sends onBackPressed to Dart.
 */
@SuppressWarnings("unchecked")
public class FlutterBoostActivity extends Activity {
    static final String EXTRA_URL = "url";
    static final String EXTRA_URL_PARAM = "url_param";
    static final String EXTRA_UNIQUE_ID = "unique_id";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText(describe(getUrl(), getUrlParams()));
        setContentView(page);
        FlutterBoost.instance().getPlugin().onContainerCreated(getUrl(), getUniqueId(), getUrlParams());
    }

    @Override
    protected void onResume() {
        super.onResume();
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) {
            engine.getPlugins().attachToActivity(this);
        }
        FlutterBoost.instance().getPlugin().onContainerAppeared(getUrl(), getUniqueId());
    }

    /**
     * Dart is not told that this container is gone, unlike FlutterBoost, which reports the
     * container as destroyed.
     */
    @Override
    protected void onDestroy() {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null && engine.getPlugins().getActivity() == this) {
            engine.getPlugins().detachFromActivity();
        }
        super.onDestroy();
    }

    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @NonNull
    public Map<String, Object> getUrlParams() {
        Serializable params = getIntent().getSerializableExtra(EXTRA_URL_PARAM);
        return params == null ? new HashMap<>() : (Map<String, Object>) params;
    }

    public String getUniqueId() {
        return getIntent().getStringExtra(EXTRA_UNIQUE_ID);
    }

    static String describe(@Nullable String url, @NonNull Map<String, Object> params) {
        return params.isEmpty() ? String.valueOf(url) : url + " " + params;
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private String url;
        private HashMap<String, Object> params;
        private String uniqueId;

        public CachedEngineIntentBuilder(@NonNull Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        /** The one engine stays; nothing to choose. */
        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
            return this;
        }

        /** Pages are plain views here; nothing to choose. */
        public CachedEngineIntentBuilder backgroundMode(@NonNull BackgroundMode backgroundMode) {
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(@Nullable Map<String, Object> params) {
            this.params = params == null ? null : new HashMap<>(params);
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Intent build(@NonNull Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_URL_PARAM, params)
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId != null ? uniqueId : UUID.randomUUID() + "_" + url);
        }
    }
}
