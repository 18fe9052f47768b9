/*
 * Declares a fragment typed to FragmentDevicesBinding that adds no members of its own.
 */
package cn.daltalin.android.rn.ld_device.fragment.device_manager

import cn.daltalin.android.rn.ld_device.databinding.FragmentDevicesBinding
import com.torrezo.lib_base.base.RouterFragment

/**
 * All behaviour comes from the RouterFragment base class.
 */
class DevicesFragment : RouterFragment<FragmentDevicesBinding>() {

}
