// Stand-in for a Wi-Fi smart device being provisioned (a host that cannot be had here): it answers the configuration flow's UDP protocol on port 22991 at its own (loopback) address — discoveryReq → discoveryResp, deviceSetup → ack — and, once set up, reports in to the server named in the setup (onSetup).
package device

import com.squareup.moshi.Moshi
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.Base64
import kotlin.concurrent.thread

class WifiDevice(
    val address: String,
    val did: String,
    /** The pid the device announces; 0 leaves it out, so the phone computes it from did. */
    val pid: Int,
    var bound: Boolean = false,
    /** Whether it answers a setup with an ack. */
    var acks: Boolean = true,
    val onSetup: (Setup) -> Unit = {},
) : AutoCloseable {
    /** A deviceSetup as received: the Wi-Fi credentials it carries are decoded as the device reads them. */
    class Setup(val from: InetSocketAddress, val params: Map<*, *>) {
        val token get() = params["token"] as String
        val servers get() = (params["server"] as List<*>).map { it as String }
        val ssid get() = String(Base64.getDecoder().decode(params["ssid"] as String))

        /** The password: psk64 decoded, then XOR "acme", then XOR the base64 SSID (the tail of the longer input kept). */
        val password get() = String(xor(xor(Base64.getDecoder().decode(params["psk64"] as String), "acme".toByteArray()),
            (params["ssid"] as String).toByteArray()))
    }

    val port = 22991
    val discoveries = mutableListOf<InetSocketAddress>()
    val setups = mutableListOf<Setup>()

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val socket = DatagramSocket(null).apply {
        reuseAddress = true
        bind(InetSocketAddress(InetAddress.getByName(address), this@WifiDevice.port))
    }

    private val listener = thread(isDaemon = true, name = "wifi-device-$did") {
        val buffer = ByteArray(2048)
        while (!socket.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                socket.receive(packet)
            } catch (e: SocketException) {
                break
            }
            val message = runCatching { json.fromJson(String(packet.data, 0, packet.length)) as Map<*, *> }.getOrNull() ?: continue
            val from = InetSocketAddress(packet.address, packet.port)
            when (message["method"]) {
                "discoveryReq" -> {
                    synchronized(discoveries) { discoveries += from }
                    val params = mutableMapOf<String, Any>("did" to did, "bindstatus" to bound)
                    if (pid != 0) params["pid"] = pid
                    // Answered a little later, as over a real network.
                    reply(from, mapOf("id" to 1, "method" to "discoveryResp", "params" to params), 100)
                }
                "deviceSetup" -> {
                    val setup = Setup(from, message["params"] as Map<*, *>)
                    synchronized(setups) { setups += setup }
                    if (acks) {
                        reply(from, mapOf("id" to message["id"], "method" to "ack"), 200)
                        onSetup(setup)
                    }
                }
            }
        }
    }

    private fun reply(to: InetSocketAddress, message: Map<String, Any?>, delayMs: Long) = thread(isDaemon = true) {
        Thread.sleep(delayMs)
        val bytes = json.toJson(message).toByteArray()
        runCatching { socket.send(DatagramPacket(bytes, bytes.size, to.address, port)) }
    }

    override fun close() {
        socket.close()
        listener.join(1000)
    }

    companion object {
        fun xor(a: ByteArray, b: ByteArray): ByteArray {
            val (long, short) = if (a.size >= b.size) a to b else b to a
            return ByteArray(long.size) { if (it < short.size) (long[it].toInt() xor short[it].toInt()).toByte() else long[it] }
        }
    }
}
