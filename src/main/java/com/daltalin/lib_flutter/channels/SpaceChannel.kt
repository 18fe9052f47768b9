/*
 * Lets Flutter push the current list of spaces to the native side. updateSpaces decodes a JSON
 * array and overwrites the list held by the ISpace service, which is obtained on first use.
 * Handler registration follows the plugin's attach and detach calls.
 */
package com.daltalin.lib_flutter.channels

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.service.ISpace

import com.daltalin.lib_flutter.pigeons.SpaceBridge

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin

class SpaceChannel(engine: FlutterEngine) :
    FlutterPlugin,
    SpaceBridge.SpaceHostApi {

    private val spaceImpl by lazy {
       ISpace.get()
    }

    val flutterApi by lazy {
        SpaceBridge.SpaceFlutterApi(engine.dartExecutor.binaryMessenger)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        SpaceBridge.SpaceHostApi.setup(binding.binaryMessenger, this);
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        SpaceBridge.SpaceHostApi.setup(binding.binaryMessenger, null);
    }

    override fun updateSpaces(json: String) {
        // Parses the JSON as a list of SpaceInfo. A null parse result becomes an empty list, which
        // then clears the stored spaces.
        val spaces: List<SpaceInfo> = MoshiUtils.getInstance().fromJson(
            json,
            List::class.java,
            SpaceInfo::class.java
        ) ?: emptyList()

        // The list is replaced in place, so any holder of the same list sees the new contents.
        // Nothing happens if ISpace.get() or its spaces is null.
        spaceImpl?.spaces?.apply {
            clear()
            addAll(spaces)
        }

    }

}
