// Stand-in for EasyPhotos (com.huantansheng.easyphotos, not served): an album of the device's pictures; the one picked returns to the caller.
package com.huantansheng.easyphotos

import android.app.Activity
import android.content.Context
import android.provider.MediaStore
import com.huantansheng.easyphotos.builder.AlbumBuilder
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo
import kotlin.concurrent.thread

object EasyPhotos {
    /** The result extra: an ArrayList<Photo> of the pictures picked. */
    const val RESULT_PHOTOS = "keyOfEasyPhotosResult"

    @Volatile
    internal var album: List<Photo>? = null

    /** An album over [activity]; this album has no camera, so [isShowCamera] and [useWidth] change nothing. */
    fun createAlbum(activity: Activity, isShowCamera: Boolean, useWidth: Boolean, imageEngine: ImageEngine) =
        AlbumBuilder(activity, imageEngine)

    /** Reads the album in the background, so that it shows at once when opened. */
    fun preLoad(context: Context) {
        val app = context.applicationContext
        thread { album = loadAlbum(app) }
    }

    /** The pictures of MediaStore, newest first; none when they cannot be read (no permission, no provider). */
    internal fun loadAlbum(context: Context): List<Photo> = try {
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA),
            null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            val photos = mutableListOf<Photo>()
            while (cursor.moveToNext()) {
                val uri = android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
                photos += Photo(uri, cursor.getString(1) ?: "")
            }
            photos
        } ?: emptyList()
    } catch (e: SecurityException) {
        emptyList()
    }
}
