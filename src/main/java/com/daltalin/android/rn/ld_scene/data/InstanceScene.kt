/*
 * Wraps a single Instance under the JSON key instance.
 */
package com.daltalin.android.rn.ld_scene.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstanceScene(
    val instance: Instance
) {

}
