/*
 * Implements the IThird payment and sharing interface by forwarding each call to the shared
 * instance from AliHelper.getInstance() or WXHelper.getInstance(). Whatever result that helper
 * reports is passed back to the caller's callback unchanged. The class holds no mutable state.
 * When and on which thread each callback runs is decided by the helper.
 */
package cn.daltalin.android.rn.lib_third.service

import android.app.Activity

import cn.daltalin.android.rn.ld_common.data.AliPayResult
import cn.daltalin.android.rn.ld_common.data.AliShareResult
import cn.daltalin.android.rn.ld_common.data.WechatPayResult
import cn.daltalin.android.rn.ld_common.data.WechatShareResult
import cn.daltalin.android.rn.ld_common.service.IThird
import cn.daltalin.android.rn.lib_third.AliHelper
import cn.daltalin.android.rn.lib_third.WXHelper

class ThirdImpl : IThird {
    private val TAG = "ThirdImpl"
    /**
     * This is the only method that takes an Activity; it goes straight to the helper along with
     * the order string.
     */
    override fun payByAli(order: String, activity: Activity, callback: (AliPayResult) -> Unit) {
        AliHelper.getInstance().pay(order, activity) {
            callback.invoke(it)
        }
    }

    override fun shareByAli(data: String, callback: (AliShareResult) -> Unit) {
        AliHelper.getInstance().share(data) {
            callback.invoke(it)
        }
    }

    /**
     * No Activity is passed here; the helper receives only the order string and the result lambda.
     */
    override fun payByWechat(order: String, callback: (WechatPayResult) -> Unit) {
        WXHelper.getInstance().pay(order) {
            callback.invoke(it)
        }
    }

    /**
     * scene is passed through without checks, so the range of valid values is whatever WXHelper
     * accepts. The same holds for the image, webpage and mini-program variants below.
     */
    override fun shareTextByWechat(
        data: String,
        scene: Int,
        callback: (WechatShareResult) -> Unit
    ) {
        WXHelper.getInstance().shareText(data, scene) {
            callback.invoke(it)
        }
    }

    override fun shareImageByWechat(
        data: String,
        scene: Int,
        callback: (WechatShareResult) -> Unit
    ) {
        WXHelper.getInstance().shareImage(data, scene) {
            callback.invoke(it)
        }
    }

    override fun shareWebpageByWechat(
        data: String,
        scene: Int,
        callback: (WechatShareResult) -> Unit
    ) {
        WXHelper.getInstance().shareWebpage(data, scene) {
            callback.invoke(it)
        }
    }

    override fun shareMiniProgramByWechat(
        data: String,
        scene: Int,
        callback: (WechatShareResult) -> Unit
    ) {
        WXHelper.getInstance().shareMiniProgram(data, scene) {
            callback.invoke(it)
        }
    }
}
