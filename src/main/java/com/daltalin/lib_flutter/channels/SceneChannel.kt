/*
 * Registers this object as the Scene host handler on the plugin's messenger while attached and
 * removes it on detach. The Flutter-side API is created lazily from the engine's messenger.
 */
package com.daltalin.lib_flutter.channels

import com.daltalin.lib_flutter.pigeons.SceneBridge

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin

class SceneChannel(engine: FlutterEngine) :
    FlutterPlugin,
    SceneBridge.SceneHostApi {

    val flutterApi by lazy {
        SceneBridge.SceneFlutterApi(engine.dartExecutor.binaryMessenger)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        SceneBridge.SceneHostApi.setup(binding.binaryMessenger, this);
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Null clears the registration.
        SceneBridge.SceneHostApi.setup(binding.binaryMessenger, null);
    }
}
