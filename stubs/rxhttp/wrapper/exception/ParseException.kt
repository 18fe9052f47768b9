// Stand-in for RxHttp (not served): ParseException, thrown when a response body cannot give the expected value.
package rxhttp.wrapper.exception

import java.io.IOException

/**
 * The response arrived but its body gave no value (empty body or JSON null). errorCode is the
 * HTTP status code as text.
 */
open class ParseException(val errorCode: String, message: String?) : IOException(message)
