/*
 * Maps Instance.Description to a JSON object whose keys are the locale tags en-US and zh-CN, which
 * are held in the enUS and zhCN properties. Reading accepts the keys in any order, skips unknown
 * ones, and requires both tags to be present with non-null string values.
 */
package com.daltalin.android.rn.ld_scene.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Instance_DescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Instance.Description>() {

    /**
     * Index 0 is en-US and index 1 is zh-CN, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("en-US",
        "zh-CN")

    /**
     * A single string adapter serves both locale fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "enUS")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("Instance.Description").append(')')
        }

    override fun fromJson(reader: JsonReader): Instance.Description {
        var enUS: kotlin.String? = null
        var zhCN: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enUS = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("enUS", "en-US", reader)
                1 -> zhCN = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("zhCN", "zh-CN", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Errors name both the property and the JSON key, such as enUS and en-US, because the two
        // spellings differ.
        return Instance.Description(
            enUS = enUS ?: throw Util.missingProperty("enUS", "en-US", reader),
            zhCN = zhCN ?: throw Util.missingProperty("zhCN", "zh-CN", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Instance.Description?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes en-US first, then zh-CN.
        writer.beginObject()
        writer.name("en-US")
        stringAdapter.toJson(writer, value_.enUS)
        writer.name("zh-CN")
        stringAdapter.toJson(writer, value_.zhCN)
        writer.endObject()
    }
}
