/*
 * A dialog fragment that shows a fixed notice with one close button. It inflates its layout from
 * the Context passed to its constructor, not from the inflater the framework supplies.
 */
package cn.daltalin.android.rn.ld_hybrid.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.daltalin.android.rn.ld_hybrid.databinding.DeviceNotPermissionBinding
import com.torrezo.lib_ui.utils.clickWithDebounce

/**
 * Tells the user that the device may not be seen (adaptation code 400404701); the button closes it.
 */
class DeviceNotPermission(
    private val cxt: Context
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window lets only the inflated layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DeviceNotPermissionBinding.inflate(LayoutInflater.from(cxt))
        // The debounced click keeps a quick double tap from dismissing twice.
        binding.btnClose.clickWithDebounce { dismiss() }
        return binding.root
    }
}
