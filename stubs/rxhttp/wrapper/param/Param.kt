// Stand-in for RxHttp (not served): Param, one request's method, url, headers, query and body, made into an OkHttp Request.
package rxhttp.wrapper.param

import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.callback.IConverter

/**
 * What add() does depends on the kind of request: a GET puts the pair in the query string; a
 * JSON request (postJson, deleteJson) puts it in the JSON object of the body; a body request
 * (postBody) sends setBody's value (a RequestBody as it is, anything else through the
 * converter), or the added pairs as JSON when no body was set. Null values are left out.
 */
class Param internal constructor(
    internal val method: String,
    internal val url: String?,
    internal val kind: Kind,
) {
    internal enum class Kind { NO_BODY, JSON, BODY }

    private val headers = Headers.Builder()
    private val queries = ArrayList<Pair<String, String>>()
    private val fields = LinkedHashMap<String, Any?>()
    private var body: Any? = null

    internal var assemblyEnabled = true
    internal var nrDomainIfAbsent = false

    /** Adds a header line (an existing one with the same name stays); a null value adds nothing. */
    fun addHeader(key: String, value: String?): Param = apply {
        if (value != null) headers.add(key, value)
    }

    fun add(key: String, value: Any?): Param = apply {
        if (kind == Kind.NO_BODY) addQuery(key, value) else fields[key] = value
    }

    fun addAll(map: Map<String, *>): Param = apply {
        map.forEach { (k, v) -> add(k, v) }
    }

    fun addQuery(key: String, value: Any?): Param = apply {
        if (value != null) queries += key to value.toString()
    }

    fun setBody(value: Any?): Param = apply { body = value }

    internal fun copy(): Param = Param(method, url, kind).also {
        it.headers.addAll(headers.build())
        it.queries += queries
        it.fields.putAll(fields)
        it.body = body
        it.assemblyEnabled = assemblyEnabled
        it.nrDomainIfAbsent = nrDomainIfAbsent
    }

    internal fun buildRequest(absoluteUrl: String, converter: IConverter): Request {
        val httpUrl = absoluteUrl.toHttpUrl().newBuilder().apply {
            queries.forEach { (k, v) -> addQueryParameter(k, v) }
        }.build()
        val requestBody: RequestBody? = when (kind) {
            Kind.NO_BODY -> null
            Kind.JSON -> converter.convert(fields)
            Kind.BODY -> when (val b = body) {
                is RequestBody -> b
                null -> if (fields.isEmpty()) ByteArray(0).toRequestBody() else converter.convert(fields)
                else -> converter.convert(b)
            }
        }
        return Request.Builder()
            .url(httpUrl)
            .headers(headers.build())
            .method(method, requestBody)
            .build()
    }
}
