/*
 * Receives callback intents from the Alipay share SDK, with a layout shown while it runs. On
 * creation it hands its launching intent to the API held by AliHelper, with itself as the event
 * handler. When a response arrives, the result goes back to AliHelper and the activity closes.
 */
package cn.daltalin.android.rn.ldapp.apshare

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import cn.daltalin.android.rn.lib_third.AliHelper
import cn.daltalin.android.rn.lib_third.R
import com.alipay.share.sdk.openapi.BaseReq
import com.alipay.share.sdk.openapi.BaseResp
import com.alipay.share.sdk.openapi.IAPAPIEventHandler

@SuppressLint("LogNotTimber")
class ShareEntryActivity : AppCompatActivity(), IAPAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)

        // handleIntent dispatches the intent's request or response to this activity's onReq or
        // onResp.
        AliHelper.getInstance().api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        Log.d("ShareActivity", "onResp: $req")
    }

    override fun onResp(resp: BaseResp) {
        Log.d("ShareActivity", "onResp: ${resp.errCode}")
        AliHelper.getInstance().onShareResult(resp)
        // Closes the activity only after a response, so no screen is left open once the result has
        // been passed on.
        finish()
    }
}
