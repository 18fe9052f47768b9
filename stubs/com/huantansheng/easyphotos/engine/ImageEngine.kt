// Stand-in for EasyPhotos' image engine interface (com.huantansheng.easyphotos, not served): how the album draws its pictures.
package com.huantansheng.easyphotos.engine

import android.content.Context
import android.net.Uri
import android.widget.ImageView

interface ImageEngine {
    /** Shows the picture at [uri] in [imageView]. */
    fun loadPhoto(context: Context, uri: Uri, imageView: ImageView)
}
