// Stand-in for RxHttp (not served): MoshiConverter, JSON request and response bodies through a Moshi instance.
package rxhttp.wrapper.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import rxhttp.wrapper.callback.IConverter

class MoshiConverter private constructor(private val moshi: Moshi) : IConverter {

    override fun <T> convert(body: ResponseBody, type: Type): T? {
        val adapter: JsonAdapter<T> = moshi.adapter(type)
        return adapter.fromJson(body.source())
    }

    /**
     * Object's adapter picks the adapter of the value's runtime class (a Map, a Collection, an
     * array, a class with a generated adapter, ...), so any value serializable by Moshi works.
     * Null map entries are left out (Moshi's default).
     */
    override fun <T> convert(value: T): RequestBody {
        val json = moshi.adapter(Any::class.java).toJson(value)
        return json.toRequestBody(JSON)
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        @JvmOverloads
        fun create(moshi: Moshi = Moshi.Builder().build()): MoshiConverter = MoshiConverter(moshi)
    }
}
