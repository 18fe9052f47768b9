/*
 * Converts LabelVO to and from a JSON object with two required keys, labelId and name. While
 * scanning, fromJson fills nullable locals and skips unknown keys. It checks that both keys were
 * seen only after the object ends. A missing key therefore fails with missingProperty, while an
 * explicit null fails earlier with unexpectedNull.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 使 Moshi 支持 LabelVO
 */
class LabelVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LabelVO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("labelId",
            "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "labelId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("LabelVO").append(')')
    }

    override fun fromJson(reader: JsonReader): LabelVO {
        var labelId: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for labelId and 1 for name, following the options order, and -1
            // for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    labelId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelId",
                            "labelId", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither property has a default, so missing either one throws; for example, {"name":"a"}
        // fails on labelId.
        return LabelVO(
            labelId = labelId ?: throw Util.missingProperty("labelId", "labelId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LabelVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("labelId")
        longAdapter.toJson(writer, value_.labelId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
