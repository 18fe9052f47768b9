/*
 * Notification screen whose switch mirrors whether the system lets the app post notifications.
 * Tapping it opens the system notification settings, and onResume reads the result back on return.
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import android.content.Intent
import android.os.Build

import androidx.activity.addCallback
import androidx.core.app.NotificationManagerCompat

import cn.daltalin.android.rn.ld_user.databinding.FragmentMsgSettingBinding

import com.torrezo.lib_base.base.RouterFragment

/**
 * 消息通知
 */
class MsgSettingFragment : RouterFragment<FragmentMsgSettingBinding>() {

    override fun initView() {
        binding.swPush.setClickListener { gotoNotificationSetting() }
        // 添加返回事件
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // This is read here rather than in initView so that a change made in system settings
            // shows on return.
            val isOn = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            swPush.isChecked = isOn
        }
    }

    /**
     * 跳转系统通知页面
     */
    private fun gotoNotificationSetting() {
        val activity = activity ?: return
        val applicationInfo = activity.applicationInfo
        val pkg = activity.applicationContext.packageName
        val uid = applicationInfo.uid
        val intent = Intent()
        try {
            // From API 26, the per-app notification settings action is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.O 之后
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg)
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid)
            }
            // These extras are set on every version; below API 26 the intent has no action.
            intent.putExtra("app_package", pkg) // android 8.O 之前
            intent.putExtra("app_uid", uid)
            // If this throws, the general settings screen opens instead.
            activity.startActivity(intent)
        } catch (e: Exception) {
            // 通用
            activity.startActivity(Intent("android.settings.SETTINGS"))
        }
    }
}
