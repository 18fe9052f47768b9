/*
 * Downloads a React Native plugin, which arrives as JSON in the arguments, and shows its progress
 * on a bar before opening the RN equipment route with the downloaded bundle. initData starts the
 * download in lifecycleScope. On success, the bundle name and path are stored in fields and
 * navigation follows. onResume navigates again whenever both fields are set, and that navigation
 * also removes this page from the back stack.
 */
package cn.daltalin.android.rn.ld_hybrid.fragment

import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.Plugin
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.network.errorMsg
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.service.IPlugin
import cn.daltalin.android.rn.ld_hybrid.R
import cn.daltalin.android.rn.ld_hybrid.databinding.FragmentRnDownloadBinding
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.widget.toast.showWarning
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * 下载RN插件页面
 */
class RNDownloadFragment : RouterFragment<FragmentRnDownloadBinding>() {

    internal val TAG = javaClass.simpleName

    private val url: String? by lazy { arguments?.getString("url") }
    private val deviceJson: String? by lazy { arguments?.getString("device") }
    /**
     * A missing plugin argument is parsed as the JSON "{}".
     */
    private val plugin: Plugin? by lazy { MoshiUtils.getInstance().fromJson(arguments?.getString("plugin") ?: "{}", Plugin::class.java) }

    /**
     * Only the download success callback sets these fields; navToPlugin and onResume read them.
     */
    internal var bundleName: String? = null
    internal var path: String? = null

    /**
     * When this is null, downloadPlugin starts no download and the page stays open.
     */
    internal val pluginImpl by lazy { IPlugin.get() }

    override fun initData() {
        super.initData()
        downloadPlugin()
    }

    override fun onResume() {
        super.onResume()
        if (bundleName != null && path != null) {
            navToPlugin()
        }
    }

    private fun downloadPlugin() {
        lifecycleScope.launch {
            val plugin = this@RNDownloadFragment.plugin
            // Shows a warning, waits one second, then leaves the page.
            if (plugin == null) {
                "找不到插件信息".showWarning()
                delay(1000)
                popBackStack()
                return@launch
            }
            val pluginName: String = plugin.pluginName
            val pluginVersion: String = plugin.pluginVersion
            // Each progress update moves the bar. On success, the bundle name and path are
            // resolved from the plugin name and version, and the callback returns without
            // navigating if either is null. A failure is only logged.
            pluginImpl?.download(plugin.androidUrl, pluginName, pluginVersion, progress = {
                Log.d(TAG, "progress = ${it.progress}")
                binding.bar.progress = it.progress
            }, onSuccess = {
                Log.d(TAG, "下载成功")
                bundleName = pluginImpl?.getBundleName(pluginName, pluginVersion) ?: return@download
                path = pluginImpl?.getBundlePath(pluginName, pluginVersion, bundleName!!) ?: return@download
                navToPlugin()
            }, onFailure = {
                Log.d(TAG, "下载失败：${it.errorMsg}")
            })
        }
    }

    internal fun navToPlugin() {
        // deviceJson is URL-encoded as UTF-8, while path, bundleName and url are passed unchanged.
        navigate(Router.RN_EQUIP, bundleOf(
            "path" to path,
            "moduleName" to bundleName,
            "device" to URLEncoder.encode(deviceJson, "UTF-8"),
            "url" to url,
        )) {
            // Pops up to rn_download, including it, so going back does not return to this page.
            setPopUpTo(R.id.rn_download, true, false)
        }
    }

}
