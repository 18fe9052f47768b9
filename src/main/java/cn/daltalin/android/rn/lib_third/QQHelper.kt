/*
 * Wraps the Tencent SDK for QQ login and sharing in a lazily created singleton built on
 * Global.context. Both login and share first check that QQ is installed; if it is not, they show a
 * warning and return. The class is itself an IUiListener that forwards every callback to the
 * listener saved by the most recent login. Before any login has run, these forwards do nothing.
 */
package cn.daltalin.android.rn.lib_third

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_ui.widget.toast.showWarning
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import kotlin.LazyThreadSafetyMode

/**
 * QQ
 * 1. 登录
 * 2. 分享
 *
 */
class QQHelper private constructor(private val app: Application) : IUiListener {
    companion object {
        /**
         * QQ第三方APP_ID
         */
        const val APP_ID = "YOUR_QQ_APP_ID"

        private const val LOGIN_REQUEST_CODE = 11101
        private const val SHARE_REQUEST_CODE = 10103
        /**
         * Puts the login and share request codes together in one public list.
         */
        val REQUEST_CODES = listOf(
            LOGIN_REQUEST_CODE,
            SHARE_REQUEST_CODE
        )

        val instance: QQHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QQHelper(app = Global.context) }

        /**
         * JvmName keeps this function from clashing on the JVM with the getter of the instance
         * property.
         */
        @JvmName("obtainInstance")
        fun getInstance(): QQHelper = instance
    }

    private var mIUiListener: IUiListener? = null

    /**
     * 实例化Tencent这个类
     **/
    private val tencent: Tencent = Tencent.createInstance(APP_ID, app)

    fun login(activity: Activity, listener: IUiListener) {
        //首先判断是否已安装 qq 客户端
        if (!tencent.isQQInstalled(activity)) {
            val installQQPls = app.getString(R.string.install_qq_pls)
            showWarning(installQQPls)
            return
        }

        // The listener is saved only after the install check passes, so a failed attempt leaves
        // the previous listener in place.
        mIUiListener = listener
        //检查会话是否已经存在
        if (tencent.isSessionValid) {
            // An existing valid session is ended first. Login then requests the "all" scope with
            // the caller's listener.
            tencent.logout(activity)
        }
        tencent.login(activity, "all", listener)
    }


    /**
     * 分享
     */
    fun share(activity: Activity, bundle: Bundle, onSuccess: () -> Unit) {
        //首先判断是否已安装 qq 客户端
        if (!tencent.isQQInstalled(activity)) {
            val installQQPls = app.getString(R.string.install_qq_pls)
            showWarning(installQQPls)
            return
        }

        tencent.shareToQQ(activity, bundle, object : IUiListener {
            override fun onComplete(p0: Any?) {
                // The caller's onSuccess runs only when the share completes.
                onSuccess()
            }

            override fun onError(p0: UiError?) {

            }

            override fun onCancel() {

            }

            override fun onWarning(p0: Int) {

            }
        })
    }

    override fun onComplete(p0: Any?) {
        // The safe call makes each forward a no-op when no login has stored a listener.
        mIUiListener?.onComplete(p0)
    }

    override fun onError(p0: UiError?) {
        mIUiListener?.onError(p0)
    }

    override fun onCancel() {
        mIUiListener?.onCancel()
    }

    override fun onWarning(p0: Int) {
        mIUiListener?.onWarning(p0)
    }
}
