// Stand-in for FlutterBoost (no Flutter engine or Dart code here): the route channels between Dart and the app, named
// "boost/<method>". Dart's "open a page" messages (boost/pushNativeRoute, boost/pushFlutterRoute) go to the app's
// delegate; page and app events go out to Dart on the engine's messenger (boost/onForeground, boost/onBackground,
// boost/onBackPressed, boost/containerCreated, boost/containerAppeared), each as a list holding one map
// {pageName, uniqueId, arguments}.
package com.idlefish.flutterboost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class FlutterBoostPlugin {
    @Nullable private BinaryMessenger messenger;

    void attach(@NonNull FlutterEngine engine, @NonNull FlutterBoostDelegate delegate) {
        messenger = engine.getDartExecutor().getBinaryMessenger();
        new BasicMessageChannel<>(messenger, "boost/pushNativeRoute",
                StandardMessageCodec.INSTANCE).setMessageHandler((message, reply) -> {
            delegate.pushNativeRoute(routeOptions(message));
            reply.reply(Collections.singletonList(null));
        });
        new BasicMessageChannel<>(messenger, "boost/pushFlutterRoute",
                StandardMessageCodec.INSTANCE).setMessageHandler((message, reply) -> {
            delegate.pushFlutterRoute(routeOptions(message));
            reply.reply(Collections.singletonList(null));
        });
    }

    private static FlutterBoostRouteOptions routeOptions(Object message) {
        Map<String, Object> params = (Map<String, Object>) ((List<Object>) message).get(0);
        return new FlutterBoostRouteOptions.Builder()
                .pageName((String) params.get("pageName"))
                .uniqueId((String) params.get("uniqueId"))
                .arguments((Map<String, Object>) params.get("arguments"))
                .build();
    }

    public void onForeground() {
        sendToDart("onForeground", null, null, null);
    }

    public void onBackground() {
        sendToDart("onBackground", null, null, null);
    }

    public void onBackPressed() {
        sendToDart("onBackPressed", null, null, null);
    }

    /** A container opened: Dart is asked to show the page. */
    public void onContainerCreated(@Nullable String url, @Nullable String uniqueId, @Nullable Map<String, Object> arguments) {
        sendToDart("containerCreated", url, uniqueId, arguments);
    }

    public void onContainerAppeared(@Nullable String url, @Nullable String uniqueId) {
        sendToDart("containerAppeared", url, uniqueId, null);
    }

    private void sendToDart(String method, @Nullable String pageName, @Nullable String uniqueId,
                            @Nullable Map<String, Object> arguments) {
        if (messenger == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageName", pageName);
        params.put("uniqueId", uniqueId);
        params.put("arguments", arguments);
        new BasicMessageChannel<>(messenger, "boost/" + method, StandardMessageCodec.INSTANCE)
                .send(new ArrayList<Object>(Collections.singletonList(params)));
    }
}
