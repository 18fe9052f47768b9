/*
 * Singleton image loader handed to EasyPhotos. loadPhoto has Glide, tied to the given context,
 * load the uri into the view with a cross-fade.
 */
package com.daltalin.lib_flutter.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * EasyPhotos' image engine on Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
    }

    companion object {
        /**
         * lazy synchronizes its first call, so all threads share one instance.
         */
        private val engine by lazy { GlideEngine() }

        fun getInstance(): GlideEngine = engine
    }
}
