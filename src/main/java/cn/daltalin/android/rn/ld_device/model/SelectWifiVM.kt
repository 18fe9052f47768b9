/*
 * ViewModel for Wi-Fi selection, holding only a TAG string.
 */
package cn.daltalin.android.rn.ld_device.model

import com.torrezo.lib_base.base.BaseViewModel

class SelectWifiVM : BaseViewModel() {
    private val TAG = "SelectWifiVM"
}
