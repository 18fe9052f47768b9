/*
 * Reads and writes a RecordsModel<T> as JSON, with the caller supplying the concrete type for T.
 * The records list is decoded by an adapter that Moshi builds for a List of that type, and the
 * three counts share one Int adapter. Every field is required: fromJson collects the fields into
 * nullable locals and throws if any is still null after the object ends.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class RecordsModelJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<RecordsModel<T>>() {
    /**
     * Exactly one type argument is accepted, the one for T; any other count fails at construction.
     */
    init {
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("total", "size", "current",
        "records")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    /**
     * Element decoding is delegated to whatever adapter Moshi resolves for types[0].
     */
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "records")

    override fun fromJson(reader: JsonReader): RecordsModel<T> {
        reader.beginObject()
        // Null here means "not yet seen"; a JSON null value throws at once instead of being
        // stored.
        var total: Int? = null
        var size: Int? = null
        var current: Int? = null
        var records: List<T>? = null
        while (reader.hasNext()) {
            // Unknown names are skipped, and a repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                    "total", reader)
                1 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
                    reader)
                2 -> current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current",
                    "current", reader)
                3 -> records = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("records",
                    "records", reader)
            }
        }
        reader.endObject()
        // Any field still null was absent from the object, so missingProperty throws and names
        // that field.
        return RecordsModel<T>(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            current = current ?: throw Util.missingProperty("current", "current", reader),
            records = records ?: throw Util.missingProperty("records", "records", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecordsModel<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("current")
        intAdapter.toJson(writer, value_.current)
        writer.name("records")
        listOfTNullableAnyAdapter.toJson(writer, value_.records)
        writer.endObject()
    }

    /**
     * The capacity 34 equals the length of GeneratedJsonAdapter(RecordsModel).
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(")
            append("RecordsModel")
            append(')')
        }
}
