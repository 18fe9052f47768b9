/*
 * Device service screen in the scene-creation graph, sharing CreateSceneVM with sibling screens.
 * On data setup it looks up the device instance by product id in a lifecycle coroutine. A null
 * result shows an error, then pops back.
 */
package com.daltalin.android.rn.ld_scene.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.widget.toast.showError
import com.daltalin.android.rn.ld_scene.R
import com.daltalin.android.rn.ld_scene.databinding.FragmentDeviceServiceBinding
import com.daltalin.android.rn.ld_scene.model.CreateSceneVM

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceServiceFragment : RouterFragment<FragmentDeviceServiceBinding>() {
    private val TAG = "DeviceServiceFragment"

    override val vm: CreateSceneVM by navGraphViewModels(R.id.graph_scene)

    /**
     * Read once on first use; missing arguments or key give 0, so the lookup then uses "0".
     */
    private val productId: String by lazy { (arguments?.getInt("productId") ?: 0).toString() }

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            val instance = vm.getInstance(productId)
            // Leave the screen shortly after reporting that the device could not be loaded
            if (instance == null) {
                showError("设备信息获取失败")
                // The two-second pause keeps the error visible, and it is cancelled if the
                // fragment is destroyed first.
                delay(2000)
                popBackStack()
                return@launch
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
    }
}
