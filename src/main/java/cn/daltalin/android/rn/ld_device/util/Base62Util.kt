package cn.daltalin.android.rn.ld_device.util

import java.math.BigInteger

/**
 * Base62 (alphabet 0-9A-Za-z) decoding of device ids, and reading of big- or little-endian ints.
 */
class Base62Util private constructor(private val alphabet: String) {

    /**
     * Decodes base62 text into bytes. Each leading "0" digit gives one leading zero byte.
     */
    fun decode(encoded: ByteArray): ByteArray {
        var value = BigInteger.ZERO
        val base = BigInteger.valueOf(62)
        encoded.forEach {
            val digit = alphabet.indexOf(it.toInt().toChar())
            require(digit >= 0) { "Not a base62 character: ${it.toInt().toChar()}" }
            value = value.multiply(base).add(BigInteger.valueOf(digit.toLong()))
        }
        val leadingZeros = encoded.takeWhile { it.toInt().toChar() == alphabet[0] }.size
        val magnitude = if (value.signum() == 0) ByteArray(0) else value.toByteArray().let {
            if (it.size > 1 && it[0].toInt() == 0) it.copyOfRange(1, it.size) else it
        }
        return ByteArray(leadingZeros) + magnitude
    }

    companion object {
        private const val GMP = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

        fun createInstance(): Base62Util = Base62Util(GMP)

        /**
         * Reads up to 4 bytes from offset as an unsigned number, most significant byte first when
         * bigEndian is true.
         */
        fun byteArrayToInt(bytes: ByteArray, offset: Int, bigEndian: Boolean): Int {
            val count = minOf(4, bytes.size - offset)
            var result = 0
            for (i in 0 until count) {
                val b = bytes[offset + i].toInt() and 0xFF
                result = if (bigEndian) (result shl 8) or b else result or (b shl (8 * i))
            }
            return result
        }
    }
}
