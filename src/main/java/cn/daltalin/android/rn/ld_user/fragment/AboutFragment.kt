/*
 * Builds an about screen that shows the app version, opens agreement, website and filing pages
 * through the web route, and unlocks a developer screen after repeated logo taps. initView wires
 * the clicks and back handling, and initData checks for an update inside a coroutine tied to the
 * fragment's lifecycle. An upgrade entry appears only when that check reports one, and it opens
 * UpdateDialog. The tap count sits in the companion object, so it carries over to later instances
 * of this fragment.
 */
package cn.daltalin.android.rn.ld_user.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.CommunityApi
import cn.daltalin.android.rn.ld_user.databinding.FragmentAboutBinding
import cn.daltalin.android.rn.ld_user.widget.UpdateDialog
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.utils.AppUtils
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.toast.showText
import java.net.URLEncoder
import kotlinx.coroutines.launch
import rxhttp.tryAwait

class AboutFragment : RouterFragment<FragmentAboutBinding>() {

    /**
     * Logo taps needed before the developer screen opens.
     */
    private val max = 10

    override fun initView() {
        binding.tvVersion.text = AppUtils.getVersionName()
        // Stays hidden until the update check in initData reveals it.
        binding.tvUpgrade.visibility = View.GONE
        binding.cellService.clickWithDebounce {
            val bundle = Bundle()
            bundle.putString("title", "服务协议")
            // URLEncoder percent-encodes the address before it goes into the bundle, so ':'
            // becomes %3A and '/' becomes %2F.
            bundle.putString(
                "url", URLEncoder.encode("https://docs.vendor.example/privacy-rules/app/6c8fd63f97db.html", "UTF-8")
            )
            navigate(Router.WEB, bundle)
        }

        binding.cellPrivacy.clickWithDebounce {
            val bundle = Bundle()
            bundle.putString("title", "隐私协议")
            bundle.putString(
                "url", URLEncoder.encode("https://docs.vendor.example/privacy-rules/app/4322c9fc51fa.html", "UTF-8")
            )
            navigate(Router.WEB, bundle)
        }

        binding.cellWebsite.clickWithDebounce {
            val bundle = Bundle()
            bundle.putString("url", URLEncoder.encode("https://www.vendor.example", "UTF-8"))
            navigate(Router.WEB, bundle)
        }

        binding.ivLogo.setOnClickListener {
            // The count stops at max. Taps 1–5 do nothing, taps 6–9 show 4 down to 1 remaining,
            // and tap 10 and every later tap navigate.
            if (count < max) count++
            if (count >= max) {
                // 进入开发者模式
                navigate(R.id.developerFragment)
            } else if (max - count <= 4) {
                showText("还剩" + (max - count) + "次即可进入开发者模式")
            }
        }

        // The callback is tied to this fragment's lifecycle, so back pops this screen only while
        // it is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            popBackStack()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // tryAwait shows the error and returns null on failure, which leaves the upgrade entry
            // hidden.
            val info = CommunityApi.appUpdate().tryAwait { it.show() }
            if (info != null && info.needUpdate()) {
                binding.tvUpgrade.setVisible(true)
                binding.tvUpgrade.clickWithDebounce {
                    val dialog = UpdateDialog(info)
                    dialog.show(parentFragmentManager, null)
                }
            } else {
                binding.tvUpgrade.setVisible(false)
            }
        }
        binding.tvRecord.setOnClickListener {
            navigate(
                Router.WEB,
                bundleOf(
                    "url" to URLEncoder.encode("https://beian.miit.gov.cn/", "UTF-8")
                )
            )
        }
    }

    companion object {
        // Logo taps towards developer mode, shared by all instances
        var count = 0
    }
}
