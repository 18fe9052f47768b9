/*
 * Registers this object as the JPush host handler on the plugin's messenger while attached and
 * unregisters it on detach. The Flutter-side API is built separately, from the engine's own
 * messenger.
 */
package com.daltalin.lib_flutter.channels

import com.daltalin.lib_flutter.pigeons.JPushBridge

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin

class JPushChannel(engine: FlutterEngine) :
    FlutterPlugin,
    JPushBridge.JPushHostApi {

    val flutterApi by lazy {
        JPushBridge.JPushFlutterApi(engine.dartExecutor.binaryMessenger)
    }

    private val TAG = "JPushChannel"

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        JPushBridge.JPushHostApi.setup(binding.binaryMessenger, this);
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Passing null removes the handler.
        JPushBridge.JPushHostApi.setup(binding.binaryMessenger, null);
    }
}
