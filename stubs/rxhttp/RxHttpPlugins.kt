// Stand-in for RxHttp (not served): RxHttpPlugins, the global settings every RxHttp request reads (client, converter, debug log, assembly hook).
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.converter.MoshiConverter
import rxhttp.wrapper.param.Param

/**
 * Read at request time, so a setting changed later applies to the requests sent after it.
 * Without init the requests use a plain OkHttpClient; without setConverter a plain Moshi.
 */
object RxHttpPlugins {

    @Volatile
    private var client: OkHttpClient? = null

    private val defaultClient: OkHttpClient by lazy { OkHttpClient() }

    @Volatile
    private var customConverter: IConverter? = null

    private val defaultConverter: IConverter by lazy { MoshiConverter.create() }

    @Volatile
    private var onParamAssembly: ((Param) -> Param)? = null

    @Volatile
    private var debug = false

    @Volatile
    private var segmentPrint = false

    fun init(okHttpClient: OkHttpClient): RxHttpPlugins = apply { client = okHttpClient }

    fun setConverter(converter: IConverter): RxHttpPlugins = apply { customConverter = converter }

    /** debug logs each request and response (tag RxHttp); segmentPrint splits long lines. */
    @JvmOverloads
    fun setDebug(debug: Boolean, segmentPrint: Boolean = false): RxHttpPlugins = apply {
        this.debug = debug
        this.segmentPrint = segmentPrint
    }

    /**
     * The hook runs on every request (unless the request turned it off with
     * setAssemblyEnabled(false)) just before it is sent, on a copy of its Param, and returns the
     * Param to send.
     */
    fun setOnParamAssembly(onParamAssembly: ((Param) -> Param)?): RxHttpPlugins = apply {
        this.onParamAssembly = onParamAssembly
    }

    internal val okClient: OkHttpClient get() = client ?: defaultClient

    internal val converter: IConverter get() = customConverter ?: defaultConverter

    internal val assembly: ((Param) -> Param)? get() = onParamAssembly

    internal val isDebug: Boolean get() = debug

    internal fun log(message: String) {
        if (!debug) return
        val parts = if (segmentPrint) message.chunked(3000) else listOf(message)
        for (part in parts) {
            try {
                android.util.Log.d("RxHttp", part)
            } catch (t: Throwable) { // no Android logging outside Robolectric or a device
                println("RxHttp: $part")
            }
        }
    }
}
