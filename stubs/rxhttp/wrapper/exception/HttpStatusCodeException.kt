// Stand-in for RxHttp (not served): HttpStatusCodeException, thrown when the server answers a non-2xx status.
package rxhttp.wrapper.exception

import java.io.IOException

/** The request reached the server, which answered statusCode (not 2xx). */
class HttpStatusCodeException(val statusCode: Int) : IOException("HTTP $statusCode")
