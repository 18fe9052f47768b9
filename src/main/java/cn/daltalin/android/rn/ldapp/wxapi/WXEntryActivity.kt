/*
 * Receives WeChat SDK callbacks. The shared WXHelper API parses each intent and calls back here;
 * successful authorization results go to WXHelper, cancel or denial shows a warning, and other
 * codes are logged.
 */
package cn.daltalin.android.rn.ldapp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import cn.daltalin.android.rn.lib_third.R
import cn.daltalin.android.rn.lib_third.WXHelper

import com.torrezo.lib_ui.widget.toast.showWarning
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 *
 * 微信回调Activity
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the handler lets the SDK deliver the parsed result to onResp or onReq.
        WXHelper.getInstance().wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to an already running instance are handled the same way as in
        // onCreate.
        WXHelper.getInstance().wxApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(resp: BaseResp?) {
        // A null resp gives a null errCode, which falls to the else branch.
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // Only authorization responses are forwarded; other successful response types are
                // ignored.
                if (resp is SendAuth.Resp) {
                    WXHelper.getInstance().onLogin(resp)
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                getString(R.string.user_cancel_auth).showWarning()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                getString(R.string.user_denied_auth).showWarning()
            }
            else -> Log.w("WXEntryActivity", "onResp: ${resp?.errCode}")
        }
        // Runs after every branch, so the activity closes once any response is handled.
        finish()
    }
}
