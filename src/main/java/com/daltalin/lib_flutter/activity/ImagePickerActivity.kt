/*
 * Opens the EasyPhotos album as soon as it is created, without its puzzle menu. When the album
 * returns, the first chosen photo's path goes to Dart code through ScanChannel's Handler as a
 * Message, and the activity closes.
 */
package com.daltalin.lib_flutter.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.daltalin.lib_flutter.channels.ScanChannel
import com.daltalin.lib_flutter.utils.GlideEngine

class ImagePickerActivity :AppCompatActivity(){

    companion object {
        /**
         * 选择图片的请求码
         */
        const val REQUEST_PICK_IMAGE = 1000

        /**
         * Used as Message.what so the handler can tell an image path apart; it is not a request
         * code.
         */
        const val IMAGE_PATH = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The album result comes back to onActivityResult under REQUEST_PICK_IMAGE.
        EasyPhotos.createAlbum(
            this,
            false,
            true,
            GlideEngine.getInstance()
        ).setPuzzleMenu(false).start(REQUEST_PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            val selectedPhotos = data?.extras?.getParcelableArrayList<Photo>(
                "keyOfEasyPhotosResult"
            )
            // Only the first photo is used; if the result list is missing, null is sent as the
            // path.
            val path = selectedPhotos?.get(0)?.path
            sendMessage(path)
            finish()
        }
        // Null data, for example after backing out of the album, sends an empty string.
        if (data == null) {
            sendMessage("")
            finish()
        }

    }

    private fun sendMessage(imagePath: String?) {
        // If no handler is registered, the message is dropped.
        ScanChannel.handler?.let { handler ->
            val message = Message.obtain()
            message.what = IMAGE_PATH
            message.obj = imagePath
            handler.sendMessage(message)
        }
    }
}
