/*
 * Converts the field-less JPushAdaptation to and from a JSON object. fromJson reads and discards
 * every name and value before returning a new instance. toJson writes an empty object every time.
 */
package cn.daltalin.android.rn.lib_push.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

internal class JPushAdaptationJsonAdapter(moshi: Moshi) : JsonAdapter<JPushAdaptation>() {

    /**
     * With no names in the options, selectName returns -1 for every key, so every key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("JPushAdaptation").append(')')
        }

    override fun fromJson(reader: JsonReader): JPushAdaptation {

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JPushAdaptation()
    }

    override fun toJson(writer: JsonWriter, value_: JPushAdaptation?) {
        // A null value throws here, before anything is written.
        Objects.requireNonNull<JPushAdaptation?>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }
}
