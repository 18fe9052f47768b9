/*
 * Finds devices on the local Wi-Fi network by UDP broadcast and hands the chosen one to the next
 * link of a TimeoutChain. startHandle runs sendUdp on the IO dispatcher and waits for it. sendUdp
 * fills deviceList with matching, unbound replies and writes a reason into chainResult.errorMsg
 * whenever it rejects one. startHandle then picks a device by configNetworkWay, asking the user
 * through selectDevice when way 4 finds several, and copies its ip and port into chainResult.
 * onTimeout and stopHandle share discoverJob to cancel the search.
 */
package cn.daltalin.android.rn.ld_device.config.chain

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import cn.daltalin.android.rn.ld_common.constant.CodeConfigDevice
import cn.daltalin.android.rn.ld_common.data.Product
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.config.data.BaseDeviceEventInfo
import cn.daltalin.android.rn.ld_device.config.data.DiscoverDeviceEventInfo
import cn.daltalin.android.rn.ld_device.repo.ProductRepo
import cn.daltalin.android.rn.ld_device.util.Base62Util

import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_ui.widget.TorrezoEvItemsSheet
import com.torrezo.lib_ui.widget.TextStyle
import com.torrezo.lib_ui.widget.toast.showError

import coil.load

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ChainDiscoverDevice : TimeoutChain() {
    private val TAG = "ChainDiscoverDevice"
    /**
     * Used both as the local port the socket binds to and as the destination port of the
     * broadcast, so replies are only received when sent back to this port.
     */
    private val mPort = 22991
    /**
     * Public and nullable; it is set inside startHandle and cancelled by stopHandle, which
     * onTimeout also calls.
     */
    var discoverJob: Deferred<Unit>? = null
    /**
     * Replies that sendUdp accepted, unique by did. Nothing clears it, so entries from an earlier
     * startHandle call on the same instance remain.
     */
    private val deviceList = ArrayList<BaseDeviceEventInfo<DiscoverDeviceEventInfo>>()

    override suspend fun startHandle(
        chainRequest: ChainRequest?,
        preChainResult: ChainResult?
    ): ChainResult? {
        super.startHandle(chainRequest, preChainResult)
        // sendUdp blocks on socket I/O, so it runs on the IO dispatcher. Coroutine cancellation is
        // cooperative and sendUdp has no suspension points, so cancelling discoverJob does not cut
        // short a receive loop that is already running.
        withContext(Dispatchers.IO) {
            discoverJob = async {
                sendUdp()
            }
            discoverJob?.await()
        }

        // 处理结果
        Log.d(TAG, "发现结束")
        // Called once discovery has returned. It only acts while the state is still marked as
        // started.
        stopHandle()
        Log.d(TAG, "list size:${deviceList.size}")
        if (deviceList.isEmpty()) {
            Log.d(TAG, "没发现设备")
            chainResult?.apply {
                success = false
                errorCode = CodeConfigDevice.DISCOVER_FAILED
                // Keeps the last rejection reason sendUdp wrote, for example that the device is
                // already bound, and uses the generic message only when none was recorded.
                if (errorMsg.isEmpty()) {
                    errorMsg = "发现设备失败"
                }
            }
            setFailed()
            return chainResult
        } else {
            // Success here depends only on the list being non-empty, so a failure set by sendUdp's
            // catch block is overwritten if a device was added before the exception.
            chainResult?.apply {
                success = true
                errorCode = CodeConfigDevice.SUCCESS
            }

            // The request must be non-null here. Way 1 always takes the first reply, way 4 may ask
            // the user, and any other value fails the chain.
            val configNetworkWay = chainRequest!!.configDeviceInfo.configNetworkWay
            when (configNetworkWay) {
                "1" -> {
                    deviceList.first().also {
                        chainResult?.apply {
                            baseDeviceEventInfo = it
                            deviceIp = it.params?.ip
                            devicePort = it.params?.port
                        }
                    }
                    setSuccess()
                }
                "4" -> {
                    if (deviceList.size <= 1) {
                        deviceList.first().also {
                            chainResult?.apply {
                                baseDeviceEventInfo = it
                                deviceIp = it.params?.ip
                                devicePort = it.params?.port
                            }
                        }
                        setSuccess()
                    } else {
                        // Suspends until the user saves a selection; the first item of the saved
                        // list is used.
                        val device = selectDevice()
                        device.first().value.also {
                            chainResult?.apply {
                                baseDeviceEventInfo = it
                                deviceIp = it.params?.ip
                                devicePort = it.params?.port
                            }
                        }
                        setSuccess()
                    }
                }
                else -> {
                    chainResult?.apply {
                        success = false
                        errorMsg = "未适配该设备"
                    }
                    setFailed()
                }
            }
        }

        return if (nextChain != null) {
            // This equals success == false: a null chainResult or a true success hands over to
            // nextChain, and only an explicit false stops here.
            if (!(chainResult?.success != false)) {
                Log.d(TAG, "自己处理掉")
                chainResult
            } else {
                Log.d(TAG, "交给下一个处理者")
                nextChain?.startHandle(chainRequest, chainResult)
            }
        } else {
            Log.d(TAG, "自己处理掉")
            chainResult
        }
    }

    override fun stopHandle() {
        // Only acts while the chain is marked as started; the base class is stopped before the
        // Deferred is cancelled.
        if (stateInfo.isStartHandle) {
            super.stopHandle()
            Log.d(TAG, "取消")
            discoverJob?.cancel()
        }
    }

    override fun onTimeout() {
        Log.d(TAG, "发现超时了操！")
        // Marks the failure first, then cancels the running search through stopHandle.
        setFailed()
        stopHandle()
    }

    fun sendUdp() {
        try {
            val wifiManager: WifiManager =
                Global.context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val dhcpInfo: DhcpInfo = wifiManager.dhcpInfo
            val ipAddress: Int = dhcpInfo.ipAddress
            val buffer = ByteBuffer.allocate(4)
            buffer.putInt(ipAddress)
            val byteArray: ByteArray = buffer.array()
            byteArray.reverse() // 反转字节顺序
            val localInetAddress: InetAddress = InetAddress.getByAddress(byteArray)
            Log.d(TAG, "localInetAddress = $localInetAddress")
            // Five rounds (0..4), each with a fresh socket that sends one request and then listens
            // for about a second, so a device that misses one broadcast can answer a later one.
            // Repeated answers are filtered by did. Inside use, it is the socket, not the loop
            // counter.
            for (it in 0..4) {
                DatagramSocket(null).use {
                    // reuseAddress must be set before bind; the same socket sends the request and
                    // receives the replies.
                    it.reuseAddress = true
                    it.bind(InetSocketAddress(localInetAddress, mPort))
                    val str = """{"id":1,"version":"1.0.0","timestamp":0,"method":"discoveryReq","params":{}}"""

                    val bytes = str.toByteArray(Charsets.UTF_8)
                    // The destination comes from the ldapp.broadcast system property and defaults
                    // to the limited broadcast address.
                    val packet = DatagramPacket(
                        bytes,
                        bytes.size,
                        InetAddress.getByName(System.getProperty("ldapp.broadcast", "255.255.255.255")),
                        mPort
                    )
                    // SO_BROADCAST must be on before send; without it, sending to a broadcast
                    // address is refused.
                    it.broadcast = true
                    it.send(packet)
                    Log.d(TAG, "发送发现设备指令")

                    // Still bound to the local address and port the request was sent from, so
                    // replies sent back to the sender port arrive here.
                    // The timeout makes receive throw instead of blocking forever. runCatching
                    // swallows that, and the loop ends once one second has passed since startTime.
                    it.soTimeout = 1000
                    val startTime = System.currentTimeMillis()
                    do {
                        Log.d(TAG, "开始接收")
                        // A fresh 1024-byte buffer for each datagram; a longer datagram is cut to
                        // 1024 bytes.
                        val dataArray = ByteArray(1024)
                        val receivePacket =
                            DatagramPacket(dataArray, dataArray.size)
                        val result = runCatching {
                            it.receive(receivePacket)
                        }
                        if (result.isSuccess) {
                            Log.d(TAG, "设备ip:${receivePacket.address}")
                            Log.d(TAG, "设备端口:${receivePacket.port}")
                            // Decodes only the received length, so the unused tail of the buffer
                            // is not part of the JSON.
                            val info = String(dataArray, 0, receivePacket.length)
                            Log.d(TAG, "收到搜索返回的内容:$info")
                            if (info.isNotEmpty()) {
                                // This call is outside runCatching. If fromJson throws, the outer
                                // catch ends all remaining rounds.
                                val deviceBroadcastInfo = MoshiUtils.getInstance().fromJson(info,
                                    BaseDeviceEventInfo::class.java,
                                    DiscoverDeviceEventInfo::class.java) as BaseDeviceEventInfo<DiscoverDeviceEventInfo>?
                                deviceBroadcastInfo?.params?.apply {
                                    // The packet's sender address and port replace whatever the
                                    // JSON carried; startHandle later copies these into
                                    // chainResult.
                                    ip = receivePacket.address
                                    port = receivePacket.port
                                    // 没有 pid 时由 did 计算
                                    if (pid == 0) {
                                        // createPid needs a decoded did of at least 6 bytes. A
                                        // shorter one makes arraycopy throw, and pid stays 0.
                                        pid = runCatching { createPid(did?: "") }.getOrDefault(0)
                                    }
                                }

                                // A missing bindstatus counts as unbound.
                                val bindStatus: Boolean =
                                    deviceBroadcastInfo?.params?.bindstatus?: false
                                // Only discoveryResp replies can be added. A reply is rejected
                                // when it is bound or when its pid, possibly derived from did,
                                // differs from the productId of the selected product. Each
                                // rejection overwrites errorMsg, so only the latest one survives.
                                if (deviceBroadcastInfo?.method == "discoveryResp") {
                                    val pidFromDevice = deviceBroadcastInfo.params?.pid
                                    val productIdFromApp = chainRequest?.configDeviceInfo?.product?.productId
                                    if (bindStatus || pidFromDevice != productIdFromApp) {
                                        if (bindStatus) {
                                            chainResult?.errorMsg = "发现的设备已绑定"
                                        } else {
                                            chainResult?.errorMsg = "发现的设备类型与添加所选的不一致"
                                        }
                                    } else {
                                        // A missing did is compared as the empty string.
                                        val did = deviceBroadcastInfo.params?.did ?: ""
                                        if (!containsDevice(did)) {
                                            Log.d(TAG, "加入")
                                            deviceList.add(deviceBroadcastInfo)
                                        }
                                    }
                                } else {
                                    chainResult?.errorMsg = "设备广播数据异常"
                                }
                            }
                        }
                        Log.d(TAG, "接收完毕：cur=${System.currentTimeMillis()}, start=$startTime")
                    } while (System.currentTimeMillis() - startTime < 1000)

                }
            }
        } catch (e: Exception) {
            // kotlinx.coroutines uses this exception type for cancellation, so a cancelled search
            // returns without marking failure. Any other error, such as a failed bind, marks the
            // chain failed. startHandle still inspects deviceList afterwards.
            when (e) {
                is CancellationException -> return
                else -> {
                    chainResult?.success = false
                    chainResult?.errorCode = CodeConfigDevice.DISCOVER_FAILED
                    setFailed()
                    Log.e(TAG, "e:${e.message}")
                }
            }
        }
    }

    /**
     * Linear scan by did that returns on the first match. Every entry's params must be non-null.
     */
    private fun containsDevice(did: String): Boolean {
        if (deviceList.isEmpty()) {
            return false
        }
        deviceList.forEach {
            if (it.params!!.did == did) {
                return true
            }
        }
        return false
    }

    /**
     * Base62-decodes the did and takes 3 bytes starting 6 bytes before its end. For a 10-byte
     * decode, bytes 4, 5 and 6 go to byteArrayToInt with its flag set to true.
     */
    private fun createPid(did: String): Int {
        val b62 = Base62Util.createInstance()
        val decode = b62.decode(did.toByteArray())
        val newBuff = ByteArray(3)
        System.arraycopy(decode, decode.size - 6, newBuff, 0, newBuff.size);
        return Base62Util.byteArrayToInt(newBuff, 0, true)
    }


    /**
     * Suspends until the user saves a non-empty selection. The close action dismisses the sheet
     * and pops the fragment without resuming.
     */
    private suspend fun selectDevice(): List<TorrezoEvItemsSheet.Item<BaseDeviceEventInfo<DiscoverDeviceEventInfo>>> = suspendCancellableCoroutine {
        // Each row shows the did as its text and carries the whole reply as its value; rows start
        // unselected unless there is only one.
        val items = deviceList.map {
            TorrezoEvItemsSheet.Item(
                it.params!!.did, it, false
            )
        }.toMutableList()

        if (items.size == 1) {
            items.first().selected = true
        }

        // The sheet is built on the fragment held by this chain link, so that fragment must be set
        // before way 4 reaches this call. Each row's subtitle and icon come from ProductRepo by
        // the reply's pid, with a fixed message when no product matches.
        TorrezoEvItemsSheet<TorrezoEvItemsSheet.Item<BaseDeviceEventInfo<DiscoverDeviceEventInfo>>>(this@ChainDiscoverDevice.fragment!!.requireContext())
            .requireTitle("选择设备")
            .requireDesc("发现多个相同类型的设备，请选择", TextStyle(15f, getColor(Global.context, cn.daltalin.android.rn.ld_common.R.color.color_666666), 1))
            .withItems(
                items= items,
                cn.daltalin.android.rn.ld_device.R.layout.item_chain_discover,
                itemHeight = 84,
                maxLine = 3,
                ivCloseClickListener = {
                    it?.dismiss()
                    this@ChainDiscoverDevice.fragment!!.popBackStack()
                },
                onBind = {holder, i ->
                    val item: TorrezoEvItemsSheet.Item<BaseDeviceEventInfo<DiscoverDeviceEventInfo>> = items[i]
                    val productById: Product? = ProductRepo.getProductById(
                        item.value.params?.pid
                    )
                    val tvName: TextView = holder.itemView.findViewById(R.id.tv_name)
                    val tvSub: TextView = holder.itemView.findViewById(R.id.tv_sub)
                    val ivIcon: ImageView = holder.itemView.findViewById(R.id.iv_icon)
                    val rb: AppCompatRadioButton = holder.itemView.findViewById(R.id.rb)
                    tvName.text = item.text
                    tvSub.text = productById?.productName ?: "产品列表不存在"
                    ivIcon.load(productById?.productPic) {
                        // Shown when the product picture cannot be loaded.
                        error(cn.daltalin.android.rn.ld_common.R.drawable.placeholder_device)
                    }
                    rb.isChecked = item.selected
                }
            ).requirePositive(
                "保存",
                textColor = getColor(this@ChainDiscoverDevice.fragment!!.requireContext(), cn.daltalin.android.rn.ld_common.R.color.color_ffffff),
                solidColor = getColor(this@ChainDiscoverDevice.fragment!!.requireContext(), cn.daltalin.android.rn.ld_common.R.color.primary),
                radius = 100,
                onClick = {it1, list ->
                    if (list.isNotEmpty()) {
                        // The sheet is dismissed before the coroutine resumes, so startHandle
                        // continues with it closed.
                        it1?.dismiss()
                        // Here it is the continuation of suspendCancellableCoroutine, not the
                        // sheet. Resuming with the saved list returns it from selectDevice.
                        it.resume(list)
                    } else {
                        // An empty save keeps the sheet open and the coroutine suspended.
                        showError("请选择一个设备")
                    }
                }
            ).show(this@ChainDiscoverDevice.fragment!!.parentFragmentManager, null)
    }
}
