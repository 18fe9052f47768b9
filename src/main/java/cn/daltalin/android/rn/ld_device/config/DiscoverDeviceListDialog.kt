/*
 * Bottom sheet dialog fragment with no content or behaviour beyond its tag.
 */
package cn.daltalin.android.rn.ld_device.config

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DiscoverDeviceListDialog : BottomSheetDialogFragment() {

    private val TAG = "DiscoverDeviceListDialog"
}
