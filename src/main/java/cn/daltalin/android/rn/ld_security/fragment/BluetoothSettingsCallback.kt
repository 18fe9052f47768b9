/*
 * Sends the user to this app's page in system settings, using a package URI built from the app's
 * own name.
 */
package cn.daltalin.android.rn.ld_security.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 前往应用设置页，手动开启权限：附近的设备
 */
internal class BluetoothSettingsCallback(
    private val fragment: SecurityCommunityFragment
) : () -> Unit {

    override fun invoke() {
        // Throws IllegalStateException once the fragment is detached.
        val context = fragment.requireContext()
        fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
