/*
 * Converts between JSON objects and UpdateInfo values with Moshi, using three delegate adapters
 * resolved once in the constructor. fromJson fills local slots while scanning keys in any order,
 * and builds UpdateInfo only after endObject. toJson writes all seven keys in a fixed order. Five
 * keys are required and non-null, while forceVersion and forceDescription may be absent or null.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInfo>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, from name as 0 through
     * forceDescription as 6, so reordering means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "description", "version", "url", "fileSize", "forceVersion", "forceDescription")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * fileSize is read as untyped JSON, so a number such as 2048 arrives as the Double 2048.0,
     * while a string or object passes through as a String or Map.
     */
    private val fileSizeAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
            "fileSize")

    /**
     * Resolved for String like stringAdapter, but its null results are kept rather than rejected,
     * which is what makes the last two keys optional.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "forceVersion")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UpdateInfo").append(')') }

    override fun fromJson(reader: JsonReader): UpdateInfo {
        var name: String? = null
        var description: String? = null
        var version: String? = null
        var url: String? = null
        var fileSize: Any? = null
        var forceVersion: String? = null
        var forceDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for an unknown key; a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull, unlike
                // an absent key, which fails after the loop with missingProperty.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                2 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version", "version", reader)
                3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                4 -> fileSize = fileSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fileSize", "fileSize", reader)
                5 -> forceVersion = nullableStringAdapter.fromJson(reader)
                6 -> forceDescription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required slot still null here means its key never appeared; for example {"name":"a"}
        // fails on description, the first missing one checked.
        return UpdateInfo(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                version = version ?: throw Util.missingProperty("version", "version", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                fileSize = fileSize ?: throw Util.missingProperty("fileSize", "fileSize", reader),
                forceVersion = forceVersion,
                forceDescription = forceDescription
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("version")
        stringAdapter.toJson(writer, value.version)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("fileSize")
        fileSizeAdapter.toJson(writer, value.fileSize)

        // With the writer's serializeNulls off, a null forceVersion or forceDescription drops the
        // key from the output entirely.
        writer.name("forceVersion")
        nullableStringAdapter.toJson(writer, value.forceVersion)

        writer.name("forceDescription")
        nullableStringAdapter.toJson(writer, value.forceDescription)

        writer.endObject()
    }
}
