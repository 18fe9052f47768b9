/*
 * Hex conversion plus the FS door frame helpers. encryptECB3Des and StringToXor both take hex
 * strings, convert them with hexStringToBytes, and hand their results back as lowercase hex.
 */
package com.torrezo.lib_bluetooth.util

import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 十六进制与字节互转，以及富士（FS）开门帧的 3DES 与异或校验。
 * 3DES 为 DESede/ECB/NoPadding：密钥是 KEY 这串十六进制的字节，循环补足 24 字节；数据是十六进制串的字节（8 字节的整数倍）。
 */
object FsEncodeUtil {

    //3DES 密钥（十六进制），开门前由 setKey 设置
    var KEY: String = ""
        private set

    fun setKey(key: String) {
        KEY = key
    }

    /**
     * 字节转十六进制（小写），null 为空串
     */
    @JvmStatic
    fun bytesToHexString(bytes: ByteArray?): String {
        if (bytes == null) {
            return ""
        }
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b.toInt() and 0xFF))
        }
        return sb.toString()
    }

    /**
     * 十六进制转字节，大小写均可
     */
    @JvmStatic
    fun hexStringToBytes(hexString: String): ByteArray {
        val hex = hexString.uppercase(Locale.ROOT)
        // Two characters make each byte, so a trailing odd character is dropped; for example,
        // "0aFf" gives 0x0A, 0xFF.
        return ByteArray(hex.length / 2) { i ->
            ((Character.digit(hex[i * 2], 16) shl 4) or Character.digit(hex[i * 2 + 1], 16)).toByte()
        }
    }

    /**
     * 3DES 加密，返回十六进制密文
     * @param key 十六进制密钥
     * @param data 十六进制明文
     */
    @JvmStatic
    fun encryptECB3Des(key: String, data: String): String {
        val keyBytes = hexStringToBytes(key)
        // A 16-byte key k1..k16 becomes k1..k16 followed by k1..k8, and an 8-byte key repeats
        // three times.
        val desKey = ByteArray(24) { keyBytes[it % keyBytes.size] }
        val cipher = Cipher.getInstance("DESede/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(desKey, "DESede"))
        // NoPadding needs the data to be a multiple of 8 bytes, or doFinal throws.
        return bytesToHexString(cipher.doFinal(hexStringToBytes(data)))
    }

    /**
     * 十六进制串各字节异或，返回一字节的十六进制
     */
    @JvmStatic
    fun StringToXor(data: String): String {
        var xor = 0
        // Masking keeps each value in 0..255. "0102ff" gives 01^02^ff = fc, and an empty string
        // gives "00".
        hexStringToBytes(data).forEach { xor = xor xor (it.toInt() and 0xFF) }
        return String.format(Locale.ROOT, "%02x", xor)
    }
}
