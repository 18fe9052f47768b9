// Stand-in for RxHttp (not served): Converter, parses a response body with the converter set in RxHttpPlugins.
package rxhttp.wrapper.utils

import com.squareup.moshi.Types
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.ParseException

object Converter {

    /**
     * Parses the body of response as rawType, parameterized by types when any are given
     * (convertTo(response, Rsp::class.java, X) reads an Rsp<X>). An empty body or a JSON null
     * throws ParseException.
     */
    @JvmStatic
    fun <R> convertTo(response: Response, rawType: Type, vararg types: Type): R {
        val type = if (types.isEmpty()) rawType else parameterized(rawType, types)
        return convert(response, type)
    }

    @JvmStatic
    fun <R> convert(response: Response, type: Type): R {
        val body = response.body
            ?: throw ParseException(response.code.toString(), "Response body is null")
        if (body.source().exhausted()) {
            throw ParseException(response.code.toString(), "Response body is empty")
        }
        return RxHttpPlugins.converter.convert<R>(body, type)
            ?: throw ParseException(response.code.toString(), "Response body is null")
    }

    private fun parameterized(rawType: Type, types: Array<out Type>): Type {
        val owner = (rawType as? Class<*>)?.enclosingClass
        return if (owner != null) {
            Types.newParameterizedTypeWithOwner(owner, rawType, *types)
        } else {
            Types.newParameterizedType(rawType, *types)
        }
    }
}
