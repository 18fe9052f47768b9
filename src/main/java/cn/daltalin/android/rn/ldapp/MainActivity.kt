/*
 * Hosts the main navigation graph and reacts to app-wide signals. An AuthEvent with needLogin
 * clears login data, then shows a single non-cancelable dialog that leads to the login route.
 * Intents from both onCreate and onNewIntent go through handleIntent, which either pops back to
 * the main destination or opens the message center through the common plugin. QQ activity results
 * are passed to the Tencent SDK. A hidden environment label opens a sheet that logs out the native
 * and Flutter user sessions before switching the network flavor.
 */
package cn.daltalin.android.rn.ldapp

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController

import cn.daltalin.android.rn.ld_common.event.AuthEvent
import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.router.RnRouter
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IPlugin
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ldapp.databinding.ActivityMainBinding
import cn.daltalin.android.rn.lib_third.QQHelper

import com.torrezo.lib_base.base.RouterActivity
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import com.daltalin.lib_flutter.channels.ChannelManager
import com.tencent.tauth.Tencent

import java.net.URLEncoder

import kotlinx.coroutines.launch

class MainActivity : RouterActivity<ActivityMainBinding>() {

    companion object {
        private const val TAG = "MainActivity"
    }

    private var authDialog: TorrezoDialog? = null // 认证过期弹窗
    /**
     * Resolved on first use; when get() yields null, the safe calls below silently skip the
     * logout, the auth dialog, message routing and the environment switch.
     */
    private val userImpl by lazy { IUser.get() }
    private val pluginImpl by lazy { IPlugin.get() }
    private val deviceImpl by lazy { IDevice.get() }

    override fun controllerId(): Int {
        return R.id.nav_host_fragment_main
    }

    override fun setGraph(navController: NavController) {
        navController.setGraph(R.navigation.graph_main)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass is given null rather than savedInstanceState, so it does not restore from
        // saved state.
        super.onCreate(null)
        Log.d(TAG, "onCreate, extras = ${intent.extras}")
        initView()
        initObserver()
        handleIntent(intent)
    }

    private fun initView() {
        binding.apply {
            tvEnv.setVisible(false)
            tvEnv.text = NetCst.flavorStr
            tvEnv.clickWithDebounce {
                showEnvSwitcher()
            }
        }
    }

    private fun initObserver() {
        // 认证过期通知
        SharedFlowBus.on(AuthEvent::class.java).observe(this) {
            // Only needLogin events act, and the dialog appears from logout's callback, after
            // login data is cleared.
            if (it.needLogin) {
                // 清除登录数据
                userImpl?.logout { showAuthDialog() }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(TAG, "onNewIntent, extras = ${intent?.extras}")
        handleIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes listed in QQHelper.REQUEST_CODES are forwarded; other results stop at
        // the superclass.
        if (QQHelper.REQUEST_CODES.contains(requestCode)) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QQHelper.getInstance())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun handleIntent(intent: Intent?) {
        Log.d(TAG, "handleIntent: ${intent?.extras?.keySet()?.toList()}")
        // Checks run in order, so an intent carrying both backToMain and msgType only pops back to
        // main, keeping main because inclusive is false. A null intent, or one with neither key,
        // does nothing.
        when {
            intent?.extras?.containsKey("backToMain") == true -> popBackStack(R.id.main, false)
            intent?.extras?.containsKey("msgType") == true -> {
                lifecycleScope.launch {
                    // 路由打开消息列表
                    pluginImpl?.openCommonPlugin("AppCommonModule") { route, args ->
                        Log.d(TAG, "route = ${getString(route.res)}")
                        val routeName = getString(route.res)
                        // The message-center URL is encoded so it fits in one route argument; for
                        // example "a/b?c" becomes "a%2Fb%3Fc".
                        args.putString("url", URLEncoder.encode(RnRouter.messageCenter(), "UTF-8"))
                        navigate(routeName, args)
                    }
                }
            }
        }
    }

    fun showAuthDialog() {
        // isAdded != true holds both when no dialog exists yet and when one exists but isn't
        // added, so repeated auth events don't stack dialogs while one is showing.
        if (authDialog?.isAdded != true) {
            val message =  getString(R.string.auth_failed)
            authDialog = TorrezoDialog(this)
                .cancelable(false)
                .requireMessage(message)
                .requirePositive { dialog ->
                    dialog?.dismiss()
                    navigate(getString(Router.LOGIN_CODE.res))
                }
            authDialog?.show(supportFragmentManager, null)
        }
    }

    private fun showEnvSwitcher() {
        TorrezoItemsSheet(this@MainActivity).withItems(
            listOf(
                TorrezoItemsSheet.Item("开发环境", NetCst.Flavor.DEV),
                TorrezoItemsSheet.Item("测试环境", NetCst.Flavor.TEST),
                TorrezoItemsSheet.Item("正式环境", NetCst.Flavor.PROD)
            )
        ) { dialog, item ->
            AlertDialog.Builder(this).apply {
                setMessage("您已切换环境，需要手动重启应用程序")
                setCancelable(false)
                setPositiveButton("确定") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // The steps chain through callbacks: native logout, then Flutter logout, then
                    // the flavor switch, label refresh and sheet dismissal. The environment
                    // therefore changes only after both sessions have ended.
                    userImpl?.logout {
                        ChannelManager.user.flutterApi.logout {
                            NetCst.switchEnv(item.value)
                            this@MainActivity.binding.tvEnv.text = NetCst.flavorStr
                            dialog?.dismiss()
                        }
                    }
                }
            }.create().show()
        }.requireNegative("取消") { dialog ->
            dialog?.dismiss()
        }.show(supportFragmentManager, null)
    }
}
