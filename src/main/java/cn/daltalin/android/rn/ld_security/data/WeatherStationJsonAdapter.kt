/*
 * Converts WeatherStation objects to and from JSON objects with three keys. Reading sends data and
 * pullTIme through a nullable string adapter, and range through the list adapter Moshi resolves
 * for List<WeatherStation.Range>. Each list element is therefore parsed by whatever adapter Moshi
 * holds for Range. Only range is required: a missing or null range fails, while absent data or
 * pullTIme stay null.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class WeatherStationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherStation>() {
    /**
     * Index order here matches the when branches in fromJson; the key is spelled "pullTIme"
     * exactly, so JSON using "pullTime" would be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "pullTIme", "range")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "data")

    /**
     * Building the parameterized List<Range> type here fetches the list adapter once, when the
     * adapter is constructed, instead of on every read.
     */
    private val listOfRangeAdapter: JsonAdapter<List<WeatherStation.Range>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WeatherStation.Range::class.java),
            emptySet(), "range")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WeatherStation").append(')') }

    override fun fromJson(reader: JsonReader): WeatherStation {
        var data: String? = null
        var pullTIme: String? = null
        var range: List<WeatherStation.Range>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    pullTIme = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // A JSON null list is rejected here; an empty array is accepted and yields an
                    // empty list.
                    range = listOfRangeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("range", "range", reader)
                }
            }
        }
        reader.endObject()
        // If range is still null, the key never appeared, and missingProperty reports it after the
        // whole object has been read.
        return WeatherStation(
                data = data,
                pullTIme = pullTIme,
                range = range ?: throw Util.missingProperty("range", "range", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WeatherStation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("pullTIme")
        nullableStringAdapter.toJson(writer, value_.pullTIme)
        writer.name("range")
        listOfRangeAdapter.toJson(writer, value_.range)
        writer.endObject()
    }
}
