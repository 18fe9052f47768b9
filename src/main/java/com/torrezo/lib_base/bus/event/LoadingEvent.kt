/*
 * Holds a show flag, a LoadingType defaulting to LOADING, and optional text.
 */
package com.torrezo.lib_base.bus.event

data class LoadingEvent(
    val show: Boolean,
    val type: LoadingType = LoadingType.LOADING,
    val text: String? = null,
)
