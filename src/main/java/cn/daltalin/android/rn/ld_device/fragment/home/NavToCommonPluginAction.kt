/*
 * Navigates to the given route after adding the stored url under the key "url". The caller's
 * bundle is changed in place, not copied.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import android.os.Bundle
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate

internal class NavToCommonPluginAction(
    private val fragment: HomeFragment,
    private val url: String
) : (Router, Bundle) -> Unit {
    override fun invoke(router: Router, bundle: Bundle) {
        fragment.navigate(
            router,
            bundle.apply {
                putString("url", url)
            })
    }
}
