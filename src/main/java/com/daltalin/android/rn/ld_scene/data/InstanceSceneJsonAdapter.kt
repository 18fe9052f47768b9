/*
 * Converts between JSON objects and InstanceScene values, with one required key, "instance", whose
 * value is handled by an Instance adapter taken from the same Moshi. Reading walks the object's
 * keys, keeps the last "instance" value seen and skips all other keys. Writing emits that one key.
 */
package com.daltalin.android.rn.ld_scene.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InstanceSceneJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstanceScene>() {
    private val options: JsonReader.Options = JsonReader.Options.of("instance")

    private val instanceAdapter: JsonAdapter<Instance> = moshi.adapter(Instance::class.java,
        emptySet(), "instance")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("InstanceScene").append(')')
        }

    override fun fromJson(reader: JsonReader): InstanceScene {
        var instance: Instance? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for instance fails at once, before the missing-property check is
                // reached.
                0 -> instance = instanceAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("instance", "instance", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, construction fails with a missing-property error. For
        // example, {} and {"other":1} both end here.
        return InstanceScene(
            instance = instance ?: throw Util.missingProperty("instance", "instance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstanceScene?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instance")
        instanceAdapter.toJson(writer, value_.instance)
        writer.endObject()
    }
}
