/*
 * Receives WeChat SDK callbacks for login, payment and share results. The incoming intent, on
 * creation or on a new intent, is passed to the API object held by the WXHelper singleton, with
 * this activity as the handler. The API object then calls back onResp or onReq. onResp picks the
 * action from the error code and the concrete response class, forwards results to WXHelper or
 * shows a warning, and then closes the activity.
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private val TAG = "WXPayEntryActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXHelper.getInstance().wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When an existing instance gets a new intent, it is parsed the same way so that its
        // result still reaches onResp.
        WXHelper.getInstance().wxApi.handleIntent(intent, this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onResp(resp: BaseResp?) {
        // A null response or an unlisted error code is only logged before finishing, except that
        // a failed payment is still passed to WXHelper.
        when (resp?.errCode) {
            // On success the response class picks the WXHelper callback; a successful response of
            // any other class is only logged.
            BaseResp.ErrCode.ERR_OK -> {
                if (resp is SendAuth.Resp) {
                    WXHelper.getInstance().onLogin(resp)
                } else if (resp is PayResp) {
                    Log.d(TAG, "支付成功")
                    WXHelper.getInstance().onPay(resp)

                } else if (resp is SendMessageToWX.Resp) {
                    WXHelper.getInstance().onShare(resp)
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                if (resp is SendAuth.Resp) {
                    showWarning(getString(R.string.user_cancel_auth))
                } else if (resp is PayResp) {
                    // Cancelled payments go to onPay just as successful ones do, so WXHelper has
                    // to tell them apart by errCode.
                    WXHelper.getInstance().onPay(resp)
                } else if (resp is SendMessageToWX.Resp) {
                    WXHelper.getInstance().onShare(resp)
                }
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                if (resp is SendAuth.Resp) showWarning(getString(R.string.user_denied_auth))
                else if (resp is PayResp) WXHelper.getInstance().onPay(resp)
            }
            else -> {
                if (resp is PayResp) WXHelper.getInstance().onPay(resp)
            }
        }
        Log.d(TAG, "onResp: ${resp?.errCode}")
        // Finishing runs for every response, including a null one, so the activity never stays
        // open after a result.
        finish()
    }

    /**
     * Incoming requests are only logged and get no other handling.
     */
    override fun onReq(req: BaseReq) {
        Log.d(TAG, "onReq: ${req.type}")
    }
}
