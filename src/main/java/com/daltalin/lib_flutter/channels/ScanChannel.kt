/*
 * Serves two Flutter scan requests: picking an image from the gallery and decoding a QR code from
 * an image file. For the gallery, the reply callback is stored in a static slot and
 * ImagePickerActivity is started. The picked path later arrives as a main-looper message, which
 * completes that callback. Decoding runs off the main thread and replies on it.
 */
package com.daltalin.lib_flutter.channels

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.core.app.ActivityCompat

import com.daltalin.lib_flutter.activity.ImagePickerActivity
import com.daltalin.lib_flutter.pigeons.ScanBridge

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

import java.io.File

import cn.daltalin.android.rn.ld_common.utils.QRCodeDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanChannel(engine: FlutterEngine) :
    FlutterPlugin,
    ScanBridge.ScanHostApi,
    ActivityAware {

    val flutterApi by lazy {
        ScanBridge.ScanFlutterApi(engine.dartExecutor.binaryMessenger)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        ScanBridge.ScanHostApi.setup(binding.binaryMessenger, this);
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        ScanBridge.ScanHostApi.setup(binding.binaryMessenger, null);
    }

    /**
     * Set while attached to an activity and null otherwise; openGallery can start the picker only
     * while it is set.
     */
    private var context : Context? = null

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        context = binding.activity.applicationContext
    }

    override fun onDetachedFromActivityForConfigChanges() {

    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {

    }

    override fun onDetachedFromActivity() {
        context = null
    }

    override fun openGallery(result: ScanBridge.Result<ScanBridge.ImagePath>?) {
        // The callback is stored before the launch so the handler can reply. A later call replaces
        // an earlier pending callback, and with a null context the callback is stored but no
        // picker is started.
        imagePathResult = result
        context?.let {
            // The context is an application context, so FLAG_ACTIVITY_NEW_TASK is needed to start
            // an activity from it.
            ActivityCompat.startActivity(it, Intent(it, ImagePickerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
        }
    }

    override fun imgScan(filePath: String, result: ScanBridge.Result<String>?) {
        // A missing file is answered with an empty string rather than an error.
        if (!File(filePath).exists()) {
            result!!.success("")
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            val code = coroutineScope {
                // The decode runs on Dispatchers.Default, and the result is sent back from the
                // main dispatcher.
                withContext(Dispatchers.Default) {
                    QRCodeDecoder.syncDecodeQRCode(filePath)
                }
            }
            result!!.success(code)
        }
    }


    companion object {
        /**
         * Static so that the static handler can reach the callback of the pending gallery request.
         */
        var imagePathResult: ScanBridge.Result<ScanBridge.ImagePath>? =
            null

        // Message 1001 carries the picked image path for the pending gallery request.
        @SuppressLint("HandlerLeak")
        var handler: Handler = Handler(Looper.getMainLooper()) {
            if (it.what == 1001) {
                imagePathResult?.success(ScanBridge.ImagePath().apply {
                    // obj is converted with toString, so a null obj yields the text "null".
                    path = it.obj.toString()
                })
            }
            // Returning true marks every message as handled, including codes other than 1001.
            return@Handler true
        }
    }

}
