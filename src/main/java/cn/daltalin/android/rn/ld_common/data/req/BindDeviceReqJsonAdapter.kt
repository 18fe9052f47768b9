/*
 * Converts BindDeviceReq to and from a JSON object for Moshi. fromJson matches each key against
 * the options table by index, decodes its value with the Long or String adapter, and skips unknown
 * keys. toJson writes all five keys in a fixed order. All four String fields share one adapter
 * instance.
 */
package cn.daltalin.android.rn.ld_common.data.req

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BindDeviceReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindDeviceReq>() {
    /**
     * The index order here must match the when branches in fromJson, so spaceId is 0 and token is
     * 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("spaceId",
            "did", "gateway", "name", "token")

    /**
     * Requests the boxed Long type, which matches the nullable spaceId field.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "spaceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "did")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BindDeviceReq").append(')')
    }

    override fun fromJson(reader: JsonReader): BindDeviceReq {
        var spaceId: Long? = null
        var did: String? = null
        var gateway: String? = null
        var name: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A value of -1 means the key is not in options. An absent key leaves its field null,
            // and a repeated key keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> spaceId = nullableLongAdapter.fromJson(reader)
                1 -> did = nullableStringAdapter.fromJson(reader)
                2 -> gateway = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> token = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BindDeviceReq(
            spaceId = spaceId,
            did = did,
            gateway = gateway,
            name = name,
            token = token
        )
    }

    /**
     * Every field is emitted even when null, subject to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BindDeviceReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("spaceId")
        nullableLongAdapter.toJson(writer, value_.spaceId)
        writer.name("did")
        nullableStringAdapter.toJson(writer, value_.did)
        writer.name("gateway")
        nullableStringAdapter.toJson(writer, value_.gateway)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
