/*
 * Converts ProjectService to and from JSON objects with the keys serviceId and serviceName, and
 * hands each string value to one String adapter obtained from Moshi. Reading keeps both fields in
 * nullable locals while walking the object and builds the data class only after the object ends,
 * so key order does not matter. Writing emits both keys in a fixed order.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProjectServiceJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectService>() {
    /**
     * The positions in this list are what selectName returns: 0 for serviceId, 1 for serviceName,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "serviceName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "serviceId")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ProjectService").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProjectService {
        var serviceId: String? = null
        var serviceName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, and a repeated key overwrites the earlier
                    // value. A key that is absent leaves the local null and fails at construction
                    // below.
                    serviceId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("serviceId", "serviceId", reader)
                }
                1 -> {
                    serviceName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("serviceName", "serviceName", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProjectService(
            serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
            serviceName ?: throw Util.missingProperty("serviceName", "serviceName", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProjectService?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceId")
        stringAdapter.toJson(writer, value_.serviceId)
        writer.name("serviceName")
        stringAdapter.toJson(writer, value_.serviceName)
        writer.endObject()
    }
}
