/*
 * Converts Instance.Service.Argument objects to and from JSON objects with the keys piid and type,
 * using Moshi. fromJson walks the object's keys, stores each recognized value in a local and skips
 * unknown keys. It builds the Argument once the object is closed. toJson writes both keys in fixed
 * order. piid may be absent or null, while type must be present and non-null.
 */
package com.daltalin.android.rn.ld_scene.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for Instance.Service.Argument
 *
 * 1. piid: Int?
 * 2. type: String
 */
class Instance_Service_ArgumentJsonAdapter(moshi: Moshi): JsonAdapter<Instance.Service.Argument>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
        "piid",
        "type")

    /**
     * The boxed Integer type lets a JSON null for piid decode to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
    emptySet(), "piid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "type")

    /**
     * A capacity of 47 matches the result exactly: 21 characters of prefix, 25 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("Instance.Service.Argument").append(')') }

    override fun fromJson(reader: JsonReader): Instance.Service.Argument {
        var piid: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> piid = nullableIntAdapter.fromJson(reader)

                // An explicit null for type fails here with the key named, which is a separate
                // error from the missing-key check after the loop.
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Instance.Service.Argument(
                piid = piid,
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
        }

    override fun toJson(writer: JsonWriter, value_: Instance.Service.Argument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("piid")
        nullableIntAdapter.toJson(writer, value_.piid)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
