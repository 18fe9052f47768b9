/*
 * Requests the plugin list for a product and hands callers a single Plugin once the result is
 * awaited. The host is chosen from the current NetCst flavor, and the parsed list is narrowed to
 * one item inside a wrapping Await.
 */
package cn.daltalin.android.rn.ld_hybrid.api

import cn.daltalin.android.rn.ld_common.data.Plugin
import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.network.RspParser
import com.torrezo.lib_base.utils.AppUtils
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object PluginApi {

    private const val GET_PLUGIN_LIST = "/IntelligentHome/appPlugin/pluginListByProduct"

    /**
     * 获取插件
     */
    fun getPluginList(productId: String? = null, pluginName: String? = null): Await<Plugin> {
        // DEV and TEST use their own envMap entries, and every other flavor falls back to the PROD
        // host; a missing entry for the chosen flavor throws through the !! operator.
        val hostUrl = when (NetCst.flavor) {
            NetCst.Flavor.DEV -> NetCst.envMap[NetCst.Flavor.DEV]!!.hostUrl
            NetCst.Flavor.TEST -> NetCst.envMap[NetCst.Flavor.TEST]!!.hostUrl
            else -> NetCst.envMap[NetCst.Flavor.PROD]!!.hostUrl
        }
        // The product id, plugin name and app version name go out as fields of one JSON POST body,
        // and RspParser turns the response into a list of Plugin.
        var source = RxHttp.postJson("$hostUrl$GET_PLUGIN_LIST")
            .add("product", productId)
            .add("pluginName", pluginName)
            .add("appVersion", AppUtils.getVersionName())
            .toParser(object : RspParser<List<Plugin>>() {})
        // 只取列表中的第一个插件
        return object : Await<Plugin> {
            override suspend fun await(): Plugin {
                return source.await().first()
            }
        }
    }

}
