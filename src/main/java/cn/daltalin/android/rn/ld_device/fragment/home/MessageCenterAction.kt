/*
 * Opens the message center through the common plugin and passes its route URL-encoded in UTF-8.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_common.router.RnRouter
import java.net.URLEncoder

class MessageCenterAction(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navToCommonPlugin(URLEncoder.encode(RnRouter.messageCenter(), "UTF-8"))
    }
}
