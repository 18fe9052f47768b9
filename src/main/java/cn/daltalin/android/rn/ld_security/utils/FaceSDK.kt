/*
 * Reports whether android.media.FaceDetector finds at least one face in the bitmap.
 */
package cn.daltalin.android.rn.ld_security.utils

import android.graphics.Bitmap
import android.media.FaceDetector

/**
 * 人脸检测：用系统的 [FaceDetector] 判断照片里是否有人脸。
 */
object FaceSDK {

    fun checkIsHumanFace(bitmap: Bitmap): Boolean {
        // FaceDetector reads only RGB_565 bitmaps of even width.
        val width = bitmap.width - bitmap.width % 2
        // A bitmap 641 pixels wide is read as 640; one 1 pixel wide trims to 0 and returns false.
        if (width == 0 || bitmap.height == 0) return false
        val even = if (width == bitmap.width) bitmap else Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height)
        val rgb565 = even.copy(Bitmap.Config.RGB_565, false)
        val faces = arrayOfNulls<FaceDetector.Face>(1)
        // Asks for at most one face, since a count above zero is all that is checked.
        return FaceDetector(width, bitmap.height, faces.size).findFaces(rgb565, faces) > 0
    }
}
