package cn.daltalin.android.rn.ld_common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens the camera, which writes the photo to a new file in the external cache dir shared through
 * the app's FileProvider; yields that file's content Uri, or null if no photo was taken.
 */
class TakePhotoContract : ActivityResultContract<Unit?, Uri?>() {

    /** Held between createIntent and parseResult, because the camera returns no data. */
    private var uri: Uri? = null

    override fun createIntent(context: Context, input: Unit?): Intent {
        val dir = context.externalCacheDir ?: context.cacheDir
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(context, AUTHORITY, file)
        this.uri = uri
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) uri else null

    companion object {
        private const val AUTHORITY = "cn.daltalin.android.rn.ldapp.provider"
    }
}
