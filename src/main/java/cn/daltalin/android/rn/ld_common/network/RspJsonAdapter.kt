/*
 * Moshi adapter for Rsp<T> whose payload adapter is built from the single type argument passed in.
 * fromJson reads fields by their index in options, skips unknown names, and records in a bitmask
 * which defaulted fields appeared. When all of them appeared, it builds Rsp through the primary
 * constructor. Otherwise it uses Kotlin's synthetic default-arguments constructor, so the missing
 * fields take their declared defaults. toJson writes all five fields in a fixed order.
 */
package cn.daltalin.android.rn.ld_common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class RspJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Rsp<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The order here fixes the indexes 0 to 4 that fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "code", "msg", "message", "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msg")

    private val nullableTNullableAnyAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<Rsp<T>>? = null

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Rsp").append(')')
    }

    override fun fromJson(reader: JsonReader): Rsp<T> {
        var success: Boolean? = false

        var code: String? = null
        var msg: String? = null
        var message: String? = null
        var data: T? = null

        // The mask starts with all bits set. Reading success, msg, message or data clears bit 0,
        // 2, 3 or 4, while bit 1 for code is never cleared. With all four read, -1 minus 1, 4, 8
        // and 16 gives -30.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for success or code is rejected rather than defaulted.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success", "success", reader)


                    mask = mask and (1.inv())
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code", "code", reader)

                }
                2 -> {
                    msg = nullableStringAdapter.fromJson(reader)


                    mask = mask and (4.inv())
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)


                    mask = mask and (8.inv())
                }
                4 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)


                    mask = mask and (16.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -30：所有带默认值的字段都已读取，可直接调用主构造方法
        if (mask == -30) {
            // success!! holds here because -30 means bit 0 was cleared, and that only happens
            // after a non-null read.
            return Rsp(
                success = success!!,
                code = code ?: throw Util.missingProperty("code", "code", reader),
                msg = msg,
                message = message,
                data = data
            )
        } else {
            // The constructor is looked up once and then cached. A set mask bit tells it to use
            // that parameter's default, so {"code":"0"} with no success key yields success = true,
            // not the false assigned above.
            @Suppress("UNCHECKED_CAST") val constructor = this.constructorRef ?: (Rsp::class.java.getDeclaredConstructor(Boolean::class.java, String::class.java, String::class.java, String::class.java, Any::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Rsp<T>>).also { this.constructorRef = it }
            // A missing code throws on either path, since code has no default.
            return constructor.newInstance(success,
                code ?: throw Util.missingProperty("code", "code", reader),
                msg,
                message,
                data,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Rsp<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
