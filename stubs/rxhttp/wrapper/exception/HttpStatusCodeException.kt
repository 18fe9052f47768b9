// Stand-in for RxHttp (not served): HttpStatusCodeException, thrown when the server answers a non-2xx status.
package rxhttp.wrapper.exception

import java.io.IOException

/**
 * The request reached the server, which answered statusCode (not 2xx). result holds the start
 * of the response body (at most 64 KiB), requestUrl the url that was called.
 */
class HttpStatusCodeException(
    val statusCode: Int,
    val requestMethod: String,
    val requestUrl: String,
    val result: String?,
    statusMessage: String?,
) : IOException("$statusCode ${statusMessage.orEmpty()}".trim() + ", $requestMethod $requestUrl")
