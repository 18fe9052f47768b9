/*
 * Converts DeviceStatusInfo.Siid to and from a JSON object holding an integer "siid" and a
 * string-keyed map "piid". Both keys are required, so reading throws if either is missing or null,
 * and unknown keys are skipped. Writing emits both keys in a fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DeviceStatusInfo_SiidJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceStatusInfo.Siid>() {
  /**
   * selectName returns 0 for "siid", 1 for "piid" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("siid", "piid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "siid")

  /**
   * The value type is Any, so each map entry is decoded by whatever adapter Moshi supplies for
   * Object.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "piid")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DeviceStatusInfo.Siid").append(')')
  }

  override fun fromJson(reader: JsonReader): DeviceStatusInfo.Siid {
    // Null locals mark keys not yet read, so missing ones can be reported once the object is
    // consumed.
    var siid: Int? = null
    var piid: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> siid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siid", "siid", reader)
        1 -> piid = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("piid",
            "piid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throws missingProperty naming the absent key. For example, {"siid":1} fails on
    // "piid".
    return DeviceStatusInfo.Siid(
        siid = siid ?: throw Util.missingProperty("siid", "siid", reader),
        piid = piid ?: throw Util.missingProperty("piid", "piid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceStatusInfo.Siid?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("siid")
    intAdapter.toJson(writer, value_.siid)
    writer.name("piid")
    mapOfStringAnyAdapter.toJson(writer, value_.piid)
    writer.endObject()
  }
}
