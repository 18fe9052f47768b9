// Stand-in for a door-lock Bluetooth LE device (a host that cannot be had here), reached through Robolectric's Bluetooth shadows: it advertises its vendor's name and scan record to BLE scans, serves its vendor's GATT service, and answers the frames the phone writes as the lock would (opens, or refuses a frame that fails its checks).
//
// API (tests):
//   val door = DoorDevice(vendor, mac, secret).install()   in range: advertises and accepts connections
//   door.frames  the frames written to it;  door.opened  how often it opened;  door.remove()  out of range
// What each vendor's door holds (secret) and checks:
//   AJB  "AjbBle", building "00010005bb" (a gate) in its manufacturer data; secret: the estate, the first 6 chars of
//        the house codes it opens for. Frame 8F 01 <7-byte code> <sum>; answer 8F 01 <01 open | 03 refused> 00 00 00 00 <sum>.
//   FS   "HMSoft"; secret: its 3DES key (hex). Asked a60300006a it sends a random; the open frame a60210 <phone+random>
//        <3DES of them, key repeated to 24 bytes> <xor> 6a must carry that random and that cipher; answer AD 88 DA | AD 88 00.
//   JS   "JSST-BLE-ACS"; secret: the house's dynamic code (hex). Once subscribed it sends a 4-byte challenge; the answer
//        must be MD5(code bytes + challenge) hex chars 4..8 and 16..20; answer 01 | 00.
//   HK   "HIK" + secret + "0000"; secret: its building, the first 6 chars of the house codes it opens for. Its advert
//        carries the 4-byte number that, with the project id, makes the AES key; frame 24 00 <len> <AES-CBC of the code> <sum>;
//        answer 24 00 01 <00 open | 01 refused>.
//   DNK  "TORREZOBle", service F0FF and building "00010005bb" in its advert; secret: its unit, the first 6 chars of the
//        codes it opens for. Frame 01 81 <AES-ECB block of the door code under the key made from the unit>; answer as AJB.
package door

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.Random
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class DoorDevice(val vendor: Vendor, val mac: String, val secret: String, val rssi: Int = -50) {

    enum class Vendor { AJB, FS, JS, HK, DNK }

    companion object {
        private const val BASE = "-0000-1000-8000-00805f9b34fb"
        private const val HK_PROJECT_ID = "DZP2019121814900"
        private const val DNK_KEY = "PLACEHOLDER_KEY_"
        private val HK_NUMBER = byteArrayOf(0x12, 0x34, 0x56, 0x78)
        private val BUILDING_GATE = bytes("00010005bb")

        private fun shadow(obj: Any): Any = Class.forName("org.robolectric.shadow.api.Shadow", true, DoorDevice::class.java.classLoader)
            .getMethod("extract", Any::class.java).invoke(null, obj)!!

        private fun Any.call(name: String, vararg args: Any?): Any? =
            javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(this, *args)

        private fun bytes(hex: String) = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it.toInt() and 0xFF) }
        private fun sum(bytes: ByteArray, count: Int) = (0 until count).sumOf { bytes[it].toInt() and 0xFF }.toByte()
        private fun ad(type: Int, data: ByteArray) = byteArrayOf((data.size + 1).toByte(), type.toByte()) + data
        private fun uuid(short: String) = UUID.fromString("0000$short$BASE")
    }

    /** The frames the phone wrote, in order (FS's two packets joined). */
    val frames = mutableListOf<ByteArray>()

    /** How often the door opened. */
    var opened = 0
        private set

    val name = when (vendor) {
        Vendor.AJB -> "AjbBle"
        Vendor.FS -> "HMSoft"
        Vendor.JS -> "JSST-BLE-ACS"
        Vendor.HK -> "HIK${secret}0000"
        Vendor.DNK -> "TORREZOBle"
    }

    private val flags = ad(0x01, byteArrayOf(0x06))
    private val scanRecord: ByteArray = when (vendor) {
        Vendor.AJB -> flags + ad(0xFF, BUILDING_GATE)
        Vendor.FS, Vendor.JS -> flags + ad(0x03, bytes("e0ff"))
        Vendor.HK -> flags + ad(0x03, bytes("faff")) + ad(0x16, bytes("faff01")) + ad(0xFF, HK_NUMBER)
        Vendor.DNK -> flags + ad(0x03, bytes("f0ff")) + ad(0xFF, BUILDING_GATE)
    }

    private val main = Handler(Looper.getMainLooper())
    private val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
    private val advertisement = ScanResult(device, ScanRecord.parseFromBytes(scanRecord), rssi, 0L)
    private var installed = false
    private var pending = ByteArray(0)
    private var challenge = ByteArray(0)

    /** In range: advertises every 100 ms to the scans running, and answers connections. */
    fun install(): DoorDevice {
        installed = true
        shadow(device).call("setName", name)
        shadow(device).call("setGattConnectionInterceptor", Proxy.newProxyInstance(
            DoorDevice::class.java.classLoader,
            arrayOf(Class.forName("org.robolectric.shadows.ShadowBluetoothDevice\$BluetoothGattConnectionInterceptor", true, DoorDevice::class.java.classLoader))
        ) { _, method, args -> if (method.name == "onNewGattConnection") connected(args[0] as BluetoothGatt); null })
        val scanner = shadow(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner)
        main.post(object : Runnable {
            override fun run() {
                if (!installed) return
                @Suppress("UNCHECKED_CAST")
                (scanner.call("getScanCallbacks") as Set<android.bluetooth.le.ScanCallback>)
                    .forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement) }
                main.postDelayed(this, 100)
            }
        })
        return this
    }

    fun remove() {
        installed = false
    }

    private fun connected(gatt: BluetoothGatt) {
        val shadowGatt = shadow(gatt)
        val app = shadowGatt.call("getGattCallback") as BluetoothGattCallback
        val (service, notify) = service()
        shadowGatt.call("addDiscoverableService", service)
        shadowGatt.call("allowCharacteristicNotification", notify)
        shadowGatt.call("setGattCallback", object : BluetoothGattCallback() {
            var isConnected = false
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                // A connect() on a link already up brings no second event.
                if (newState == BluetoothProfile.STATE_CONNECTED && isConnected) return
                isConnected = newState == BluetoothProfile.STATE_CONNECTED
                app.onConnectionStateChange(gatt, status, newState)
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
                app.onDescriptorWrite(gatt, descriptor, status)
                if (vendor == Vendor.JS) {
                    challenge = ByteArray(4).also { Random().nextBytes(it) }
                    send(gatt, notify, challenge)
                }
            }

            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                val written = characteristic.value.copyOf()
                app.onCharacteristicWrite(gatt, characteristic, status)
                answer(written)?.let { send(gatt, notify, it) }
            }

            fun send(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) = main.post {
                if (!installed) return@post
                characteristic.value = value
                app.onCharacteristicChanged(gatt, characteristic)
            }
        })
        main.post { if (installed) shadowGatt.call("notifyConnection", mac) }
    }

    /** The vendor's service, and the characteristic its answers come on. */
    private fun service(): Pair<BluetoothGattService, BluetoothGattCharacteristic> {
        fun characteristic(uuid: UUID) = BluetoothGattCharacteristic(uuid,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE).apply {
            addDescriptor(BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        val (serviceUuid, write, notify) = when (vendor) {
            Vendor.AJB, Vendor.DNK -> Triple(uuid("fff0"), uuid("fff2"), uuid("fff1"))
            Vendor.FS -> Triple(uuid("ffe0"), uuid("ffe1"), uuid("ffe1"))
            Vendor.JS -> Triple(uuid("ffe0"), uuid("ffe7"), uuid("ffe8"))
            Vendor.HK -> Triple(UUID.fromString("f6ecfffa-bda1-46ec-a43a-6d86de88561d"),
                UUID.fromString("af20ffa7-2518-4998-9af7-af42540731b3"), UUID.fromString("af20ffa8-2518-4998-9af7-af42540731b4"))
        }
        val service = BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val notifyChar = characteristic(notify)
        service.addCharacteristic(notifyChar)
        if (write != notify) service.addCharacteristic(characteristic(write))
        return service to notifyChar
    }

    /** The lock's answer to a written frame, or null while a frame is incomplete or needs none. */
    private fun answer(written: ByteArray): ByteArray? = when (vendor) {
        Vendor.AJB -> {
            frames += written
            val ok = written.size == 10 && written[0] == 0x8F.toByte() && written[1].toInt() == 1 &&
                written[9] == sum(written, 9) && hex(written.copyOfRange(2, 9)).startsWith(secret, true)
            ajbAnswer(ok)
        }
        Vendor.FS -> fsAnswer(written)
        Vendor.JS -> {
            frames += written
            val md5 = hex(MessageDigest.getInstance("MD5").digest(bytes(secret) + challenge))
            byteArrayOf(if (hex(written) == md5.substring(4, 8) + md5.substring(16, 20)) 1 else 0).also { if (it[0].toInt() == 1) opened++ }
        }
        Vendor.HK -> {
            frames += written
            val key = ByteArray(16)
            val id = HK_PROJECT_ID.toByteArray()
            for (i in 0..3) {
                key[i * 4] = (id[i * 4].toInt() and HK_NUMBER[0].toInt()).toByte()
                key[i * 4 + 1] = (id[i * 4 + 1] + HK_NUMBER[1]).toByte()
                key[i * 4 + 2] = (id[i * 4 + 2].toInt() or HK_NUMBER[2].toInt()).toByte()
                key[i * 4 + 3] = (id[i * 4 + 3].toInt() xor HK_NUMBER[3].toInt()).toByte()
            }
            val length = written[2].toInt()
            val ok = written[0].toInt() == 0x24 && written.size == length + 4 && written[length + 3] == sum(written, length + 3) && runCatching {
                val cipher = Cipher.getInstance("AES/CBC/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec("1234567890abcdef".toByteArray()))
                String(cipher.doFinal(written.copyOfRange(3, 3 + length))).trimEnd('\u0000').startsWith(secret)
            }.getOrDefault(false)
            if (ok) opened++
            byteArrayOf(0x24, 0x00, 0x01, if (ok) 0x00 else 0x01)
        }
        Vendor.DNK -> {
            frames += written
            val ok = written.size == 18 && written[0].toInt() == 1 && runCatching {
                val seed = Cipher.getInstance("AES/ECB/PKCS5Padding").run {
                    init(Cipher.ENCRYPT_MODE, SecretKeySpec(DNK_KEY.toByteArray(), "AES"))
                    doFinal((secret + "0000000000").toByteArray()).copyOf(16)
                }
                val code = Cipher.getInstance("AES/ECB/NoPadding").run {
                    init(Cipher.DECRYPT_MODE, SecretKeySpec(seed, "AES"))
                    doFinal(written.copyOfRange(2, 18))
                }
                code[15] == (0 until 15).sumOf { code[it].toInt() }.mod(256).toByte() && hex(code.copyOfRange(1, 4)) == secret.lowercase()
            }.getOrDefault(false)
            ajbAnswer(ok)
        }
    }

    private fun ajbAnswer(ok: Boolean): ByteArray {
        if (ok) opened++
        val answer = byteArrayOf(0x8F.toByte(), 0x01, if (ok) 0x01 else 0x03, 0, 0, 0, 0, 0)
        answer[7] = sum(answer, 7)
        return answer
    }

    private fun fsAnswer(written: ByteArray): ByteArray? {
        if (hex(written) == "a60300006a") {
            frames += written
            challenge = ByteArray(4).also { Random().nextBytes(it) }
            return byteArrayOf(0xA6.toByte(), 0x04) + challenge + byteArrayOf(0x6A)
        }
        pending += written
        if (pending.size < 21) return null
        val frame = pending
        pending = ByteArray(0)
        frames += frame
        val plain = frame.copyOfRange(3, 11)
        val cipher = Cipher.getInstance("DESede/ECB/NoPadding").run {
            val key = bytes(secret)
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(ByteArray(24) { key[it % key.size] }, "DESede"))
            doFinal(plain)
        }
        var xor = 0
        for (i in 3 until 19) xor = xor xor (frame[i].toInt() and 0xFF)
        val ok = hex(frame).startsWith("a60210") && frame[20] == 0x6A.toByte() && plain.copyOfRange(4, 8).contentEquals(challenge) &&
            frame.copyOfRange(11, 19).contentEquals(cipher) && (frame[19].toInt() and 0xFF) == xor
        if (ok) opened++
        return if (ok) bytes("ad88da") else bytes("ad8800")
    }
}
