// Stand-in for RxHttp (not served): IConverter, the body (de)serializer that RxHttpPlugins.setConverter installs.
package rxhttp.wrapper.callback

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface IConverter {
    /** Reads body as type; null for a JSON null. The caller closes the body. */
    fun <T> convert(body: ResponseBody, type: Type): T?

    /** Writes value (an object, a Map, a List, ...) as a request body. */
    fun <T> convert(value: T): RequestBody
}
