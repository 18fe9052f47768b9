/*
 * Turns events from three shared notification flows into modal dialogs on one host activity. The
 * class is registered as a lifecycle observer, and on ON_CREATE it starts three collectors in the
 * owner's lifecycleScope, each running until that scope is cancelled. Each collector keeps one
 * dialog per field: it dismisses the previous dialog in that field before building and showing a
 * new one. The authorize collector's fallback branch shares the commonEventDialog field with the
 * common collector. Positive buttons hand off to lazily created device or plugin implementations,
 * and plugin checks get a NavigateMessageCenter callback that opens the message center.
 */
package cn.daltalin.android.rn.ld_common.activity

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.R
import cn.daltalin.android.rn.ld_common.flow.AuthorizeDeviceFlow
import cn.daltalin.android.rn.ld_common.flow.CommonEventFlow
import cn.daltalin.android.rn.ld_common.flow.DeviceEventFlow
import cn.daltalin.android.rn.ld_common.router.RnRouter
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IJPush
import cn.daltalin.android.rn.ld_common.service.IPlugin
import com.torrezo.lib_base.base.RouterActivity
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_ui.widget.TorrezoDialog
import kotlinx.coroutines.launch
import java.net.URLEncoder

class JPushHandle(
    val routerActivity: RouterActivity<*>
) : LifecycleEventObserver {

    /**
     * 设备授权
     */
    private var authorizeDeviceDialog: TorrezoDialog? = null


    /**
     * 设备消息相关
     */
    private var deviceEventDialog: TorrezoDialog? = null

    /**
     * 一般信息
     */
    private var commonEventDialog: TorrezoDialog? = null

    private val TAG = "JPushHandle"

    /**
     * Built on first access only, and later button taps reuse the same instance; the same holds
     * for jpushImpl and pluginImpl.
     */
    val deviceImpl: IDevice by lazy {
        createDeviceImpl()
    }

    val jpushImpl: IJPush by lazy {
        createJpushImpl()
    }


    val pluginImpl: IPlugin by lazy {
        createPluginImpl()
    }

    /**
     * 弹窗标题大小
     */
    private val titleSize = 16.5f

    /**
     * 弹窗内容大小
     */
    private val msgSize = 13.5f

    /**
     * Picks a dialog by info.status. A value of 1 gives cancel and agree buttons, and agree calls
     * authorizeDevice. A value of 4 gives a single button that calls refreshDevice. Any other
     * value shows a general dialog that leads to the message center. This function suspends for as
     * long as the flow keeps being collected.
     */
    private suspend fun collectDeviceAuthorize(routerActivity: RouterActivity<*>) {
        AuthorizeDeviceFlow.flowInfo.collect {
            Log.d(TAG, " AuthorizeDeviceFlow")
            when (it.info.status) {
                1 -> {
                    // Dismissing before reassigning keeps one authorize dialog on screen, so a
                    // second status-1 event replaces the first instead of stacking on it.
                    authorizeDeviceDialog?.dismiss()
                    authorizeDeviceDialog = TorrezoDialog(routerActivity).apply {
                        // Set not cancelable so that it is closed through its buttons.
                        setCancelable(false)
                        requireTitle(
                            it.notificationTitle,
                            titleSize,
                            getColor(routerActivity, R.color.color_000520),
                            1,
                        )
                        requireMessage(
                            it.notificationContent,
                            msgSize,
                            getColor(routerActivity, R.color.color_000520),
                        )
                        requireNegative("取消") { dialog ->
                            dialog?.dismiss()
                        }
                        requirePositive("同意") { _ ->
                            dismiss()
                            // it.info is captured from the event that built this dialog, so
                            // agreeing acts on that event's data even if newer events arrived
                            // since.
                            deviceImpl.authorizeDevice(it.info)
                        }
                    }
                    authorizeDeviceDialog?.show(routerActivity.supportFragmentManager, null)
                }
                4 -> {
                    authorizeDeviceDialog?.dismiss()
                    authorizeDeviceDialog = TorrezoDialog(routerActivity).apply {
                        setCancelable(false)
                        requireTitle(
                            it.notificationTitle,
                            titleSize,
                            getColor(routerActivity, R.color.color_000520),
                            1,
                        )
                        requireMessage(
                            it.notificationContent,
                            msgSize,
                            getColor(routerActivity, R.color.color_000520),
                        )
                        requirePositive("好的") { _ ->
                            dismiss()
                            deviceImpl.refreshDevice(routerActivity, it.info)
                        }
                    }
                    authorizeDeviceDialog?.show(routerActivity.supportFragmentManager, null)
                }

                else -> {
                    // Writes into the commonEventDialog field, so this dialog and one shown by
                    // collectCommon replace each other.
                    commonEventDialog?.dismiss()
                    commonEventDialog = TorrezoDialog(routerActivity).apply {
                        requireTitle(
                            it.notificationTitle,
                            titleSize,
                            getColor(routerActivity, R.color.color_000520),
                            1,
                        )
                        requireMessage(
                            it.notificationContent,
                            msgSize,
                            getColor(routerActivity, R.color.color_000520),
                        )
                        requireNegative("取消") { dialog ->
                            dialog?.dismiss()
                        }
                        requirePositive("去看一下") { _ ->
                            dismiss()
                            // this is the dialog itself; NavigateMessageCenter keeps it to resolve
                            // the router's string resource when the plugin check calls back.
                            pluginImpl.checkPlugin(routerActivity, NavigateMessageCenter(routerActivity, this))
                        }
                        onDismiss {
                            Log.d(tag, " dismiss ${it.notificationTitle}")
                        }
                    }
                    commonEventDialog?.show(routerActivity.supportFragmentManager, null)
                }
            }
        }
    }

    /**
     * Every device event replaces the current device dialog, and the positive button passes the
     * whole event, not only its info, to toDeviceEvent.
     */
    suspend fun collectDeviceNews(routerActivity: RouterActivity<*>) {
        DeviceEventFlow.eventFlowInfo.collect { it ->
            Log.d(TAG, " DeviceEventFlow")
            deviceEventDialog?.dismiss()
            deviceEventDialog = TorrezoDialog(routerActivity).apply {
                setCancelable(false)
                requireTitle(
                    it.notificationTitle,
                    titleSize,
                    getColor(routerActivity, R.color.color_000520),
                    1,
                )
                requireMessage(
                    it.notificationContent,
                    msgSize,
                    getColor(routerActivity, R.color.color_000520),
                )
                requireNegative("取消") { dialog ->
                    dialog?.dismiss()
                }
                requirePositive("去看一下") { _ ->
                    dismiss()
                    deviceImpl.toDeviceEvent(routerActivity, it)
                }
            }
            deviceEventDialog?.show(routerActivity.supportFragmentManager, null)
        }
    }


    /**
     * Same dialog as the authorize fallback branch, and like it this one leaves cancelability at
     * the dialog's default.
     */
    suspend fun collectCommon(routerActivity: RouterActivity<*>) {
        CommonEventFlow.eventFlowInfo.collect {
            Log.d(TAG, " CommonEventFlow")
            commonEventDialog?.dismiss()
            commonEventDialog = TorrezoDialog(routerActivity).apply {
                requireTitle(
                    it.notificationTitle,
                    titleSize,
                    getColor(routerActivity, R.color.color_000520),
                    1,
                )
                requireMessage(
                    it.notificationContent,
                    msgSize,
                    getColor(routerActivity, R.color.color_000520),
                )
                requireNegative("取消") {
                    it?.dismiss()
                }
                requirePositive("去看一下") { _ ->
                    dismiss()
                    pluginImpl.checkPlugin(routerActivity, NavigateMessageCenter(routerActivity, this))
                }
            }
            commonEventDialog?.show(routerActivity.supportFragmentManager, null)

        }

    }


    /**
     * 在当前页跳转消息中心
     */
    private class NavigateMessageCenter(
        private val routerActivity: RouterActivity<*>,
        private val dialog: TorrezoDialog
    ) : ((Router, Bundle) -> Unit) {
        /**
         * Called by the plugin check with a Router and a Bundle. It resolves router.res to a
         * destination string, stores the message-center route under "url", and navigates there
         * from the current activity.
         */
        override fun invoke(router: Router, bundle: Bundle) {
            val scope = dialog.getString(router.res)
            // URLEncoder turns reserved characters into escapes, so a route such as a/b?c=1 is
            // stored as a%2Fb%3Fc%3D1 and survives being carried as a single parameter.
            bundle.putString("url", URLEncoder.encode(RnRouter.messageCenter(), "UTF-8"))
            routerActivity.navigate(scope, bundle)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE starts the collectors and every other event is ignored. Because
        // lifecycleScope is cancelled when the owner is destroyed, all three collectors stop at
        // that point.
        if (event === Lifecycle.Event.ON_CREATE) {
            // Each collect call suspends for as long as its flow runs, so the three collectors
            // need their own child coroutines. In one coroutine, the first collector would keep
            // the other two from ever starting.
            source.lifecycleScope.launch {
                source.lifecycleScope.launch {
                    collectDeviceAuthorize(routerActivity)
                }
                source.lifecycleScope.launch {
                    collectDeviceNews(routerActivity)
                }

                source.lifecycleScope.launch {
                    collectCommon(routerActivity)
                }
            }
        }
    }

}
