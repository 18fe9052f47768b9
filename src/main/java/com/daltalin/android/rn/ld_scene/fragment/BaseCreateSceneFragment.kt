/*
 * Base for router fragments of the scene-creation flow, so every subclass shares one CreateSceneVM
 * across the graph_scene navigation graph.
 */
package com.daltalin.android.rn.ld_scene.fragment

import androidx.navigation.fragment.navGraphViewModels
import androidx.viewbinding.ViewBinding

import com.torrezo.lib_base.base.RouterFragment
import com.daltalin.android.rn.ld_scene.R
import com.daltalin.android.rn.ld_scene.model.CreateSceneVM

abstract class BaseCreateSceneFragment<T : ViewBinding> : RouterFragment<T>() {
    private val TAG = "BaseCreateSceneFragment"

    /**
     * Created lazily on first access and kept as long as that graph's back-stack entry.
     */
    override val vm: CreateSceneVM by navGraphViewModels(R.id.graph_scene)

}
