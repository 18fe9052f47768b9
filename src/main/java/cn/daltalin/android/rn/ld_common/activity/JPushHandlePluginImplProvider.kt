/*
 * Holds a factory that calls IPlugin.get() each time it is invoked.
 */
package cn.daltalin.android.rn.ld_common.activity

import cn.daltalin.android.rn.ld_common.service.IPlugin

private val pluginImplProvider: () -> IPlugin = { IPlugin.get() }
