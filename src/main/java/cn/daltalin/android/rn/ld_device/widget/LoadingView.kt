package cn.daltalin.android.rn.ld_device.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The spinning mark of a configuring step: lib_ui's LoadingView under the name ld_device's bindings use.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.torrezo.lib_ui.widget.LoadingView(context, attrs)
