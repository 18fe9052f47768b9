/*
 * Wraps two suspend POST requests to the product service, each sending a JSON body and parsing the
 * reply through RspParser into a list. Both return null instead of throwing on failure, since
 * tryAwait catches the error.
 */
package cn.daltalin.android.rn.ld_device.api

import cn.daltalin.android.rn.ld_common.data.ConfigDeviceGuideInfo
import cn.daltalin.android.rn.ld_common.data.Kind
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.network.withLoading
import rxhttp.toParser
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

object ProductApi {

    private const val TAG = "ProductApi"

    private const val INTELLIGENT_PREFIX = "IntelligentHome"

    // 获取产品列表
    private const val PRODUCT_LIST = "$INTELLIGENT_PREFIX/iotPlus/product/getKindAndProductsByNamespace"

    // 获取配置引导信息
    private const val CONFIG_DEVICE_GUIDE = "$INTELLIGENT_PREFIX/iotPlus/product/getProductUsageGuide"

    /**
     * Requests kinds and their products for one fixed namespace; on failure the error goes to show
     * and the result is null.
     */
    suspend fun requestProductList() : List<Kind>? {
        return RxHttp.postJson(PRODUCT_LIST)
            .add("namespace", "torrezo-spec")
            .toParser<List<Kind>>(object : RspParser<List<Kind>>() {})
            // 请求期间发送加载状态事件
            .withLoading()
            .tryAwait{ show(it) }
    }

    /**
     * pid is sent as a string and type as an Int; the empty handler drops any error and null is
     * returned.
     */
    suspend fun requestDeviceGuide(pid: Int, type: Int) : List<ConfigDeviceGuideInfo>? {
        return RxHttp.postJson(CONFIG_DEVICE_GUIDE)
            .add("pid", pid.toString())
            .add("type", type).toParser<List<ConfigDeviceGuideInfo>>(object : RspParser<List<ConfigDeviceGuideInfo>>() {})
            .tryAwait{  }
    }

}
