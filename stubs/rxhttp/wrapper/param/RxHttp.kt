// Stand-in for RxHttp (not served): the normally generated RxHttp request builder, with this app's domains (NetCst.HOST_URL default, NetCst.NR_URL "NR").
package rxhttp.wrapper.param

import cn.daltalin.android.rn.ld_common.network.NetCst
import okhttp3.Call
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.CallFactory

/**
 * RxHttp.get/postJson/postBody/deleteJson(url) start a request. A url that starts with
 * http:// or https:// is used as it is; any other is a path on the default domain NetCst.HOST_URL, or on NetCst.NR_URL after
 * setDomainToNRIfAbsent(). The domain is read when the request is sent. Nothing is sent until
 * toParser/toClass/toDownload(...).await().
 */
class RxHttp private constructor(private val param: Param) : CallFactory {

    fun add(key: String, value: Any?): RxHttp = apply { param.add(key, value) }

    fun addAll(map: Map<String, *>): RxHttp = apply { param.addAll(map) }

    fun addQuery(key: String, value: Any?): RxHttp = apply { param.addQuery(key, value) }

    fun addHeader(key: String, value: String?): RxHttp = apply { param.addHeader(key, value) }

    fun setBody(body: Any?): RxHttp = apply { param.setBody(body) }

    fun setDomainToNRIfAbsent(): RxHttp = apply { param.nrDomainIfAbsent = true }

    /** false: RxHttpPlugins' assembly hook (common headers) is skipped for this request. */
    fun setAssemblyEnabled(enabled: Boolean): RxHttp = apply { param.assemblyEnabled = enabled }

    override fun newCall(): Call {
        var p = param.copy()
        if (p.assemblyEnabled) {
            RxHttpPlugins.assembly?.let { hook -> p = hook(p) }
        }
        val request = p.buildRequest(absoluteUrl(p), RxHttpPlugins.converter)
        RxHttpPlugins.log("--> ${request.method} ${request.url}\n${request.headers}")
        return RxHttpPlugins.okClient.newCall(request)
    }

    private fun absoluteUrl(p: Param): String {
        val url = requireNotNull(p.url) { "The request url is null" }
        if (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) {
            // The host setting (ldapp.host) points third-party hosts at this machine as well.
            val local = System.getProperty("ldapp.host") ?: return url
            val rest = url.substringAfter("://")
            return local.trimEnd('/') + rest.substring(rest.indexOf('/').let { if (it < 0) rest.length else it })
        }
        val domain = if (p.nrDomainIfAbsent) NetCst.NR_URL else NetCst.HOST_URL
        return domain.trimEnd('/') + "/" + url.trimStart('/')
    }

    companion object {
        @JvmStatic
        fun get(url: String?): RxHttp = RxHttp(Param("GET", url, Param.Kind.NO_BODY))

        @JvmStatic
        fun postJson(url: String?): RxHttp = RxHttp(Param("POST", url, Param.Kind.JSON))

        @JvmStatic
        fun postBody(url: String?): RxHttp = RxHttp(Param("POST", url, Param.Kind.BODY))

        @JvmStatic
        fun deleteJson(url: String?): RxHttp = RxHttp(Param("DELETE", url, Param.Kind.JSON))
    }
}
