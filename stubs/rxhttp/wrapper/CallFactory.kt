// Stand-in for RxHttp (not served): CallFactory, what toParser/toClass/toDownload turn into an OkHttp call.
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    /** A new call each time, built at that moment (domain, assembly hook, body). */
    fun newCall(): Call
}
