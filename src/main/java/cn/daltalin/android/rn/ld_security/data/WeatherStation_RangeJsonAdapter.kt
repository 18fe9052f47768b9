/*
 * Converts WeatherStation.Range to and from a JSON object with seven string properties, each
 * required and non-null. fromJson reads the object once, matches each key against the options
 * table by index and stores the value in a local. It builds the Range only after endObject, and
 * throws if any property never appeared. toJson writes the same seven keys in a fixed order
 * through one shared String adapter.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WeatherStation_RangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeatherStation.Range>() {
  /**
   * The order of these names sets the indices that selectName returns in fromJson, so 0 is
   * briefDes and 6 is ultravioletrays. Reordering them needs matching changes to the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("briefDes", "detailedDes",
      "proposal", "startRange", "station", "typeName", "ultravioletrays")

  /**
   * One String adapter serves all seven properties in both directions. The annotation set is
   * empty, and "briefDes" is only the name passed with the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "briefDes")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WeatherStation.Range").append(')')
    }

  /**
   * A JSON null for any known key throws at once through unexpectedNull. An absent key is caught
   * only at construction, through missingProperty. If a key repeats, its last value wins.
   */
  public override fun fromJson(reader: JsonReader): WeatherStation.Range {
    var briefDes: String? = null
    var detailedDes: String? = null
    var proposal: String? = null
    var startRange: String? = null
    var station: String? = null
    var typeName: String? = null
    var ultravioletrays: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options; for example, {"city":"x"} takes the skip
      // branch.
      when (reader.selectName(options)) {
        0 -> briefDes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("briefDes",
            "briefDes", reader)
        1 -> detailedDes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailedDes",
            "detailedDes", reader)
        2 -> proposal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proposal",
            "proposal", reader)
        3 -> startRange = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startRange",
            "startRange", reader)
        4 -> station = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("station",
            "station", reader)
        5 -> typeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeName",
            "typeName", reader)
        6 -> ultravioletrays = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ultravioletrays", "ultravioletrays", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed. skipName drops the unknown key and skipValue drops its whole
          // value, including any nested object or array, so the next pass starts at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared, and the thrown error names
    // that property.
    return WeatherStation.Range(
        briefDes = briefDes ?: throw Util.missingProperty("briefDes", "briefDes", reader),
        detailedDes = detailedDes ?: throw Util.missingProperty("detailedDes", "detailedDes",
            reader),
        proposal = proposal ?: throw Util.missingProperty("proposal", "proposal", reader),
        startRange = startRange ?: throw Util.missingProperty("startRange", "startRange", reader),
        station = station ?: throw Util.missingProperty("station", "station", reader),
        typeName = typeName ?: throw Util.missingProperty("typeName", "typeName", reader),
        ultravioletrays = ultravioletrays ?: throw Util.missingProperty("ultravioletrays",
            "ultravioletrays", reader)
    )
  }

  /**
   * Only non-null values are accepted; a caller that may pass null must use the nullSafe wrapper
   * named in the message.
   */
  public override fun toJson(writer: JsonWriter, value_: WeatherStation.Range?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("briefDes")
    stringAdapter.toJson(writer, value_.briefDes)
    writer.name("detailedDes")
    stringAdapter.toJson(writer, value_.detailedDes)
    writer.name("proposal")
    stringAdapter.toJson(writer, value_.proposal)
    writer.name("startRange")
    stringAdapter.toJson(writer, value_.startRange)
    writer.name("station")
    stringAdapter.toJson(writer, value_.station)
    writer.name("typeName")
    stringAdapter.toJson(writer, value_.typeName)
    writer.name("ultravioletrays")
    stringAdapter.toJson(writer, value_.ultravioletrays)
    writer.endObject()
  }
}
