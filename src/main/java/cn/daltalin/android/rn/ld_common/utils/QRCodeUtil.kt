/*
 * Renders text as a QR code bitmap of exactly the requested size, with black modules on a white
 * background.
 */
package cn.daltalin.android.rn.ld_common.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * 二维码生成
 */
object QRCodeUtil {

    /**
     * content 编成 width x height 的二维码图（黑码白底），编码失败返回 null
     */
    fun createQRImage(content: String, width: Int, height: Int): Bitmap? {
        // A margin of one module keeps the quiet zone narrow, and UTF-8 lets non-ASCII text be
        // encoded.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1)
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        } catch (e: WriterException) {
            return null
        }
        // Pixels are stored row by row: index i is column i % width, row i / width. With width
        // 200, i = 450 is column 50, row 2.
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
