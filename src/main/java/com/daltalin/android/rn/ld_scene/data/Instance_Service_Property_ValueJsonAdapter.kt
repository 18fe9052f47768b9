/*
 * Converts between a JSON object and Instance.Service.Property.Value using Moshi, with the two
 * keys "description" and "value". fromJson reads the object in one pass, matching each key by its
 * index in the options table, and builds the value only after endObject, so both keys must appear.
 * toJson always writes description first and then value.
 */
package com.daltalin.android.rn.ld_scene.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Instance_Service_Property_ValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<Instance.Service.Property.Value>() {
    /**
     * The index of each name here selects the 0 or 1 branch in fromJson, so reordering these names
     * would swap the fields that get filled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

    override fun toString(): String {
        return StringBuilder(53).append("GeneratedJsonAdapter(").append("Instance.Service.Property.Value").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Instance.Service.Property.Value {
        reader.beginObject()
        var description: String? = null
        var value_: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of being stored. If the key appears
                // twice, the later value replaces the earlier one.
                0 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> value_ = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so
                    // {"description":"a","value":1,"extra":true} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key that never appeared throws missingProperty here, after the whole object has been
        // read.
        return Instance.Service.Property.Value(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Instance.Service.Property.Value?) {
        // A null input throws, so callers must wrap the adapter in nullSafe() to write nulls.
        val value_1 = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_1.description)
        writer.name("value")
        intAdapter.toJson(writer, value_1.value)
        writer.endObject()
    }


}
