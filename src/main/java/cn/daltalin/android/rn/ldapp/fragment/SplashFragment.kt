/*
 * Shows the splash screen, fetches the latest agreement version, and then either goes to the main
 * screen after a short delay or shows the agreement dialog first. initData requests the agreement
 * and, once resumed, asks shouldShowAgreement; if that version is already recorded it waits
 * delayTime and calls navigateToMain, otherwise the dialog's agree callback records the version
 * and navigates. Opening either policy page from the dialog sets a flag so that onResume brings
 * the dialog back. navigateToMain starts crash reporting, push and analytics, logs a run event and
 * replaces splash with main.
 */
package cn.daltalin.android.rn.ldapp.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ldapp.LDApp
import cn.daltalin.android.rn.ldapp.R
import cn.daltalin.android.rn.ldapp.api.AppApi
import cn.daltalin.android.rn.ldapp.data.rsp.AgreementRsp
import cn.daltalin.android.rn.ldapp.databinding.FragmentSplashBinding
import cn.daltalin.android.rn.ldapp.persistence.AppKV
import cn.daltalin.android.rn.ldapp.widget.AgreementDialog
import cn.daltalin.android.rn.lib_umeng.initializer.UmengInitializer
import cn.daltalin.android.rn.lib_umeng.utils.BuryPointUtils
import com.torrezo.lib_base.base.RouterFragment
import com.tencent.bugly.crashreport.CrashReport
import java.net.URLEncoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.timeout
import rxhttp.tryAwait

class SplashFragment : RouterFragment<FragmentSplashBinding>() {

    /**
     * 延迟启动时间 500
     */
    val delayTime = 500L


    /**
     * Kept so onResume can reshow the dialog for the same version; null falls back to version "1".
     */
    private var latestAgreement: AgreementRsp? = null

    /**
     * Set when a policy page is opened from the dialog; onResume clears it and reopens the dialog
     * once.
     */
    private var shouldReshowAgreement = false

    override fun initData() {
        lifecycleScope.launch {
            // Waits at most 1000 ms; on timeout or error tryAwait yields null, so the version
            // check uses "1".
            val latestAgreement = AppApi.requestAgreement().timeout(1000).tryAwait {}
            // The block runs once and is paused while the fragment is not resumed, so a pending
            // delay never navigates while it is in the background; onResume reshows the dialog.
            lifecycle.whenResumed {
                launch {
                    if (shouldShowAgreement(latestAgreement)) {
                        return@launch
                    }
                    delay(delayTime)
                    navigateToMain()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldReshowAgreement) {
            shouldReshowAgreement = false
            showAgreement(latestAgreement?.version ?: "1")
        }
    }

    /**
     * 是否需要展示协议，无论是否需要展示协议都会记下服务器返回的协议信息
     */
    private fun shouldShowAgreement(latestAgreement: AgreementRsp?): Boolean {
        this.latestAgreement = latestAgreement
        val version = latestAgreement?.version ?: "1"
        // False means this version has not been agreed yet; a newer server version (e.g. "2" after
        // "1" was saved) shows the dialog again.
        val hasAgreement = AppKV.getAgreementVersion(version)
        if (!hasAgreement) {
            showAgreement(version)
        }
        // True means the dialog is up and the caller must not navigate; the dialog's agree
        // callback saves the version and navigates.
        return !hasAgreement
    }

    private fun showAgreement(version: String) {
        // Both link callbacks dismiss the dialog before opening the web page, and the page URL is
        // URL-encoded because it travels as a route argument.
        AgreementDialog(checkService = {
            it?.dismiss()
            shouldReshowAgreement = true
            navigate(
                Router.WEB,
                bundleOf(
                    "title" to "示例服务协议",
                    "url" to URLEncoder.encode(
                        "https://docs.example/privacy-rules/app/6c8fd63f97db.html", "UTF-8"
                    )
                )
            )
        }, checkPrivacy = {
            it?.dismiss()
            shouldReshowAgreement = true
            navigate(
                Router.WEB,
                bundleOf(
                    "title" to "示例隐私政策",
                    "url" to URLEncoder.encode(
                        "https://docs.example/privacy-rules/app/4322c9fc51fa.html", "UTF-8"
                    )
                )
            )
        }, onAgree = {
            AppKV.saveAgreementVersion(version)
            navigateToMain()
        }).show(
            parentFragmentManager, null
        )

    }

    private fun navigateToMain() {
        // The SDK calls below run only from this method, which is reached once the current
        // agreement version has been accepted.
        LDApp.hasAgreed = true
        CrashReport.initCrashReport(
            requireContext().applicationContext,
            (if (NetCst.isDebug()) "YOUR_BUGLY_DEBUG_APP_ID" else "YOUR_BUGLY_RELEASE_APP_ID"),
            false
        )
        JCollectionAuth.setAuth(context, true)
        JPushInterface.init(context)
        UmengInitializer.init(requireContext())
        BuryPointUtils.bury(
            "app_run", "run_type", "open"
        )
        navigate(R.id.main) {
            // Popping up to splash inclusively removes it from the back stack, so Back from main
            // does not return here.
            it.setPopUpTo(R.id.splash, true)
        }
    }

}
