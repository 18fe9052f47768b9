package cn.daltalin.android.rn.ld_common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * A permission's authorisation as the RN side reads it: 0 not asked yet, 1 granted, 2 refused.
 * Which permissions were asked is kept once a request has been answered (save).
 */
object PermissionUtils {
    private const val ASKED = "permission_asked"

    fun getAuthorizeStatus(activity: Activity, permission: String): Int = when {
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED -> 1
        permission in asked(activity).getStringSet(ASKED, emptySet())!! -> 2
        else -> 0
    }

    fun save(activity: Activity, permissions: MutableList<String>) {
        val prefs = asked(activity)
        prefs.edit().putStringSet(ASKED, prefs.getStringSet(ASKED, emptySet())!! + permissions).apply()
    }

    private fun asked(context: Context) = context.getSharedPreferences(ASKED, Context.MODE_PRIVATE)
}
