/*
 * Moshi adapter that reads and writes Instance.Service.Property as a JSON object with eleven keys.
 * access, description, format, iid, type and uuid are required and non-null. maxLength, unit,
 * value-list, value-range and default-value may be absent or null and then stay null. fromJson
 * matches each key by index against the options table, passes the value to a typed sub-adapter
 * from the Moshi instance, and assembles the Property after endObject, checking the required
 * fields last. toJson writes all eleven keys in the table's order, using the hyphenated JSON names
 * rather than the camel-case property names.
 */
package com.daltalin.android.rn.ld_scene.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for Instance.Service.Property
 *
 * 1. access: List<String>
 * 2. description: Description
 * 3. format: String
 * 4. iid: Int
 * 5. maxLength: Int?
 * 6. type: String
 * 7. unit: String?
 * 8. uuid: String
 * 9. value-list: List<Value>?
 * 10. value-range: List<Float>?
 * 11. default-value: Any?
 */
class Instance_Service_PropertyJsonAdapter(moshi: Moshi): JsonAdapter<Instance.Service.Property>() {

    /**
     * The order defines the indices matched in fromJson, from 0 for access through 10 for
     * default-value. Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
        "access",
        "description",
        "format",
        "iid",
        "maxLength",
        "type",
        "unit",
        "uuid",
        "value-list",
        "value-range",
        "default-value"
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(), "access")

    private val descriptionAdapter: JsonAdapter<Instance.Description> =
            moshi.adapter(Instance.Description::class.java, emptySet(), "description")

    /**
     * One String adapter serves format, type and uuid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "format")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "iid")

    /**
     * The boxed Integer lets maxLength decode JSON null as null, unlike the primitive iid adapter
     * above.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
    emptySet(), "maxLength")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "unit")

    /**
     * Elements are decoded by the adapter Moshi provides for Property.Value.
     */
    private val nullableListOfValueAdapter: JsonAdapter<List<Instance.Service.Property.Value>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
    Instance.Service.Property.Value::class.java), emptySet(), "valueList")

    /**
     * A generic type argument needs the boxed Float, so the list holds java.lang.Float elements.
     */
    private val nullableListOfFloatAdapter: JsonAdapter<List<Float>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
    emptySet(), "valueRange")

    /**
     * Decoding to Any uses Moshi's generic object adapter, which yields maps, lists, strings,
     * booleans, null, or Double for numbers. For example, a default-value of 5 arrives as 5.0.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
    "defaultValue")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("Instance.Service.Property").append(')') }

    override fun fromJson(reader: JsonReader): Instance.Service.Property {
        var access: List<String>? = null
        var description: Instance.Description? = null
        var format: String? = null
        var iid: Int? = null
        var maxLength: Int? = null
        var type: String? = null
        var unit: String? = null
        var uuid: String? = null
        var valueList: List<Instance.Service.Property.Value>? = null
        var valueRange: List<Float>? = null
        var defaultValue: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> access = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("access", "access", reader)
                1 -> description = descriptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description",
                    reader)
                2 -> format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format",
                        "format", reader)
                3 -> iid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iid", "iid",
                        reader)
                // Optional fields take the adapter result directly, so an absent key and an
                // explicit null both leave the field null.
                4 -> maxLength = nullableIntAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                6 -> unit = nullableStringAdapter.fromJson(reader)
                7 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "uuid", reader)
                8 -> valueList = nullableListOfValueAdapter.fromJson(reader)
                9 -> valueRange = nullableListOfFloatAdapter.fromJson(reader)
                10 -> defaultValue = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value consumes nested arrays or objects entirely, which keeps
                    // the reader positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so when several are missing the error
        // names access first, then description, format, iid, type and uuid.
        return Instance.Service.Property(access = access ?: throw
         Util.missingProperty(
            "access",
        "access", reader), description = description ?: throw Util.missingProperty("description",
                "description", reader), format = format ?: throw Util.missingProperty("format",
                "format", reader), iid = iid ?: throw Util.missingProperty("iid", "iid", reader),
                maxLength = maxLength, type = type ?: throw Util.missingProperty("type", "type",
                reader), unit = unit, uuid = uuid ?: throw Util.missingProperty("uuid", "uuid",
                reader), valueList = valueList, valueRange = valueRange, defaultValue =
                defaultValue)
        }

    /**
     * A null value is rejected rather than written, so callers that want null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Instance.Service.Property?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access")
        listOfStringAdapter.toJson(writer, value_.access)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("format")
        stringAdapter.toJson(writer, value_.format)
        writer.name("iid")
        intAdapter.toJson(writer, value_.iid)
        // Null optional values go through the writer's null handling, so whether the key appears
        // depends on the writer's serializeNulls setting.
        writer.name("maxLength")
        nullableIntAdapter.toJson(writer, value_.maxLength)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        // The value is written under the hyphenated key that fromJson expects, so the output
        // round-trips through this adapter.
        writer.name("value-list")
        nullableListOfValueAdapter.toJson(writer, value_.valueList)
        writer.name("value-range")
        nullableListOfFloatAdapter.toJson(writer, value_.valueRange)
        writer.name("default-value")
        nullableAnyAdapter.toJson(writer, value_.defaultValue)
        writer.endObject()
    }
}
