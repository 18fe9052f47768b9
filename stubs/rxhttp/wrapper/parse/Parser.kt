// Stand-in for RxHttp (not served): Parser, turns an OkHttp response into the value a request awaits.
package rxhttp.wrapper.parse

import okhttp3.Response

interface Parser<T> {
    /** Called off the main thread with a 2xx response; the response is closed afterwards. */
    fun onParse(response: Response): T
}
