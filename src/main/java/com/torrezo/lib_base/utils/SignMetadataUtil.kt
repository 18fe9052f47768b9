package com.torrezo.lib_base.utils

/**
 * Signs the login request's authMetaData header.
 */
object SignMetadataUtil {

    /** Lower-case hex MD5 of the UTF-8 text. */
    fun getMD5(text: String): String = SecurityUtils.getMD5(text)!!

    /**
     * MD5 of the params sorted by key as k1=v1&k2=v2, followed by &clientId=..&ts=..&secret=...
     */
    fun calcSign(params: Map<String, String>, clientId: String, ts: Long, secret: String): String {
        val sorted = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        return getMD5("$sorted&clientId=$clientId&ts=$ts&secret=$secret")
    }
}
