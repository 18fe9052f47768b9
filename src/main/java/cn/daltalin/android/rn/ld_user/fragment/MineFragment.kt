/*
 * Renders the user's "mine" tab: a profile header bound to the user LiveData from IUser, plus menu
 * cells that open native routes, Flutter pages, a shop plugin, a share sheet or system
 * notification settings. Most cells run their action through checkLogin, which sends logged-out
 * users to the Flutter login page instead. initData fetches fresh user details from UserApi and
 * writes them back through IUser.setUserInfo, so the observer set up in initObserver re-renders
 * the header. onResume shows or hides the notification-warning cell each time the screen returns.
 */
package cn.daltalin.android.rn.ld_user.fragment

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.RnRouter
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.service.IFlutter
import cn.daltalin.android.rn.ld_common.service.IPlugin
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.toByteArray
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.databinding.FragmentMineBinding
import cn.daltalin.android.rn.ld_user.widget.ShareSheet
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getDrawable
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.setVisible
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.net.URLEncoder
import kotlinx.coroutines.launch
import rxhttp.awaitResult

class MineFragment: RouterFragment<FragmentMineBinding>() {

    /**
     * Resolved lazily and may be null; every use goes through a safe call, so with no IUser
     * service the header stays unbound and checkLogin treats the user as logged out.
     */
    private val userImpl by lazy { IUser.get() }

    /**
     * When this is null, every Flutter navigation here, including the login redirect, silently
     * does nothing.
     */
    internal val flutterImpl by lazy { IFlutter.get() }

    override fun initView() {
        binding.ivSetting.clickWithDebounce {
            checkLogin { flutterImpl?.navigate(requireContext(), "user/info") }
        }

        binding.clInfo.clickWithDebounce {
            checkLogin { flutterImpl?.navigate(requireContext(), "user/info") }
        }

        // The notification cell has no login check, because it only opens system settings.
        binding.cellAbnormal.clickWithDebounce {
            gotoNotificationSetting()
        }

        binding.cellCommunity.clickWithDebounce {
            checkLogin { navigate(Router.HOUSES) }
        }

        binding.cellHouse.clickWithDebounce {
            checkLogin { flutterImpl?.navigate(requireContext(), "house/manager") }
        }

        binding.cellAuthorizeDevice.clickWithDebounce {
            checkLogin { flutterImpl?.navigate(requireContext(), "deviceAuthorize") }
        }

        binding.cellShop.clickWithDebounce {
            checkLogin {
                lifecycleScope.launch {
                    // The plugin callback supplies the route resource and a bundle, and the shop
                    // URL is added to that bundle. The URL is URL-encoded because it travels as a
                    // single string argument inside the route.
                    IPlugin.get()?.openCommonPlugin("LDShopMain") { router, bundle ->
                        navigate(getString(router.res), bundle.apply {
                            putString("url", URLEncoder.encode(RnRouter.shopPage("Mine"), "UTF-8"))
                        })
                    }
                }
            }
        }

        binding.cellAlbum.clickWithDebounce {
            checkLogin { navigate(Router.ALBUM) }
        }

        binding.cellMsg.clickWithDebounce {
            checkLogin { navigate(Router.MSG_SETTING) }
        }

        binding.cellShare.clickWithDebounce {
            checkLogin { showShareSheet() }
        }

        binding.cellFeedback.clickWithDebounce {
            checkLogin { navigate(Router.FEEDBACK) }
        }

        // About opens without a login check.
        binding.cellAbout.clickWithDebounce {
            navigate(Router.ABOUT)
        }

    }

    override fun initObserver() {
        super.initObserver()
        // Fires on every change to the user, including a null user after logout and the write-back
        // from refreshUserInfo.
        userImpl?.user?.observe(viewLifecycleOwner) {
            // A userSex of 1 picks the female default avatar. Any other value, or a null user,
            // gives the male one.
            val isFemale = it?.personalInfo?.userSex == 1
            val avatar = if (isFemale) cn.daltalin.android.rn.ld_common.R.drawable.default_avatar_female
                        else cn.daltalin.android.rn.ld_common.R.drawable.default_avatar_male

            binding.run {
                ivAvatar.setVisible(it != null)
                tvPhone.setVisible(it != null)
                if (it != null) {
                    val personalInfo = it.personalInfo
                    // The default avatar is only an error fallback, so it shows when userHeadImg
                    // is missing or fails to load.
                    Glide.with(requireContext())
                        .load(personalInfo.userHeadImg)
                        .error(avatar)
                        .into(ivAvatar)
                    tvName.textSize = 19.5f
                    tvName.text = personalInfo.showName
                    tvPhone.text = getString(R.string.account_colon, personalInfo.encryptPhone)
                } else {
                    tvName.textSize = 19.5f
                    tvName.setText(R.string.not_login)
                    tvPhone.visibility = View.GONE
                }
                if (it == null) {
                    // Starts JVerification pre-login only while logged out, so a later login is
                    // prepared in advance. Its result is only logged.
                    JVerificationInterface.preLogin(requireContext(), 5000) { code, message ->
                        Log.d("JVerification", "[$code]message = $message")
                    }
                }
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            refreshUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is re-checked on every resume, so the warning cell disappears once the user enables
        // notifications in settings and comes back.
        binding.cellAbnormal.setVisible(
            !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
    }

    private suspend fun refreshUserInfo() {
        // Skips the request when no user is stored, so logged-out users cause no network call.
        val user = userImpl?.user?.value ?: return
        UserApi.getUserDetail(user.customerId)
            .awaitResult {
                // Copies the fetched personal info into the current user object in place and hands
                // that same object back to IUser. If the user became null meanwhile, null is
                // passed.
                userImpl?.setUserInfo(userImpl?.user?.value?.apply { personalInfo = it }, true)
            }
    }

    // 已登录则执行回调，否则跳转登录页
    private fun checkLogin(callback: () -> Unit) {
        // Comparing with true makes a null service count as not logged in.
        if (userImpl?.isLogin() == true) {
            callback()
        } else {
            flutterImpl?.navigate(requireContext(), "login")
        }
    }

    private fun showShareSheet() {
        ShareSheet()
            .setOnWechatShareBuilder {
                val shareUrl = "https://app.example/download.html"
                val wechatObj = WXWebpageObject().apply { webpageUrl = shareUrl }

                val wxMediaMessage = WXMediaMessage(wechatObj).apply {
                    title = "示例家园"
                    description = "给您一个安心的家"
                    // 小图，需要压缩
                    val thumbImg =
                        getDrawable(requireContext(), cn.daltalin.android.rn.ld_common.R.mipmap.ic_launcher)
                            .toBitmap(270, 270)
                    // 将 Bitmap 装入 message
                    thumbData = thumbImg.toByteArray()
                }

                SendMessageToWX.Req().apply {
                    message = wxMediaMessage
                    scene = 0
                }
            }
            .setOnQQShareBuilder {
                val shareUrl = "https://app.example/download.html"
                // The QQ payload is a plain Bundle of string keys plus req_type. The app
                // description text goes under the appName key.
                val arg = Bundle()
                arg.putString("title", "示例家园")
                arg.putString("targetUrl", shareUrl)
                arg.putString("appName", "给您一个安心的家")
                arg.putInt("req_type", 1)
                return@setOnQQShareBuilder arg
            }
            .setOnLinkBuilder {
                "https://app.example/download.html"
            }
            .show(parentFragmentManager, null)
    }

    private fun gotoNotificationSetting() {
        activity?.run {
            val applicationInfo: ApplicationInfo = applicationInfo
            val packageName = applicationContext.packageName
            val uid = applicationInfo.uid
            try {
                val intent = Intent()
                // The app-level notification settings action is only set on API 26 and above.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                    intent.putExtra("android.provider.extra.CHANNEL_ID", uid)
                }
                // The app_package and app_uid extras are added on every API level.
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", uid)
                // If this throws, for example because nothing handles the intent, the catch block
                // opens the general system settings instead.
                startActivity(intent)
            } catch (e: Exception) {
                // 抛出异常则打开系统设置
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }

}
