/*
 * Hosts a FlutterBoost page chosen by the "url" intent extra. Each resume tells the FlutterBoost
 * plugin that the app is in the foreground and sets a dark immersive status bar. QQ login results
 * go on to the Tencent SDK.
 */
package com.daltalin.lib_flutter.activity

import android.content.Intent
import cn.daltalin.android.rn.lib_third.QQHelper
import com.drake.statusbar.immersive
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.tencent.tauth.Tencent
import java.util.Objects

class FlutterActivity : FlutterBoostActivity() {

    override fun getUrl(): String {
        // A missing extra throws NullPointerException with this message when the page is created.
        return Objects.requireNonNull(intent.getStringExtra("url"), "url can not be null")
    }

    public override fun onResume() {
        super.onResume()
        FlutterBoost.instance().plugin.onForeground()
        immersive(darkMode = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only codes in QQHelper.REQUEST_CODES are forwarded; other results reach only super.
        if (QQHelper.REQUEST_CODES.contains(requestCode)) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QQHelper.getInstance())
        }
    }
}
