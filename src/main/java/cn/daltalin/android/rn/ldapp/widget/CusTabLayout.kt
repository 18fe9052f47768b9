/*
 * Delays every tab selection until IFlutter's dismissAttach runs its callback. If IFlutter.get()
 * returns null, the selection is skipped without any notice.
 */
package cn.daltalin.android.rn.ldapp.widget

import android.content.Context
import android.util.AttributeSet
import cn.daltalin.android.rn.ld_common.service.IFlutter
import com.google.android.material.tabs.TabLayout

class CusTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    override fun selectTab(tab: Tab?) {
        IFlutter.get()?.dismissAttach {
            super.selectTab(tab)
        }
    }
}
