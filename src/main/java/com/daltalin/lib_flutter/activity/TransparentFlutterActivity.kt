/*
 * A FlutterBoost container that on each resume tells the plugin it is in the foreground and sets a
 * dark immersive status bar.
 */
package com.daltalin.lib_flutter.activity

import com.drake.statusbar.immersive
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity

class TransparentFlutterActivity : FlutterBoostActivity() {

    private val TAG: String = "TransparentFlutterActivity"

    public override fun onResume() {
        super.onResume()
        FlutterBoost.instance().plugin.onForeground()
        immersive(darkMode = true)
    }
}
