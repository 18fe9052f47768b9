/*
 * Offers Triple DES CBC encryption that takes a Base64 key and returns Base64 text, plus an MD5
 * digest written as lowercase hex.
 */
package com.torrezo.lib_base.utils

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec

object SecurityUtils {
    @Throws(Exception::class)
    fun encodeCBC(text: String, sKey: String): String {
        var ret = ""
        // Empty text or key skips encryption and returns an empty string instead of throwing.
        if ("" != text && "" != sKey) {
            // The decoded key must hold at least 24 bytes for DESedeKeySpec, otherwise key
            // creation throws InvalidKeyException.
            val keyBase64 = Base64.decode(sKey.toByteArray(), Base64.DEFAULT)
            val keyiv = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)

            val data = text.toByteArray(Charset.forName("UTF-8"))

            val secretData = des3EncodeCBC(keyBase64, keyiv, data)
            // PKCS5 padding rounds up to a multiple of 8 bytes, so 5 bytes of text give 8 bytes
            // and 12 Base64 characters; Base64.DEFAULT wraps at 76 characters and adds a trailing
            // newline.
            ret = Base64.encodeToString(secretData, Base64.DEFAULT)
        }

        return ret
    }

    @Throws(Exception::class)
    private fun des3EncodeCBC(key: ByteArray, keyiv: ByteArray, data: ByteArray): ByteArray {
        val dks: DESedeKeySpec
        val factory: SecretKeyFactory
        val secretKey: SecretKey
        val spec: IvParameterSpec
        val cipher: Cipher
        val encryptedData: ByteArray
        dks = DESedeKeySpec(key)
        factory = SecretKeyFactory.getInstance("desede")
        secretKey = factory.generateSecret(dks)
        cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
        spec = IvParameterSpec(keyiv)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec)
        encryptedData = cipher.doFinal(data)

        return encryptedData
    }


    fun getMD5(content: String): String? {
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("MD5")
            digest!!.update(content.toByteArray())
            return getHashString(digest)

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return null

    }

    private fun getHashString(digest: MessageDigest): String {
        val builder = StringBuilder()

        for (b in digest.digest()) {
            // Masking each nibble with 0xf removes sign extension, so byte -1 yields "ff"; the 16
            // MD5 bytes become 32 characters.
            builder.append(Integer.toHexString(b.toInt() shr 4 and 0xf))
                .append(Integer.toHexString(b.toInt() and 0xf))
        }
        return builder.toString()
    }
}
