/*
 * Launches the system crop activity for an image Uri and returns where the cropped JPEG was
 * written. createIntent picks the output location and stores it in the instance. parseResult later
 * returns that location on success, or removes the MediaStore entry on failure. createIntent must
 * therefore run first, and one instance handles one crop at a time.
 */
package cn.daltalin.android.rn.ld_common.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.contentValuesOf
import java.io.File

class CropPhotoContract : ActivityResultContract<Uri, CropPhotoContract.CropOutput?>() {

    /**
     * 裁切的图片信息
     */
    data class CropOutput(
        val uri: Uri,      // 裁切后的图片 Uri 地址
        val fileName: String, // 图片文件名
    ) {
        override fun toString(): String {
            return "{ uri: $uri, fileName: $fileName }"
        }
    }

    /**
     * Set by createIntent and read by parseResult; a second launch before the first result arrives
     * replaces it.
     */
    private var output: CropOutput? = null

    /**
     * Set only on Q and later, where the output is a MediaStore row that may need deleting.
     */
    private var resolver: ContentResolver? = null

    override fun createIntent(context: Context, input: Uri): Intent {
        val mimeType = "image/jpeg"
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"
        // The crop is written as JPEG, so this gives a name like IMG_<millis>.jpg.
        val fileName = "IMG_${System.currentTimeMillis()}.$extension"
        val uri = when {
            // On Q and later the crop goes into a new image row under DCIM; earlier versions write
            // a file in the app's external cache.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val values = contentValuesOf(
                    MediaStore.MediaColumns.DISPLAY_NAME to fileName,
                    MediaStore.MediaColumns.MIME_TYPE to mimeType,
                    MediaStore.MediaColumns.RELATIVE_PATH to Environment.DIRECTORY_DCIM
                )
                resolver = context.applicationContext.contentResolver
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values,
                )
            }
            else -> Uri.fromFile(File(context.externalCacheDir!!.absolutePath, fileName))
        }
        // The !! throws if the MediaStore insert returned null.
        output = CropOutput(uri = uri!!, fileName = fileName)
        // Asks for a 300 by 300 square crop that is written to EXTRA_OUTPUT rather than returned
        // as data in the result intent.
        return Intent("com.android.camera.action.CROP")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(input, "image/*")
            .putExtra("outputX", 300)
            .putExtra("outputY", 300)
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra("scale", true)
            .putExtra("crop", true)
            .putExtra("return-data", false)
            .putExtra("noFaceDetection", true)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            .also { intent ->
                context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    .forEach {
                        // Each activity that can handle the crop gets write access to the output
                        // Uri, since the intent itself grants only read access.
                        context.grantUriPermission(
                            it.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
            }

    }

    override fun parseResult(resultCode: Int, intent: Intent?): CropOutput? {
        Log.d(TAG, "Crop photo, resultCode: $resultCode output: $output")
        return when (resultCode) {
            // The result intent is ignored; success returns the Uri chosen in createIntent.
            Activity.RESULT_OK -> output
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Removes the row inserted in createIntent so that a cancelled crop leaves no
                    // empty image.
                    output?.let { resolver?.delete(it.uri, null, null) }
                }
                null
            }
        }

    }

    companion object {
        private const val TAG = "CropPhotoContract"
    }
}
