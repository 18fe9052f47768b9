/*
 * Shows the error message left in configDeviceInfo and lets the user continue through
 * ConfigDeviceNavigator. The factory-reset phrase becomes a link that switches configDeviceWay to
 * TYPE_RESET and navigates with the whole config graph popped.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import cn.daltalin.android.rn.ld_common.constant.TypeConfigDevice
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.databinding.FragmentDeviceHasBindBinding
import cn.daltalin.android.rn.ld_device.util.ConfigDeviceNavigator

class DeviceHasBindFragment : BaseConfigDeviceFragment<FragmentDeviceHasBindBinding>() {

    private val TAG = "DeviceHasBindFragment"

    override fun initView() {
        super.initView()

        binding.tvDesc.text = vm.configDeviceInfo.errorMsg
        // Without LinkMovementMethod the ClickableSpan receives no clicks; the transparent
        // highlight hides the press background on the link.
        binding.tvReset.movementMethod = LinkMovementMethod.getInstance()
        binding.tvReset.highlightColor = Color.TRANSPARENT
        binding.tvReset.text =
            createNewContent("您也可以选择将设备恢复出厂设置")
        binding.mainButton.setOnClickListener {
            ConfigDeviceNavigator.navigate(vm.configDeviceInfo, this)
        }

    }

    private fun createNewContent(content: String): SpannableString {
        var stringStart = 0
        var stringEnd = 0
        // The span covers the six characters of 恢复出厂设置; in the text passed here it starts at index
        // 9, giving the range 9 to 15. If the phrase is absent, both values stay 0 and the span is
        // empty.
        if (content.contains("恢复出厂设置")) {
            stringStart = content.indexOf("恢复出厂设置")
            stringEnd = stringStart + 6
        }
        val spannableString = SpannableString(content)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(
                        requireContext(),
                        cn.daltalin.android.rn.ld_common.R.color.color_3c97ff
                    )
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // Switches the flow to reset before navigating, and pops the config graph
                    // inclusive so none of the earlier steps stays on the back stack.
                    vm.configDeviceInfo.configDeviceWay = TypeConfigDevice.TYPE_RESET
                    ConfigDeviceNavigator.navigate(
                        info = vm.configDeviceInfo,
                        currentFragment = this@DeviceHasBindFragment
                    ) {
                        it.setPopUpTo(R.id.graph_config_device, true, false)
                    }
                }
            }, stringStart, stringEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
