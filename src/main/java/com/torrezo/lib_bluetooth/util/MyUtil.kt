/*
 * Uppercase hex formatting and big-endian 16-bit reads for iBeacon parsing.
 */
package com.torrezo.lib_bluetooth.util

import java.util.Locale

/**
 * iBeacon 广播解析用的小工具
 */
object MyUtil {

    /**
     * 字节转十六进制（大写）
     */
    @JvmStatic
    fun BytesToHexString(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            sb.append(String.format(Locale.ROOT, "%02X", b.toInt() and 0xFF))
        }
        return sb.toString()
    }

    /**
     * 两字节（高位在前）拼成无符号 16 位数，如 iBeacon 的 major、minor
     */
    @JvmStatic
    fun buildUint16(hi: Byte, lo: Byte): Int {
        // Masking stops sign extension: hi 0x01 and lo 0xF4 give 256 + 244 = 500, whereas an
        // unmasked 0xF4 would count as -12.
        return ((hi.toInt() and 0xFF) shl 8) or (lo.toInt() and 0xFF)
    }
}
