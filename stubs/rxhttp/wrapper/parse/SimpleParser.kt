// Stand-in for RxHttp (not served): SimpleParser, parses the whole response body as T with the installed converter.
package rxhttp.wrapper.parse

import okhttp3.Response
import rxhttp.wrapper.utils.Converter

open class SimpleParser<T> : TypeParser<T> {
    protected constructor() : super()

    override fun onParse(response: Response): T = Converter.convertTo(response, types[0])
}
