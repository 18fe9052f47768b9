/*
 * Turns the outcome of the door-opening permission request into either an open attempt or an
 * explanatory dialog. When everything is granted, it shows a loading indicator and starts
 * openDoor. When some permissions are denied, the denied list picks the dialog and doNotAskAgain
 * picks its positive callback. Both the fragment and the binding are passed on to the callbacks it
 * creates.
 */
package cn.daltalin.android.rn.ld_security.fragment

import android.Manifest
import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.databinding.FragmentSecurityCommunityBinding
import com.torrezo.lib_base.ext.getDrawable

/**
 * 权限请求结果回调
 */
internal class PermissionResultHandler(
    private val fragment: SecurityCommunityFragment,
    private val binding: FragmentSecurityCommunityBinding
) : (Boolean, List<String>?, Boolean) -> Unit {

    /**
     * allGranted is checked before denied, so a granted result never shows a dialog even if a
     * denied list is also supplied.
     */
    override fun invoke(allGranted: Boolean, denied: List<String>?, doNotAskAgain: Boolean) {
        if (allGranted) {
            fragment.showLoading(
                "正在开门... ",
                getDrawable(fragment.requireContext(), R.drawable.ic_loading_v3)
            )
            // The loading indicator is shown before openDoor starts, and OpenDoorCallback gets the
            // same fragment and binding.
            fragment.openDoor(OpenDoorCallback(fragment, binding))
        } else if (denied != null) {
            val deniedList = denied
            // Location is tested first, so if both location and Bluetooth are denied, only the
            // location dialog appears. A denied list with none of these five permissions matches
            // no branch and shows nothing.
            when {
                deniedList.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                        || deniedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                    // When doNotAskAgain is true, the dialog's positive action is
                    // LocationSettingsCallback. Otherwise it is RetryLocationCallback with the
                    // binding.
                    if (doNotAskAgain) {
                        fragment.showOpenDoorDialog(
                            title = "未授权地理信息权限",
                            message = "您需要去应用程序设置中手动开启权限：位置信息",
                            positive = "前往",
                            positiveCallback = LocationSettingsCallback(fragment)
                        )
                    } else {
                        fragment.showOpenDoorDialog(
                            title = "未授权地理信息权限",
                            message = "蓝牙开门需要位置信息权限",
                            positive = "重试",
                            positiveCallback = RetryLocationCallback(binding)
                        )
                    }
                }

                // Any one of the three Bluetooth permissions is enough to match. For example, a
                // list holding only BLUETOOTH_CONNECT lands here.
                deniedList.contains(Manifest.permission.BLUETOOTH_SCAN)
                        || deniedList.contains(Manifest.permission.BLUETOOTH_ADVERTISE)
                        || deniedList.contains(Manifest.permission.BLUETOOTH_CONNECT) -> {
                    // When doNotAskAgain is true, the positive action is
                    // BluetoothSettingsCallback. Otherwise it is EnableBluetoothCallback.
                    if (doNotAskAgain) {
                        fragment.showOpenDoorDialog(
                            title = "未授权蓝牙权限",
                            message = "您需要去应用程序设置中手动开启权限：附近的设备",
                            positive = "前往",
                            positiveCallback = BluetoothSettingsCallback(fragment)
                        )
                    } else {
                        fragment.showOpenDoorDialog(
                            title = "未授权蓝牙权限",
                            message = "手机通过蓝牙实现开门",
                            positive = "立即开启",
                            positiveCallback = EnableBluetoothCallback(binding)
                        )
                    }
                }
            }
        } else {
            // This is reached when not everything was granted and the denied list is null. The
            // dialog then offers OpenDoorFailedRetryCallback.
            fragment.showOpenDoorDialog(
                title = "开门失败",
                message = "未知错误",
                positive = "重试",
                positiveCallback = OpenDoorFailedRetryCallback(binding)
            )
        }
    }
}
