/*
 * Runs device setup as a chain of four timed steps: ready, discover, configure and add.
 * createChain must be called first, because it builds chainList and startHandle and stopHandle
 * both read it. Calling either of those earlier throws, since the lateinit field is still unset.
 * createChain gives back the steps' state info so a caller can show progress. startHandle runs the
 * chain with the given config and writes the resulting device id back into that config.
 */
package cn.daltalin.android.rn.ld_device.model

import cn.daltalin.android.rn.ld_common.data.ConfigDeviceInfo
import cn.daltalin.android.rn.ld_device.config.chain.ChainAddDevice
import cn.daltalin.android.rn.ld_device.config.chain.ChainConfigDevice
import cn.daltalin.android.rn.ld_device.config.chain.ChainDiscoverDevice
import cn.daltalin.android.rn.ld_device.config.chain.ChainList
import cn.daltalin.android.rn.ld_device.config.chain.ChainReady
import cn.daltalin.android.rn.ld_device.config.chain.ChainRequest
import cn.daltalin.android.rn.ld_device.config.chain.ChainResult
import cn.daltalin.android.rn.ld_device.config.chain.ChainStateInfo
import cn.daltalin.android.rn.ld_device.config.chain.TimeoutChain

import com.torrezo.lib_base.base.BaseViewModel
import com.torrezo.lib_base.base.RouterFragment

class ConfigDeviceVM : BaseViewModel() {
    /**
     * Set only by createChain, and a later call replaces the previous chain.
     */
    private lateinit var chainList: ChainList<TimeoutChain>
    lateinit var configDeviceInfo: ConfigDeviceInfo

    /**
     * Lets callers check whether configDeviceInfo has been set before reading it, because reading
     * an unset lateinit throws.
     */
    val isInitializedConfigInfo: Boolean
        get() = this::configDeviceInfo.isInitialized

    fun createChain(fragment: RouterFragment<*>): List<ChainStateInfo> {
        chainList = ChainList.Builder<TimeoutChain>()
            /** 设备初始化(准备查找设备)   **/
            .addChain(ChainReady().apply {
                stateInfo.desc = "初始化设备"
                // Each step gets its own timeout value: 4 for the ready step and 60 for each of
                // the other three.
                timeout = 4
            })
            /** 启动发现设备 **/
            .addChain(ChainDiscoverDevice().apply {
                stateInfo.desc = "发现设备"
                timeout = 60
                // Only the discovery step is given the fragment.
                this.fragment = fragment
            })
            /** 为指定设备配网 **/
            .addChain(ChainConfigDevice().apply {
                stateInfo.desc = "设备配网"
                timeout = 60
            })
            /** 添加已配网的设备 **/
            .addChain(ChainAddDevice().apply {
                stateInfo.desc = "设备添加"
                timeout = 60
            })
            .build()
        // Returns one state info per step, in chainList's iteration order.
        return chainList.map { it.stateInfo }
    }

    suspend fun startHandle(configInfo: ConfigDeviceInfo): ChainResult {
        val result = chainList.startHandle(ChainRequest(configInfo), null)
        // Copies the did from the result's event params into configInfo. If the event info, its
        // params or the did is null, the field gets an empty string.
        configInfo.did = result.baseDeviceEventInfo?.params?.did ?: ""
        return result
    }

    fun stopHandle() {
        // Stops from the first step. If the chain is empty, null is passed.
        chainList.stopHandle(chainList.firstOrNull())
    }
}
