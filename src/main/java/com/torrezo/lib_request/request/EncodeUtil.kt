/*
 * Encrypts text to a base64 string and back with triple DES in CBC mode, and hashes text to
 * lower-case MD5 hex. EncodeCBC and DecodeCBC only convert between text and bytes and hand the
 * cipher work to des3CBC. des3CBC builds the key from the base64 key string and creates a new
 * Cipher on every call, so the object keeps no cipher state between calls.
 */
package com.torrezo.lib_request.request

import android.util.Base64
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * 3DES-CBC with a base64 key, the fixed iv 1..8 and PKCS5 padding, as SecurityUtils in lib_base;
 * DecodeCBC is the inverse of EncodeCBC.
 */
object EncodeUtil {

    private val KEY_IV = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)

    @Throws(Exception::class)
    fun EncodeCBC(text: String, key: String): String {
        // Empty text or an empty key returns an empty string without reaching the cipher.
        if (text.isEmpty() || key.isEmpty()) return ""
        val data = des3CBC(Cipher.ENCRYPT_MODE, key, text.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    @Throws(Exception::class)
    fun DecodeCBC(text: String, key: String): String {
        if (text.isEmpty() || key.isEmpty()) return ""
        val data = des3CBC(Cipher.DECRYPT_MODE, key, Base64.decode(text, Base64.DEFAULT))
        return String(data, Charsets.UTF_8)
    }

    private fun des3CBC(mode: Int, key: String, data: ByteArray): ByteArray {
        // DESedeKeySpec needs at least 24 decoded key bytes and throws InvalidKeyException if
        // there are fewer.
        val secretKey = SecretKeyFactory.getInstance("desede")
            .generateSecret(DESedeKeySpec(Base64.decode(key.toByteArray(), Base64.DEFAULT)))
        val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
        cipher.init(mode, secretKey, IvParameterSpec(KEY_IV))
        return cipher.doFinal(data)
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    fun getMD5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val builder = StringBuilder()
        for (b in digest) {
            // Each byte gives two hex digits, high nibble first, so the 16 digest bytes become 32
            // characters; for byte -1 both nibbles are 15, giving "ff".
            builder.append(Integer.toHexString(b.toInt() shr 4 and 0xf))
                .append(Integer.toHexString(b.toInt() and 0xf))
        }
        return builder.toString()
    }

    fun UpperCase(text: String): String = text.uppercase(Locale.ROOT)
}
