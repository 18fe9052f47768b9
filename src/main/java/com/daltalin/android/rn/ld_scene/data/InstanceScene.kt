package com.daltalin.android.rn.ld_scene.data

/**
 * Wraps exactly one Instance, which is required and never null.
 */
data class InstanceScene(
    val instance: Instance
) {

}
