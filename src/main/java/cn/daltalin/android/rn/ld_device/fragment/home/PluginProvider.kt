/*
 * Supplies the current IPlugin, which may be null, on each call.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_common.service.IPlugin

internal object PluginProvider : () -> IPlugin? {
    override fun invoke() = IPlugin.get()
}
