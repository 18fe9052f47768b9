/*
 * Maps Instance.Service.Event to and from a JSON object with the keys arguments, description, iid,
 * type and uuid, all of which are required. Reading hands each value to a sub-adapter obtained
 * from the shared Moshi instance, so the Argument list elements and the Description object are
 * parsed by their own adapters. Values are held in nullable locals during the key loop and checked
 * for presence only after the object is closed, which lets keys arrive in any order. Writing emits
 * the five keys in declaration order.
 */
package com.daltalin.android.rn.ld_scene.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * 장치 기능 이벤트 정보 JsonAdapter
 *
 * 1. arguments(List)
 *     1.1 piid: Int?
 *     1.2 type: String
 * 2. description: Description
 * 3. iid: Int
 * 4. type: String
 * 5. uuid: String
 */
class Instance_Service_EventJsonAdapter  (moshi: Moshi): JsonAdapter<Instance.Service.Event>() {

    /**
     * Position in this list is the index that selectName returns, so it must stay aligned with
     * branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "arguments",
        "description",
        "iid",
        "type",
        "uuid")

    private val listOfArgumentAdapter: JsonAdapter<List<Instance.Service.Argument>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Instance.Service.Argument::class.java),
    emptySet(), "arguments")

    private val descriptionAdapter: JsonAdapter<Instance.Description> =
            moshi.adapter(Instance.Description::class.java,
    emptySet(), "description")

    /**
     * Int::class.java is the primitive type, whose adapter does not accept JSON null, so the null
     * check on iid below is a backstop.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "iid")

    /**
     * This adapter is shared by both type and uuid, which have the same non-null String
     * requirement.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "type")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Instance.Service.Event").append(')') }

    override fun fromJson(reader: JsonReader): Instance.Service.Event {
        var arguments: List<Instance.Service.Argument>? = null
        var description: Instance.Description? = null
        var iid: Int? = null
        var type: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> arguments = listOfArgumentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("arguments", "arguments", reader)
                1 -> description = descriptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description",
                    reader)
                2 -> iid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iid", "iid",
                        reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                4 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only here, after the whole object is consumed. For example, an
        // object lacking uuid fails on the uuid check even though the other four fields decoded.
        return Instance.Service.Event(
                arguments = arguments ?: throw Util.missingProperty("arguments", "arguments", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                iid = iid ?: throw Util.missingProperty("iid", "iid", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Instance.Service.Event?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("arguments")
        listOfArgumentAdapter.toJson(writer, value_.arguments)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("iid")
        intAdapter.toJson(writer, value_.iid)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
