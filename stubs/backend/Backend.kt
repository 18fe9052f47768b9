// Stand-in for the app's backend, a server that cannot be had here: a small HTTP server on a local port that
// answers the endpoints the app's api/*.kt files call, in the envelope Rsp and RspParser read
// (success, code, msg, data), from state it keeps. Each part of the app installs its endpoints from a file
// beside this one. Point the app at it with the system property ldapp.host = url.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class Backend private constructor() {
    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: ByteArray,
    ) {
        val text: String get() = String(body, Charsets.UTF_8)

        /** The body as JSON: a Map, a List, a String, a Double or a Boolean. */
        val json: Any? get() = if (body.isEmpty()) null else jsonAdapter.fromJson(text)

        /** Form or query fields, and the fields of a JSON object body. */
        fun field(name: String): Any? = query[name] ?: (json as? Map<*, *>)?.get(name)
    }

    /** Thrown by a handler to answer success=false with this code and message. */
    class Failure(val code: String, message: String) : Exception(message)

    /** A handler's answer sent as it is, outside the envelope. */
    class Raw(val status: Int, val contentType: String, val body: ByteArray)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val routes = mutableMapOf<String, (Request) -> Any?>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** Requests received, newest last. */
    val requests = mutableListOf<Request>()

    private val stores = mutableMapOf<String, Any>()

    /** The state one part of the backend keeps under name, made on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> store(name: String, create: () -> T): T = synchronized(stores) { stores.getOrPut(name, create) as T }

    /** A path ending in "/" answers every path under it. */
    fun route(path: String, handler: (Request) -> Any?) {
        routes[path] = handler
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val request = Request(
            exchange.requestMethod, uri.path, query,
            exchange.requestHeaders.mapValues { it.value.first() }.mapKeys { it.key.lowercase() },
            exchange.requestBody.readBytes()
        )
        synchronized(requests) { requests += request }
        val handler = routes[uri.path]
            ?: routes.entries.filter { it.key.endsWith("/") && uri.path.startsWith(it.key) }.maxByOrNull { it.key.length }?.value
        val raw = try {
            when (val data = handler?.invoke(request) ?: if (handler == null) throw Failure("404", "no such path: ${uri.path}") else null) {
                is Raw -> data
                else -> envelope(true, "0", "success", data)
            }
        } catch (failure: Failure) {
            envelope(false, failure.code, failure.message, null)
        }
        exchange.responseHeaders.add("Content-Type", raw.contentType)
        exchange.sendResponseHeaders(raw.status, raw.body.size.toLong())
        exchange.responseBody.use { it.write(raw.body) }
    }

    private fun envelope(success: Boolean, code: String, msg: String?, data: Any?): Raw {
        val json = jsonAdapter.serializeNulls().toJson(mapOf("success" to success, "code" to code, "msg" to msg, "data" to data))
        return Raw(200, "application/json; charset=utf-8", json.toByteArray())
    }

    companion object {
        private val jsonAdapter = Moshi.Builder().build().adapter(Any::class.java)

        fun toJson(value: Any?): String = jsonAdapter.toJson(value)

        /** Starts a backend on a free local port with every part's endpoints. */
        fun start(): Backend = Backend().apply {
            installCommon()
            installMessages()
            installPush()
            installRequest()
            installUser()
            installMine()
            installHouse()
            installSpace()
            installFeedback()
            installDevice()
            installProduct()
            installScene()
            installCommunity()
            installVisitor()
            installFace()
            installPlugin()
            server.createContext("/") { handle(it) }
            server.start()
        }
    }
}
