// Stand-in for EasyPhotos' album page (com.huantansheng.easyphotos, not served): a grid of the device's pictures; a tap returns that one.
package com.huantansheng.easyphotos.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo

class EasyPhotosActivity : AppCompatActivity() {
    companion object {
        internal var imageEngine: ImageEngine? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preloaded album serves the first opening; later ones read it afresh.
        val photos = EasyPhotos.album?.also { EasyPhotos.album = null } ?: EasyPhotos.loadAlbum(this)
        val size = resources.displayMetrics.widthPixels / 3
        setContentView(RecyclerView(this).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = photos.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(size, size)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val photo = photos[position]
                    imageEngine?.loadPhoto(holder.itemView.context, photo.uri, holder.itemView as ImageView)
                    // A tap returns that one picture at once, and no storage permission is asked
                    // for. EasyPhotos' album instead lets the user select pictures and returns
                    // them with a done button.
                    holder.itemView.setOnClickListener { pick(photo) }
                }
            }
        })
    }

    private fun pick(photo: Photo) {
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, arrayListOf(photo)))
        finish()
    }
}
