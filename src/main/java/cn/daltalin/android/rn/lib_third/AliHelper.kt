/*
 * Wraps the Alipay SDK for text sharing and payment in a lazily created singleton built on
 * Global.context. share builds a text message from a JSON string and stores its callback.
 * onShareResult invokes that callback when a response is passed in, and the callback stays stored
 * until the next share replaces it. pay runs the blocking PayTask on a new thread and posts the
 * parsed result back to the main looper.
 */
package cn.daltalin.android.rn.lib_third

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper

import cn.daltalin.android.rn.ld_common.data.AliPayResult
import cn.daltalin.android.rn.ld_common.data.AliShareResult

import com.alipay.sdk.app.PayTask
import com.alipay.share.sdk.openapi.APAPIFactory
import com.alipay.share.sdk.openapi.APMediaMessage
import com.alipay.share.sdk.openapi.APTextObject
import com.alipay.share.sdk.openapi.BaseResp
import com.alipay.share.sdk.openapi.IAPApi
import com.alipay.share.sdk.openapi.SendMessageToZFB

import com.torrezo.lib_base.utils.Global

import kotlin.LazyThreadSafetyMode
import kotlin.concurrent.thread

import org.json.JSONObject

/**
 * 阿里
 * 1. 分享
 * 2. 支付
 *
 */
class AliHelper private constructor(private val app: Application) {
    companion object {

        /**
         * 支付宝的分享用第三方的APPID
         */
        const val APP_ID = "YOUR_ALIPAY_APP_ID"

        /**
         * The SYNCHRONIZED lazy creates one instance on the first access from any thread, and
         * every later access returns that same instance.
         */
        val instance: AliHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AliHelper(Global.context) }

        /**
         * JvmName keeps this function from clashing on the JVM with the getter generated for the
         * instance property.
         */
        @JvmName("obtainInstance")
        fun getInstance(): AliHelper = instance
    }

    private var onPay: ((AliPayResult) -> Unit)? = null
    private var onShare: ((AliShareResult) -> Unit)? = null
    private val TAG = "AliHelper"

    /**
     * 主线程 Handler，用于回调支付结果
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * IAPApi的实例，可以通过它向支付宝发送请求、处理响应。
     */
    val api: IAPApi = APAPIFactory.createZFBApi(app, APP_ID, false)

    /**
     * 调用IAPApi对象的sendReq方法将请求发送给支付宝。
     */
    fun share(data: String, callback: (AliShareResult) -> Unit) {
        onShare = callback

        // Invalid JSON throws here, after the callback has already been stored.
        val obj = JSONObject(data)

        val textObject = APTextObject()
        val msg = APMediaMessage()

        val req = SendMessageToZFB.Req()

        textObject.text = "星禾"

        msg.mediaObject = textObject

        // A missing key returns the null fallback, so the elvis default is used. For example,
        // {"title":"A"} gives the title A and the default description.
        msg.title = obj.optString("title", null) ?: "星禾分享"
        msg.description = obj.optString("description", null) ?: "星禾内容"

        req.message = msg

        api.sendReq(req)
    }

    fun onShareResult(resp: BaseResp) {
        val aliShareResult = AliShareResult()
        aliShareResult.errCode = resp.errCode
        // Null strings in the response become empty strings, so none of the result's string fields
        // are null.
        aliShareResult.errStr = resp.errStr ?: ""
        aliShareResult.extraData = resp.extraData ?: ""
        aliShareResult.transaction = resp.transaction ?: ""

        onShare?.invoke(aliShareResult)
    }

    /**
     * 调起支付宝支付
     */
    fun pay(orderInfo: String, activity: Activity, callback: (AliPayResult) -> Unit) {
        // payV2 blocks until payment ends, so each call starts its own thread to keep that wait
        // off the caller's thread.
        thread {
            onPay = callback

            /**
             * 支付
             */
            val alipay = PayTask(activity)
            /**
             * 调用支付接口，获取支付结果
             */
            val result: Map<String, String> = alipay.payV2(orderInfo, true)

            // Keys missing from the result map become empty strings.
            val resultStatus: String = result["resultStatus"] ?: ""
            val res: String = result["result"] ?: ""
            val memo: String = result["memo"] ?: ""

            val aliPayResult = AliPayResult()
            aliPayResult.resultStatus = resultStatus
            aliPayResult.result = res
            aliPayResult.memo = memo

            /**
             * 切回主线程回调支付结果
             */
            handler.post {
                // This runs on the main thread because the handler is bound to the main looper.
                callback(aliPayResult)
            }
        }
    }
}
