package cn.daltalin.android.rn.ld_common.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageUtils {
    /**
     * The bitmap as JPEG at the given quality (0-100), Base64 without line breaks, for an upload.
     */
    fun bitmapToBase64(bitmap: Bitmap, quality: Int = 80): String {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
    }
}

/**
 * The bitmap as PNG bytes, for a WeChat message's thumbData.
 */
fun Bitmap.toByteArray(): ByteArray {
    val output = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, output)
    return output.toByteArray()
}
