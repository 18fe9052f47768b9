// Stand-in for EasyPhotos' picture entry (com.huantansheng.easyphotos, not served): a picture of the album.
package com.huantansheng.easyphotos.models.album.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Photo(val uri: Uri, val path: String) : Parcelable
