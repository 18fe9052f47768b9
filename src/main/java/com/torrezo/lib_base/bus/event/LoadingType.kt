/*
 * The three kinds a LoadingEvent can carry, with LOADING as its default.
 */
package com.torrezo.lib_base.bus.event

enum class LoadingType {
    LOADING,
    SUCCESS,
    FAIL
}
