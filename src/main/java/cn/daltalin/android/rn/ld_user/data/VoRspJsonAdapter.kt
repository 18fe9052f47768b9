/*
 * Reads and writes VoRsp<T> JSON objects with Moshi, delegating the vo value to an adapter
 * resolved for the single type argument supplied at construction. fromJson accepts both keys in
 * any order, skips unknown keys, and builds the result only after the object closes. Both keys are
 * required, and neither may be null. toJson always writes vo and then fuzzyNames.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class VoRspJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<VoRsp<T>>() {
    init {
        // Moshi passes the type arguments of the requested VoRsp type; for VoRsp<String>, types
        // holds just String, so any other count is rejected.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting ${1} type for generic type variables [T], but " +
                    "received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("vo",
            "fuzzyNames")

    /**
     * types[0] is the concrete type for T, so vo is decoded with whatever adapter this Moshi
     * instance has for that type.
     */
    private val voAdapter: JsonAdapter<T> =
            moshi.adapter(types[0], emptySet(), "vo")

    private val fuzzyNamesAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "fuzzyNames")

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(").append("VoRsp").append(')') }

    override fun fromJson(reader: JsonReader): VoRsp<T> {
        var vo: T? = null
        var fuzzyNames: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once, while an absent key fails later, in the
                // VoRsp construction below.
                0 -> vo = voAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vo", "vo",
                        reader)
                1 -> fuzzyNames = fuzzyNamesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fuzzyNames", "fuzzyNames", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VoRsp(
                vo = vo ?: throw Util.missingProperty("vo", "vo", reader),
                fuzzyNames = fuzzyNames ?: throw Util.missingProperty("fuzzyNames", "fuzzyNames",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VoRsp<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vo")
        voAdapter.toJson(writer, value.vo)

        writer.name("fuzzyNames")
        fuzzyNamesAdapter.toJson(writer, value.fuzzyNames)

        writer.endObject()
    }
}
