/*
 * Converts DeviceV3Shadow to and from a JSON object with the keys siid, piid, value and status.
 * Reading walks the object once and matches each key against the options table by index. It builds
 * the shadow only after the object ends. siid and piid must be present and non-null, while value
 * and status accept any JSON, including null. Writing emits all four keys in that fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import cn.daltalin.android.rn.ld_common.data.DeviceV3Adaptation.DeviceV3Shadow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceV3Adaptation_DeviceV3ShadowJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<DeviceV3Shadow>() {
    private val options: JsonReader.Options = JsonReader.Options.of("siid", "piid", "value", "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "siid")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(),
            "value")

    /**
     * Capacity 55 is the exact length of the built text: 21 for the prefix, 33 for the class name
     * and 1 for the closing bracket.
     */
    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("DeviceV3Adaptation.DeviceV3Shadow").append(')') }

    public override fun fromJson(reader: JsonReader): DeviceV3Shadow {
        var siid: Int? = null
        var piid: Int? = null
        var value: Any? = null
        var status: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order of the names in options. If a key repeats, the later value
            // overwrites the earlier one, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    siid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siid", "siid",
                            reader)
                }
                1 -> {
                    piid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("piid", "piid",
                            reader)
                }
                2 -> value = nullableAnyAdapter.fromJson(reader)
                3 -> status = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so a missing siid or piid throws here
        // rather than falling back to zero.
        return DeviceV3Shadow(
            siid = siid ?: throw Util.missingProperty("siid", "siid", reader),
            piid = piid ?: throw Util.missingProperty("piid", "piid", reader),
            value = value,
            status = status
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceV3Shadow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("siid")
        intAdapter.toJson(writer,value_.siid)
        writer.name("piid")
        intAdapter.toJson(writer,value_.piid)
        writer.name("value")
        nullableAnyAdapter.toJson(writer,value_.value)
        writer.name("status")
        nullableAnyAdapter.toJson(writer,value_.status)
        writer.endObject()
    }
}
