/*
 * Shows a fallback screen: a full-screen TextView reading "404 Not Found", centered and built in
 * code without a layout resource.
 */
package com.daltalin.lib_flutter.activity

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class NotFoundActivity: AppCompatActivity() {
    /**
     * 创建时
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val textView = TextView(this)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        textView.gravity = Gravity.CENTER
        textView.text = "404 Not Found"
        setContentView(textView)

    }
}
