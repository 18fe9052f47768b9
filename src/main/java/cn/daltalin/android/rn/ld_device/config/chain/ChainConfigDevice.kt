/*
 * Sends Wi-Fi provisioning to a device over UDP and waits for an acknowledgement, as one step in a
 * chain of handlers. startHandle runs sendConfig on the IO dispatcher, writes the outcome into the
 * inherited chainResult, stops itself, then either returns that result or passes it on to
 * nextChain. Each round of sendConfig binds a socket to the phone's DHCP address on mPort and
 * sends a JSON "deviceSetup" message carrying the Base64 SSID and the XOR-masked password. It then
 * listens on mPort for up to 3 seconds for a reply whose method is "ack". stopHandle and onTimeout
 * cancel configJob, which makes the await in startHandle yield false.
 */
package cn.daltalin.android.rn.ld_device.config.chain

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Base64
import android.util.Log
import cn.daltalin.android.rn.ld_common.constant.CodeConfigDevice
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_device.config.data.BaseDeviceEventInfo
import cn.daltalin.android.rn.ld_device.config.data.ConfigDeviceEventInfo
import com.torrezo.lib_base.utils.Global
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import kotlin.text.Charsets
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 配置设备：配置网络
 *
 */
class ChainConfigDevice : TimeoutChain() {
    val TAG = "ChainConfigDevice"

    /**
     * Counted down once per round by the loop in sendConfig and not reset here, so the budget
     * spans the whole life of the object rather than one call.
     */
    private var sendDataTimes = 100
    private val mSsidPrefix = "acme"
    /**
     * Used as the local bind port for both the send and receive sockets, and as the destination
     * port when chainResult has no devicePort.
     */
    private val mPort = 22991

    /**
     * Set once an ack arrives; the loop in sendConfig also checks it before each round.
     */
    private var hasConfigSuccess = false

    /**
     * Kept in a field so stopHandle can cancel the running sendConfig from outside the coroutine
     * that awaits it.
     */
    var configJob: Deferred<Boolean>? = null

    override suspend fun startHandle(chainRequest: ChainRequest?, preChainResult: ChainResult?): ChainResult? {
        super.startHandle(chainRequest, preChainResult)

        withContext(Dispatchers.IO) {
            configJob = async {
                sendConfig()
            }

            val result = try {
                // Awaiting a cancelled Deferred throws CancellationException, which is caught here
                // so a stop or timeout is recorded as a plain failure.
                configJob?.await() ?: false
            } catch (e: CancellationException) {
                false
            }
            chainResult?.apply {
                success = result
                // This overwrites any CONFIG_FAILED code that sendConfig wrote before returning.
                errorCode = if(result) 0 else 2
                errorMsg = "配置设备失败"
            }

            if(result){
                super.setSuccess()
            } else {
                super.setFailed()
            }

            Log.d(TAG, "配置设备结果:$result - ${chainResult?.success} - $preChainResult")
        }

        // Runs before the hand-off so that configJob is cancelled before the next handler starts.
        stopHandle()

        val nextChain = nextChain
        return when {
            nextChain == null -> {
                Log.d(TAG, "自己处理掉，因为没有下一个处理者了")
                chainResult
            }
            // Only an explicit failure stops the chain here; a null chainResult still goes on to
            // the next handler.
            chainResult != null && !chainResult!!.success -> {
                Log.d(TAG, "自己处理掉，因为失败了")
                chainResult
            }
            else -> { // 传递给下一个处理的对象，并返回结果
                Log.d(TAG, "交给下一个处理者")
                nextChain.startHandle(chainRequest, chainResult)
            }
        }
    }

    override fun stopHandle() {
        // Guard on the inherited flag so that stopping a handler that has not started does
        // nothing.
        if(!stateInfo.isStartHandle) return
        super.stopHandle()
        Log.d(TAG, "取消")

        configJob?.cancel()
    }

    override fun onTimeout() {
        Log.d(TAG, "配置超时了操！")
        super.setFailed()
        stopHandle()
    }

    /**
     * 配置设备
     */
    private suspend fun sendConfig() : Boolean {
        val wm = Global.context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // 获取当前局域网内的IP地址
        val ipAddress = wm.dhcpInfo.ipAddress
        // 此处获取的反过来的IP，所以此处用了一个反转
        val addresses = ByteBuffer.allocate(Integer.SIZE / 8).putInt(ipAddress).array().also { it.reverse() }
        // 将获取的int转为真正的ip地址
        val localInetAddress = InetAddress.getByAddress(addresses)

        Log.d(TAG, "localInetAddress = $localInetAddress")
        // With the starting value of 100 this allows at most 100 rounds. A failed round waits 3
        // seconds before the next one.
        while(!hasConfigSuccess && sendDataTimes-- > 0){
            var datagramSocket: DatagramSocket? = null

            try {
                // Creating the socket unbound lets reuseAddress be set before bind, so the receive
                // socket can later bind the same port.
                datagramSocket = DatagramSocket(null)
                datagramSocket.reuseAddress = true
                datagramSocket.bind(InetSocketAddress(localInetAddress, mPort))
            } catch (e: Exception) {
                datagramSocket?.close()
                e.printStackTrace()
                delay(3 * 1000)
                continue
            }

            val sendSuccess = try {
                datagramSocket.use {
                    // A missing request or result makes sendConfig return false at once, without
                    // any retry.
                    if(chainResult == null || chainRequest == null) return@use false

                    val configInfo = chainRequest!!.configDeviceInfo
                    Log.d(TAG, "ssid:${configInfo.wifiAccount}")
                    // 加密ssid：Base64
                    val mSsid64 = Base64.encodeToString(configInfo.wifiAccount.encodeToByteArray(), Base64.NO_WRAP)
                    // 加密wifi密码：产品名^二进制异或^ASCII+Base64
                    val psk = twoStringXor(twoStringXor(configInfo.wifiPassword, mSsid64), mSsidPrefix) // 异或
                    val mPsk64 = Base64.encodeToString(psk.encodeToByteArray(), Base64.NO_WRAP) // 再进行base64编码

                    // 组建配网的Json格式
                    val deviseConfigInfo = BaseDeviceEventInfo<ConfigDeviceEventInfo>(id = chainResult?.baseDeviceEventInfo?.id ?: 0, method = "deviceSetup").apply {
                        params = ConfigDeviceEventInfo().apply {
                            token = configInfo.tokenInfo.token
                            // 获取到配置的服务列表，并拼接成字符串
                            server = configInfo.tokenInfo.linkServerInfoVo.map { "${it.outNetServerIp}:${it.port}" }.toMutableList()
                            ssid = mSsid64
                            this.psk = psk
                            this.psk64 = mPsk64
                        }
                    }
                    val json = MoshiUtils.getInstance().toJson(deviseConfigInfo, BaseDeviceEventInfo::class.java, ConfigDeviceEventInfo::class.java)
                    val jsonBytes = json.toByteArray(Charsets.UTF_8)

                    // 采用广播方式（255.255.255.255）发目标ip地址
                    val ip = if(configInfo.configNetworkWay == "1") InetAddress.getByName(System.getProperty("ldapp.broadcast", "255.255.255.255")) else chainResult!!.deviceIp
                    // 端口优先使用结果中的设备端口，若无则使用 22991
                    val port = chainResult!!.devicePort ?: mPort

                    val packet = DatagramPacket(jsonBytes, jsonBytes.size, ip, port)
                    datagramSocket.send(packet)

                    Log.d(TAG, "发送设备配网指令: ip = $ip, port = ${chainResult!!.devicePort}")
                    Log.d(TAG, "发送设备配网指令: ${jsonBytes.size} bytes")
                    return@use true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                delay(3 * 1000)
                continue
            }
            if(!sendSuccess) return false

            val success = try {
                // This socket binds the wildcard address on mPort, while the send socket binds the
                // specific local address.
                val datagramSocketRecv = DatagramSocket(null)
                datagramSocketRecv.use {
                    datagramSocketRecv.reuseAddress = true
                    datagramSocketRecv.bind(InetSocketAddress(mPort))
                    // On a timeout, receive throws, the catch below waits 3 seconds, and the next
                    // round starts; a silent round therefore lasts about 6 seconds.
                    datagramSocketRecv.soTimeout = 3000

                    // Replies longer than 1024 bytes are cut off, and the JSON that is then parsed
                    // will be incomplete.
                    val receiveData = ByteArray(1024)
                    val receiveDatagramPacket = DatagramPacket(receiveData, receiveData.size)

                    datagramSocketRecv.receive(receiveDatagramPacket)

                    val json = String(receiveData, 0, receiveDatagramPacket.length, Charsets.UTF_8)

                    Log.d(TAG, "收到配网返回的内容: ip = ${receiveDatagramPacket.address}, port = ${receiveDatagramPacket.port}")
                    Log.d(TAG, "收到配网返回的内容:$json")

                    val info: BaseDeviceEventInfo<Any>? = MoshiUtils.getInstance().fromJson(json, BaseDeviceEventInfo::class.java, Any::class.java)
                    // Any reply that parses and has method "ack" counts as success.
                    return@use info?.method == "ack"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                delay(3 * 1000)
                continue
            }
            if(success){
                hasConfigSuccess = true
                return true
            } else {
                delay(3 * 1000)
            }
        }

        // Reached when the rounds run out, or at once if hasConfigSuccess was already true on
        // entry.
        chainResult?.apply {
            this.success = false
            errorCode = CodeConfigDevice.CONFIG_FAILED
        }

        setFailed()
        return false
    }

    /**
     * 异或
     */
    private fun twoStringXor(str1: String, str2: String): String {
        val bytes1 = str1.toByteArray(Charsets.UTF_8)
        val bytes2 = str2.toByteArray(Charsets.UTF_8)
        // The longer array is used as the base. Example: "ab" and "a" give [0x61, 0x62] and
        // [0x61], and the result is [0x00, 0x62].
        val (b1, b2) = if (bytes1.size >= bytes2.size) Pair(bytes1, bytes2) else Pair(bytes2, bytes1)

        val resultBytes = b1.mapIndexed{ index, byte ->
            if(index < b2.size){
                (b2[index].toInt() xor byte.toInt()).toByte()
            } else {
                b1[index]
            }
        }.toByteArray()

        // Bytes that do not form valid UTF-8 are decoded as replacement characters.
        return String(resultBytes, Charsets.UTF_8)
    }
}
