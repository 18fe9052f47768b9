// Stand-in for FlutterBoost (no Flutter engine or Dart code here): a fragment holding one Flutter page of the cached
// engine. It asks Dart for its page, tells Dart when it is shown and when back is pressed, and shows the route and
// arguments it was opened with.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.idlefish.flutterboost.FlutterBoost;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings("unchecked")
public class FlutterBoostFragment extends Fragment {
    static final String ARG_URL = "url";
    static final String ARG_URL_PARAM = "url_param";
    static final String ARG_UNIQUE_ID = "unique_id";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterBoost.instance().getPlugin().onContainerCreated(getUrl(), getUniqueId(), getUrlParams());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView page = new TextView(inflater.getContext());
        page.setText(FlutterBoostActivity.describe(getUrl(), getUrlParams()));
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            didFragmentShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            didFragmentShow();
        }
    }

    public void onBackPressed() {
        FlutterBoost.instance().getPlugin().onBackPressed();
    }

    protected void didFragmentShow() {
        FlutterBoost.instance().getPlugin().onContainerAppeared(getUrl(), getUniqueId());
    }

    public String getUrl() {
        return requireArguments().getString(ARG_URL);
    }

    @NonNull
    public Map<String, Object> getUrlParams() {
        Serializable params = requireArguments().getSerializable(ARG_URL_PARAM);
        return params == null ? new HashMap<>() : (Map<String, Object>) params;
    }

    public String getUniqueId() {
        return requireArguments().getString(ARG_UNIQUE_ID);
    }

    /**
     * This builder sets only the url, so fragments it builds always get an empty map from
     * getUrlParams. It has no urlParams or uniqueId setters, unlike FlutterBoost's fragment
     * builder.
     */
    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> fragmentClass;
        private String url = "/";

        public CachedEngineFragmentBuilder(@NonNull Class<? extends FlutterBoostFragment> subclass) {
            fragmentClass = subclass;
        }

        public CachedEngineFragmentBuilder url(@NonNull String url) {
            this.url = url;
            return this;
        }

        public <T extends FlutterBoostFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_URL, url);
                args.putString(ARG_UNIQUE_ID, UUID.randomUUID() + "_" + url);
                fragment.setArguments(args);
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate FlutterBoostFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }
}
