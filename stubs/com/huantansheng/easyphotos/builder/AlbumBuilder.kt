// Stand-in for EasyPhotos' album builder (com.huantansheng.easyphotos, not served): opens the album for a result.
package com.huantansheng.easyphotos.builder

import android.app.Activity
import android.content.Intent
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.ui.EasyPhotosActivity

class AlbumBuilder(private val activity: Activity, private val imageEngine: ImageEngine) {

    /** This album has no puzzle menu to show or hide. */
    fun setPuzzleMenu(shouldShow: Boolean) = this

    /** Opens the album; the picked pictures come back to the activity's onActivityResult under [requestCode]. */
    fun start(requestCode: Int) {
        EasyPhotosActivity.imageEngine = imageEngine
        activity.startActivityForResult(Intent(activity, EasyPhotosActivity::class.java), requestCode)
    }
}
