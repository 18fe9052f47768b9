/*
 * Declares the service for sharing and payment through other apps. Each method takes a string
 * payload and reports its outcome through a callback rather than a return value.
 */
package cn.daltalin.android.rn.ld_common.service

import android.app.Activity
import cn.daltalin.android.rn.ld_common.data.AliPayResult
import cn.daltalin.android.rn.ld_common.data.AliShareResult
import cn.daltalin.android.rn.ld_common.data.WechatPayResult
import cn.daltalin.android.rn.ld_common.data.WechatShareResult
import com.torrezo.lib_base.service.ServiceManager
import org.json.JSONException

interface IThird {

    // 分享
    fun shareTextByWechat(data: String, scene: Int, callback: (res: WechatShareResult) -> Unit)

    /**
     * Declares JSONException so that Java callers must catch or rethrow it; Kotlin callers are not
     * forced to.
     */
    @Throws(JSONException::class)
    fun shareImageByWechat(data: String, scene: Int, callback: (res: WechatShareResult) -> Unit)

    @Throws(JSONException::class)
    fun shareMiniProgramByWechat(data: String, scene: Int, callback: (res: WechatShareResult) -> Unit)

    fun shareWebpageByWechat(data: String, scene: Int, callback: (res: WechatShareResult) -> Unit)

    fun shareByAli(data: String, callback: (res: AliShareResult) -> Unit)

    // 支付
    fun payByAli(order: String, activity: Activity, callback: (res: AliPayResult) -> Unit)
    /**
     * Unlike the other payment method, this one takes no Activity and may throw JSONException.
     */
    @Throws(JSONException::class)
    fun payByWechat(order: String, callback: (res: WechatPayResult) -> Unit)

    companion object {
        fun get() = ServiceManager.load(IThird::class.java)
    }
}
