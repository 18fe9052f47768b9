/*
 * Binds a freshly configured device to a space as one step of a handler chain. startHandle runs
 * the work in a job launched inside withContext on the IO dispatcher: it drops the device Wi-Fi
 * link, reads the did from the previous step's result, polls until the device reports it is
 * online, then calls bindDevice and records the outcome in chainResult. The job is kept in a field
 * so stopHandle and onTimeout can cancel it. Once the job ends, the result is passed to nextChain,
 * if there is one, whether it succeeded or failed.
 */
package cn.daltalin.android.rn.ld_device.config.chain

import cn.daltalin.android.rn.ld_common.data.CheckDeviceAddedInfo
import cn.daltalin.android.rn.ld_common.data.Did
import cn.daltalin.android.rn.ld_common.data.findSpace
import cn.daltalin.android.rn.ld_common.data.req.BindDeviceReq
import cn.daltalin.android.rn.ld_common.network.ApiException
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.ISpace
import com.torrezo.lib_base.utils.WifiTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.retry
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

/**
 * 绑定设备需要检查：
 * 1、设备是否在联网超时
 * 2、设备绑定
 */
class ChainAddDevice : TimeoutChain() {
    private val TAG = "ChainAddDevice"

    /**
     * Pause in milliseconds between polling retries.
     */
    private val delayTime = 3000L

    /**
     * Computed once, when the object is built, from the timeout value at that moment; for example,
     * a timeout of 60 gives 60 * 1000 / 3000 = 20 retries.
     */
    private var repeatTime = timeout * 1000 / delayTime

    /**
     * Resolved lazily and may be null; a null service makes the bind below count as failed.
     */
    private val spaceImpl: ISpace? by lazy { ISpace.get() }

    private val deviceImpl: IDevice? by lazy { IDevice.get() }

    private var job: Job? = null

    override suspend fun startHandle(
        chainRequest: ChainRequest?,
        preChainResult: ChainResult?
    ): ChainResult? {
        super.startHandle(chainRequest, preChainResult)
        //获取前置的结果
        withContext(Dispatchers.IO) {
            // withContext does not return until this child job completes or is cancelled, so the
            // code after it sees the final chainResult.
            job = launch {
                //检测完配网直接断开设备链接
                WifiTools.instance.disconnect()

                if (preChainResult?.baseDeviceEventInfo?.params?.did.isNullOrEmpty()) {
                    chainResult?.success = false
                    chainResult?.errorCode = 4//RESULT_CODE_DID_IS_EMPTY
                    chainResult?.errorMsg = "检测设备信息失败"
                    setFailed()
                } else {
                    // The isNullOrEmpty check above ensures the did is not null here.
                    val did = preChainResult?.baseDeviceEventInfo?.params?.did!!

                    //判断是否设备已联网
                    val configStatus = loopCheckConfigStatus(did)
                    if (!configStatus) {
                        chainResult?.success = false
                        chainResult?.errorCode = 6//RESULT_CODE_TOKEN_TIMEOUT
                        chainResult?.errorMsg = "设备token超时"
                        setFailed()
                    } else {
                        //设备已经联网，进行添加设备
                        var spaceId = spaceImpl?.currentSpace?.value?.id
                        // An id of -1 is replaced by the id of the first known space; if there are
                        // no spaces, spaceId becomes null.
                        if (spaceId != null && spaceId.toLong() == -1L) {
                            spaceId = spaceImpl?.spaces?.firstOrNull()?.id
                        }
                        //可能不包含product id
                        val bindDeviceReq = BindDeviceReq(
                            spaceId = spaceId,
                            did = did,
                            gateway = null,
                            name = chainRequest!!.configDeviceInfo.product.productName,
                            token = chainRequest.configDeviceInfo.tokenInfo.token
                        )
                        // A missing device service or a false reply both take the failure branch
                        // with error code 3.
                        val bindDevice = deviceImpl?.bindDevice(bindDeviceReq) ?: false
                        if (bindDevice) {
                            chainResult!!.success = true
                            chainResult!!.errorCode = 0//RESULT_CODE_SUCCESS
                            //将新添加的设备追加到space的deviceList中
                            val space = spaceImpl?.spaces?.let {
                                it.findSpace(spaceId)
                            }
                            // The local space list is updated only when findSpace returns a match
                            // for spaceId.
                            space?.deviceList?.add(Did(did))
                            setSuccess()
                        } else {
                            chainResult?.success = false
                            chainResult?.errorCode = 3//RESULT_CODE_ADD_DEVICE
                            chainResult?.errorMsg = "添加设备失败"
                            setFailed()
                        }
                    }
                }
            }
        }

        stopHandle()
        if (nextChain == null) return chainResult
        // The next chain receives this chainResult as its preChainResult.
        return nextChain!!.startHandle(chainRequest, chainResult)
    }

    /**
     * Acts only while stateInfo.isStartHandle is set.
     */
    override fun stopHandle() {
        if (stateInfo.isStartHandle) {
            super.stopHandle()
            job?.cancel()
        }
    }

    /**
     * Cancelling the job here makes the suspended withContext above return early, with chainResult
     * marked as failed.
     */
    override fun onTimeout() {
        // A timeout that arrives when isStartHandle is not set leaves chainResult unchanged.
        if (stateInfo.isStartHandle) {
            chainResult?.success = false
            chainResult?.errorCode = 6//RESULT_CODE_TOKEN_TIMEOUT
            chainResult?.errorMsg = "设备token超时"
            setFailed()
        }
        stopHandle()
    }

    /**
     * Repeats checkDeviceBind up to repeatTime times, delayTime apart; after the last failure the
     * error is passed to show and null is returned.
     */
    private suspend fun loopCheckDeviceIsAdd(did: String): CheckDeviceAddedInfo? {
        return deviceImpl?.checkDeviceBind(did)
            ?.retry(repeatTime, delayTime)
            ?.tryAwait {
                show(it)
            }
    }

    /**
     * 循环检查设备是否联网
     */
    suspend fun loopCheckConfigStatus(did: String): Boolean {
        // Polls the device's config status. Each reply of 1 is turned into an exception, which
        // makes retry poll again. Only a final value of 0 gives true. Replies of 1, 1, 0 return
        // true after two retries, 3 seconds apart. Any other value ends polling at once and gives
        // false. A null service or exhausted retries also give false, because tryAwait returns
        // null.
        return deviceImpl?.checkDeviceConfigStatus(did)?.let {
            object : Await<Int> {
                override suspend fun await(): Int {
                    val s= it.await()
                    if (s == 1){
                        throw  ApiException("","");
                    }else {
                        return  s
                    }
                }

            }
        }?.retry(repeatTime, delayTime)?.tryAwait { show(it)} == 0
    }
}
