/*
 * Declares how a controller receives the view it drives.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules.map

import android.view.View

interface IManager {
    fun setLayout(container: View)
}
