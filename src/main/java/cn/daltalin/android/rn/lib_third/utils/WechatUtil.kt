package cn.daltalin.android.rn.lib_third.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object WechatUtil {
    /**
     * The bitmap as PNG bytes, for a WeChat message's thumbData; needRecycle frees the bitmap
     * afterwards.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        return output.toByteArray()
    }
}
