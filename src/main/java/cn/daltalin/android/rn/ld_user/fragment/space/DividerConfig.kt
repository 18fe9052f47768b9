/*
 * Sets up the list decoration: top-level lists get a 9 dp divider, while nested lists keep the
 * decoration's defaults.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import com.torrezo.lib_ui.utils.dp
import com.drake.brv.DefaultDecoration

internal class DividerConfig(private val isLevel1: Boolean) : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        if (isLevel1) {
            divider.setDivider(9.dp)
        }
    }
}
