/*
 * Registers this object as the DeeplinkHostApi handler on the engine messenger when attached, and
 * clears it on detach. It also lazily creates a DeeplinkFlutterApi for native-to-Dart calls; TAG
 * is declared but never read.
 */
package com.daltalin.lib_flutter.channels

import com.daltalin.lib_flutter.pigeons.DeeplinkBridge

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin

class DeeplinkChannel(engine: FlutterEngine) : FlutterPlugin, DeeplinkBridge.DeeplinkHostApi {

    private val TAG = "DeeplinkChannel"

    val flutterApi by lazy { DeeplinkBridge.DeeplinkFlutterApi(engine.dartExecutor.binaryMessenger) }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        DeeplinkBridge.DeeplinkHostApi.setup(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        DeeplinkBridge.DeeplinkHostApi.setup(binding.binaryMessenger, null)
    }


}
