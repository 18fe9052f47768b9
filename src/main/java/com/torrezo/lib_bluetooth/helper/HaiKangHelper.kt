/*
 * Builds encrypted command packets for a door. An AES key is derived by mixing a 16-byte project
 * id with a 4-byte number. Command content is zero-padded and encrypted with AES/CBC under a fixed
 * IV, then framed with a header, a check flag, a length and a checksum. setProjectId must run
 * before generateAesKey for the key to come from the id; otherwise the initial key bytes are used.
 * The caller passes the generated key to createCommandRequest, which calls encrypt.
 */
package com.torrezo.lib_bluetooth.helper

import android.text.TextUtils
import android.util.Log

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class HaiKangHelper {
    private val TAG = "CommandUtil"
    private val ALWAYS_COMMAND_DATA = byteArrayOf(0x24.toByte()) // 固定的包头
    private var ORIGINAL_KEY = byteArrayOf(
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte(),
        0x00.toByte()
    )
    /**
     * Public and mutable; generateAesKey reads its current bytes each time it runs.
     */
    var ORIGINAL_NUMBER = byteArrayOf(
        0x45.toByte(),
        0x18.toByte(),
        0x9F.toByte(),
        0x5C.toByte()
    )

    private val iv = "1234567890abcdef"

    //定制单号，长度须为16字节，作为ORIGINAL_KEY
    fun setProjectId(id: String) {
        // An empty id, or one whose default UTF-8 encoding is not exactly 16 bytes, is ignored and
        // the previous key stays. A 16-character ASCII id qualifies, but each multi-byte character
        // takes more than one byte.
        if (TextUtils.isEmpty(id)) {
            Log.d(TAG, "定制单号为空")
            return
        }
        val projectId = id.toByteArray()
        if (projectId.size != 16) {
            Log.d(TAG, "定制单号长度不对")
        } else {
            this.ORIGINAL_KEY = ByteArray(projectId.size)
            System.arraycopy(projectId, 0, this.ORIGINAL_KEY, 0, projectId.size)
        }
    }

    /**
     * ORIGINAL_KEY每4字节依次与ORIGINAL_NUMBER的4个字节做与、加、或、异或运算，形成新的密钥
     *
     * @return 用于AES加密的密钥
     */
    fun generateAesKey(): ByteArray {
        val aesKey = ByteArray(16)
        // Only the + column can overflow: 0xF0 plus 0x20 is 0x110, and toByte keeps 0x10. The and,
        // or and xor columns always stay within a byte.
        for (i in 0..3) {
            aesKey[i * 4] = (ORIGINAL_KEY[i * 4].toInt() and ORIGINAL_NUMBER[0].toInt()).toByte()
            aesKey[i * 4 + 1] = (ORIGINAL_KEY[i * 4 + 1] + ORIGINAL_NUMBER[1]).toByte()
            aesKey[i * 4 + 2] = (ORIGINAL_KEY[i * 4 + 2].toInt() or ORIGINAL_NUMBER[2].toInt()).toByte()
            aesKey[i * 4 + 3] = (ORIGINAL_KEY[i * 4 + 3].toInt() xor ORIGINAL_NUMBER[3].toInt()).toByte()
        }
        return aesKey
    }

    /**
     * 创建命令
     * 格式：包头 校验标志 加密数据长度 加密数据 校验和
     *
     * @param key 加密密钥
     * @param content 命令内容（权限内容）, 长度不能超过31
     * @param needCheck 是否校验权限
     * @return 命令数据，内容过长时返回null
     */
    fun createCommandRequest(key: ByteArray?, content: String, needCheck: Boolean): ByteArray? {
        // 31 bytes is the most that pads to two AES blocks: 31 becomes 32, which fits the 38-byte
        // buffer together with the header, flag, length and checksum.
        if (!TextUtils.isEmpty(content) && content.toByteArray().size > 31) {
            Log.d("CommandUtil", "createCommandRequest: 权限内容超过长度")
            return null
        }
        var crypedPassword: ByteArray?
        val requestData = ByteArray(38)
        System.arraycopy(
            ALWAYS_COMMAND_DATA,
            0,
            requestData,
            0,
            ALWAYS_COMMAND_DATA.size
        ) // 包头
        if (needCheck) {
            requestData[1] = 0x00.toByte()
        } else {
            requestData[1] = 0x01.toByte()
        }
        if (!TextUtils.isEmpty(content)) {
            val passwordBytes: ByteArray = content.toByteArray()
            // 调用方法加密
            crypedPassword = this.encrypt(passwordBytes, key)
        } else {
            crypedPassword = ByteArray(0)
        }
        // A failed encryption does not stop the request: the packet is still built, with length 0
        // and no ciphertext.
        if (crypedPassword == null || crypedPassword.size > 32) {
            Log.d("CommandUtil", "createCommandRequest: 加密数据不正确")
            crypedPassword = ByteArray(0)
        }
        requestData[2] = crypedPassword.size.toByte()
        if (crypedPassword.size > 0) {
            System.arraycopy(crypedPassword, 0, requestData, 3, crypedPassword.size)
        }
        // The checksum adds signed bytes from the header through the ciphertext, and masking with
        // 0xFF gives the same low byte as an unsigned sum. Example: empty content with no check
        // gives 0x24, 0x01, 0x00 and checksum 0x25, four bytes in all.
        var sum = 0
        for (i in 0..crypedPassword.size + 3 - 1) {
            sum += requestData[i].toInt()
        }
        requestData[crypedPassword.size + 3] = (sum and 0xFF).toByte()
        // Only the used part of the buffer is returned: the ciphertext length plus 4.
        val finalData = ByteArray(crypedPassword.size + 4)
        System.arraycopy(requestData, 0, finalData, 0, crypedPassword.size + 4)
        return finalData
    }

    /**
     * 加密
     *
     * @param byteContent 内容
     * @param password 密钥
     * @return 密文，失败时返回null
     */
    fun encrypt(byteContent: ByteArray, password: ByteArray?): ByteArray? {
        try {
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            val blockSize = cipher.blockSize
            // NoPadding needs whole blocks, so zeros are appended: 5 bytes get 11 zeros to make
            // 16, while 16 bytes get none.
            val plaintextLength = byteContent.size

            // 计算补零填充的大小
            val paddingSize = if (plaintextLength % blockSize == 0)
                0
            else
                blockSize - plaintextLength % blockSize
            val paddedContent = ByteArray(plaintextLength + paddingSize)
            System.arraycopy(byteContent, 0, paddedContent, 0, byteContent.size)

            // 自定义key
            val key = SecretKeySpec(password, "AES")
            // 自定义iv
            val ivParam = IvParameterSpec(iv.toByteArray())
            // A null password makes the SecretKeySpec above throw, and a key length AES does not
            // accept makes init throw; in either case the catch leads to a null return.
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParam)
            return cipher.doFinal(paddedContent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
