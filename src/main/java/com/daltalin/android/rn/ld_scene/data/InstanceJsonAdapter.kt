/*
 * Converts Instance objects to and from JSON objects with Moshi. fromJson reads keys in any order
 * and matches each against the options table by index. It collects every value into a nullable
 * local and builds the Instance only after endObject, so all six keys must appear and none may be
 * null. toJson writes the same six keys in a fixed order, using the per-type adapters taken from
 * the Moshi instance at construction. Unknown keys are skipped on read.
 */
package com.daltalin.android.rn.ld_scene.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InstanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Instance>() {

    /**
     * The index order here fixes the branch numbers in fromJson, from 0 for description to 5 for
     * version, so reordering entries means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "description",
            "productId",
            "productModel",
            "services",
            "type",
            "version"
        )

    private val descriptionAdapter: JsonAdapter<Instance.Description> =
        moshi.adapter(Instance.Description::class.java, emptySet(), "description")

    /**
     * Serves both productId and version, and asks for the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "productId")

    /**
     * Reused for both productModel and type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productModel")

    /**
     * Asks Moshi for a List of Instance.Service adapter and holds it typed as a MutableList
     * adapter.
     */
    private val mutableListOfServiceAdapter: JsonAdapter<MutableList<Instance.Service>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Instance.Service::class.java
        ), emptySet(), "services")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Instance").append(')')
        }

    override fun fromJson(reader: JsonReader): Instance {
        var description: Instance.Description? = null
        var productId: kotlin.Int? = null
        var productModel: kotlin.String? = null
        var services: MutableList<Instance.Service>? = null
        var type: kotlin.String? = null
        var version: kotlin.Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known key, or -1 for any other key; a repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once with unexpectedNull instead
                // of being treated as absent.
                0 -> description = descriptionAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("description", "description", reader)
                1 -> productId = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("productId", "productId", reader)
                2 -> productModel = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("productModel", "productModel", reader)
                3 -> services = mutableListOfServiceAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("services", "services", reader)
                4 -> type = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("type", "type", reader)
                5 -> version = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("version", "version", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are found only here, after the whole object is read; for example, a body
        // with only description and productId fails on productModel, the first absent key checked.
        return Instance(
            description = description ?: throw Util.missingProperty("description",
                "description", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId",
                reader),
            productModel = productModel ?: throw Util.missingProperty("productModel",
                "productModel", reader),
            services = services ?: throw Util.missingProperty("services", "services",
                reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            version = version ?: throw Util.missingProperty("version", "version",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Instance?) {
        // A null value is refused, so a caller that wants null written must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("productId")
        intAdapter.toJson(writer, value_.productId)
        writer.name("productModel")
        stringAdapter.toJson(writer, value_.productModel)
        writer.name("services")
        mutableListOfServiceAdapter.toJson(writer, value_.services)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
