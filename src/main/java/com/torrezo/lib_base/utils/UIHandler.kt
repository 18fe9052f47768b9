/*
 * Posts lambdas to one shared main-looper Handler; even a call from the main thread is queued
 * rather than run at once, and the delay is in milliseconds.
 */
package com.torrezo.lib_base.utils

import android.os.Handler
import android.os.Looper

class UIHandler {

    private val TAG = "GlobalHandler"

    companion object {
        private val HANDLER = Handler(Looper.getMainLooper())
        fun runOnUiThread(def: () -> Unit) {
            HANDLER.post {
                def.invoke()
            }
        }

        fun runOnUiThread(delay: Long, def: () -> Unit) {
            HANDLER.postDelayed({ def.invoke() }, delay)
        }

    }
}
