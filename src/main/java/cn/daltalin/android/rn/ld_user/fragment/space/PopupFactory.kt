/*
 * Builds a popup window 150 dp wide, with a height that fits its content, which closes when
 * touched outside.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import android.view.ViewGroup
import android.widget.PopupWindow
import com.torrezo.lib_ui.utils.getDp

internal object PopupFactory : () -> PopupWindow {
    override fun invoke() = PopupWindow().apply {
        width = 150.getDp()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
    }
}
