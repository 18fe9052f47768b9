package com.torrezo.lib_bluetooth.util

/**
 * 迪耐克（DNK）编码用的十六进制转换
 */
object DnkUtil {

    /**
     * 十六进制转字节，大小写均可
     */
    @JvmStatic
    fun hexStringToBytes(hexString: String): ByteArray = FsEncodeUtil.hexStringToBytes(hexString)
}
