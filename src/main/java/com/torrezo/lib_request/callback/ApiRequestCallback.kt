/*
 * Generic one-method callback that hands the caller a result of type T.
 */
package com.torrezo.lib_request.callback

interface ApiRequestCallback <T> {

    fun onResult(info: T)
}
