/*
 * Converts AgreementRsp to and from JSON objects for Moshi. fromJson streams through the object,
 * matching each name by index against a prebuilt options table and keeping values in nullable
 * locals. Only after the object closes does it check that every property arrived, then it builds
 * the instance. toJson writes all five properties in a fixed order. One long adapter and one
 * string adapter are shared across the fields.
 */
package cn.daltalin.android.rn.ldapp.data.rsp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class AgreementRspJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementRsp>() {

    /**
     * The order here must match the indices in fromJson's branches, e.g. "privateUrl" is index 2
     * and lands in branch 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "clientId",
        "privateUrl",
        "serviceUrl",
        "version"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * This single adapter reads and writes all four string properties; the name passed in only
     * labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AgreementRsp" + ")"
    }

    override fun fromJson(reader: JsonReader): AgreementRsp {
        var id: Long? = null
        var clientId: String? = null
        var privateUrl: String? = null
        var serviceUrl: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for a name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null fails here, rather than being treated as an absent
                    // key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    // A repeated key is simply reassigned, so the last occurrence wins.
                    clientId = stringAdapter.fromJson(reader)
                    if (clientId == null) {
                        throw Util.unexpectedNull(
                            "clientId", "clientId", reader
                        )
                    }
                }
                2 -> {
                    privateUrl = stringAdapter.fromJson(reader)
                    if (privateUrl == null) {
                        throw Util.unexpectedNull(
                            "privateUrl", "privateUrl", reader
                        )
                    }
                }
                3 -> {
                    serviceUrl = stringAdapter.fromJson(reader)
                    if (serviceUrl == null) {
                        throw Util.unexpectedNull(
                            "serviceUrl", "serviceUrl", reader
                        )
                    }
                }
                4 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the checks, so a missing field is reported only after
        // the whole object is read.
        reader.endObject()
        // Each required field is checked in turn, e.g. {"id":1,"clientId":"a"} passes these first
        // two checks and fails on privateUrl.
        val result1 =
            if (id == null) throw Util.missingProperty("id", "id", reader) else id as Long
        val result2 = if (clientId ==
            null
        ) throw Util.missingProperty(
            "clientId", "clientId", reader
        ) else clientId
        val result3 = if (privateUrl ==
            null
        ) throw Util.missingProperty(
            "privateUrl", "privateUrl", reader
        ) else privateUrl
        val result4 = if (serviceUrl ==
            null
        ) throw Util.missingProperty(
            "serviceUrl", "serviceUrl", reader
        ) else serviceUrl
        val result5 =
            if (version == null) throw Util.missingProperty(
                "version",
                "version",
                reader
            ) else version
        return AgreementRsp(result1, result2, result3, result4, result5)
    }

    override fun toJson(writer: JsonWriter, value_: AgreementRsp?) {
        // Rejects a null value before any output is written, so the later non-null assertion never
        // meets null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as the options table, with no nulls written.
        writer.name("id")
        longAdapter.toJson(writer, value_!!.id)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("privateUrl")
        stringAdapter.toJson(writer, value_.privateUrl)
        writer.name("serviceUrl")
        stringAdapter.toJson(writer, value_.serviceUrl)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
