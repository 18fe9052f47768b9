/*
 * Bridges the Pigeon-generated BusinessUserBridge. The class registers itself as the host handler
 * when attached to an engine and clears the handler with null when detached. flutterApi sends
 * calls from the host into Dart.
 */
package com.daltalin.lib_flutter.channels

import com.daltalin.lib_flutter.pigeons.BusinessUserBridge
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin

class BusinessUserChannel(engine: FlutterEngine) :
    FlutterPlugin,
    BusinessUserBridge.BusinessUserHostApi {
    private val TAG: String = "BusinessUserChannel"

    /**
     * Created on first access, on the constructor engine's messenger rather than the binding's.
     */
    val flutterApi: BusinessUserBridge.BusinessUserFlutterApi by lazy {
        BusinessUserBridge.BusinessUserFlutterApi(engine.dartExecutor.binaryMessenger)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        BusinessUserBridge.BusinessUserHostApi.setup(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        BusinessUserBridge.BusinessUserHostApi.setup(binding.binaryMessenger, null)
    }
}
