/*
 * Exposes sharing and payment calls to React Native JavaScript, forwards each one to the IThird
 * service, and reports the outcome through the JavaScript callback. Each reply is a JSON string
 * with a boolean success and an errorMsg, so JavaScript must parse it. If the service is null,
 * every method does nothing and never calls its callback.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules

import android.util.Log
import cn.daltalin.android.rn.ld_common.data.AliShareResult
import cn.daltalin.android.rn.ld_common.data.WechatShareResult
import cn.daltalin.android.rn.ld_common.service.IThird
import com.torrezo.lib_rn.RnFragment
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import org.json.JSONObject

/**
 * 第三方服务能力提供模块
 */
class ThirdBridgeModule(private val getFragment: () -> RnFragment) :
    ReactContextBaseJavaModule() {
    /**
     * getName returns this, so the module's JavaScript name is the class's simple name; renaming
     * the class changes what JavaScript must look up.
     */
    private val TAG = javaClass.simpleName
    /**
     * Resolved once, on the first bridge call rather than at construction.
     */
    private val thirdImpl: IThird? by lazy { IThird.get() }

    override fun getName(): String = TAG

    @ReactMethod
    fun shareTextByWechat(data: String, scene: Int, callback: Callback?) {
        // success is true only when errCode equals ERR_OK; errorMsg passes errStr through
        // unchanged.
        thirdImpl?.shareTextByWechat(data, scene) {
            val ret = JSONObject().apply {
                put("success", it.errCode == WechatShareResult.ERR_OK)
                put("errorMsg", it.errStr)
            }
            callback?.invoke(ret.toString())
        }
    }

    @ReactMethod
    fun shareImageByWechat(data: String, scene: Int, callback: Callback?) {
        thirdImpl?.shareImageByWechat(data, scene) {
            val ret = JSONObject().apply {
                put("success", it.errCode == WechatShareResult.ERR_OK)
                put("errorMsg", it.errStr)
            }
            callback?.invoke(ret.toString())
        }
    }

    @ReactMethod
    fun shareWebpageByWechat(data: String, scene: Int, callback: Callback?) {
        thirdImpl?.shareWebpageByWechat(data, scene) {
            val ret = JSONObject().apply {
                put("success", it.errCode == WechatShareResult.ERR_OK)
                put("errorMsg", it.errStr)
            }
            callback?.invoke(ret.toString())
        }
    }

    @ReactMethod
    fun shareMiniProgramByWechat(data: String, scene: Int, callback: Callback?) {
        thirdImpl?.shareMiniProgramByWechat(data, scene) {
            val ret = JSONObject().apply {
                // msg is used only when errStr is empty; for example, ERR_USER_CANCEL with an
                // empty errStr yields "用户取消", and any code not listed falls back to "操作失败".
                val msg = when (it.errCode) {
                    WechatShareResult.ERR_COMM -> "微信配置异常"
                    WechatShareResult.ERR_USER_CANCEL -> "用户取消"
                    WechatShareResult.ERR_SENT_FAILED -> "发送失败"
                    WechatShareResult.ERR_AUTH_DENIED -> "用户拒绝"
                    WechatShareResult.ERR_UNSUPPORT -> "暂不支持"
                    WechatShareResult.ERR_BAN -> "暂被禁止"
                    else -> "操作失败"
                }
                put("success", it.errCode == WechatShareResult.ERR_OK)
                put("errorMsg", it.errStr.ifEmpty { msg })
            }
            callback?.invoke(ret.toString())
        }
    }

    @ReactMethod
    fun payByWechat(order: String, callback: Callback?) {
        thirdImpl?.payByWechat(order) {
            Log.d(TAG, "收到微信支付回调")
            val ret = JSONObject().apply {
                // The payment result is tested against the same WechatShareResult.ERR_OK as the
                // share calls.
                put("success", it.errCode == WechatShareResult.ERR_OK)
                put("errorMsg", it.errStr)
            }
            callback?.invoke(ret.toString())
        }
    }

    @ReactMethod
    fun shareByAli(data: String, callback: Callback?) {
        thirdImpl?.shareByAli(data) {
            val ret = JSONObject().apply {
                put("success", it.errCode == AliShareResult.ERR_OK)
                put("errorMsg", it.errStr)
            }
            callback?.invoke(ret.toString())
        }
    }

    @ReactMethod
    fun payByAli(order: String, callback: Callback?) {
        // The fragment is fetched at call time, and requireActivity throws if it has no activity,
        // so payByAli then never starts.
        thirdImpl?.payByAli(order, getFragment().requireActivity()) {
            val ret = JSONObject().apply {
                // success is true only for an exact match with the string "9000", and errorMsg
                // carries the raw result.
                put("success", it.resultStatus == "9000")
                put("errorMsg", it.result)
            }
            callback?.invoke(ret.toString())
        }
    }
}
