/*
 * Converts DeviceEventPushInfo to and from a JSON object of nine string fields using Moshi.
 * fromJson accepts the names in any order, matches each by its index in options, and builds the
 * object after the closing brace. toJson writes the names in a fixed order. Both directions share
 * one nullable String adapter.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class DeviceEventPushInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceEventPushInfo>() {
  /**
   * The position of each name here is the index that fromJson's when branches match (0 for
   * app_type_icon through 8 for shareId), so adding or reordering a name means updating those
   * branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_type_icon", "notifyTypeId",
      "did", "pid", "siid", "eiid", "securityStatus", "timestamp", "shareId")

  /**
   * One adapter serves all nine fields; being nullable, it turns a JSON null into a null property
   * and passes null properties to the writer as null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "app_type_icon")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DeviceEventPushInfo").append(')') }

  /**
   * Keys absent from the input leave their local at null. A repeated key keeps its last value: for
   * {"did":"a","did":"b"}, did ends as "b".
   */
  override fun fromJson(reader: JsonReader): DeviceEventPushInfo {
    var app_type_icon: String? = null
    var notifyTypeId: String? = null
    var did: String? = null
    var pid: String? = null
    var siid: String? = null
    var eiid: String? = null
    var securityStatus: String? = null
    var timestamp: String? = null
    var shareId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> app_type_icon = stringAdapter.fromJson(reader)
        1 -> notifyTypeId = stringAdapter.fromJson(reader)
        2 -> did = stringAdapter.fromJson(reader)
        3 -> pid = stringAdapter.fromJson(reader)
        4 -> siid = stringAdapter.fromJson(reader)
        5 -> eiid = stringAdapter.fromJson(reader)
        6 -> securityStatus = stringAdapter.fromJson(reader)
        7 -> timestamp = stringAdapter.fromJson(reader)
        8 -> shareId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing reader resumes after this object.
    reader.endObject()
    return DeviceEventPushInfo(
        app_type_icon = app_type_icon,
        notifyTypeId = notifyTypeId,
        did = did,
        pid = pid,
        siid = siid,
        eiid = eiid,
        securityStatus = securityStatus,
        timestamp = timestamp,
        shareId = shareId
    )
  }

  /**
   * Null values are rejected here; every property, null or not, is handed to the writer in the
   * same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceEventPushInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_type_icon")
    stringAdapter.toJson(writer, value_.app_type_icon)
    writer.name("notifyTypeId")
    stringAdapter.toJson(writer, value_.notifyTypeId)
    writer.name("did")
    stringAdapter.toJson(writer, value_.did)
    writer.name("pid")
    stringAdapter.toJson(writer, value_.pid)
    writer.name("siid")
    stringAdapter.toJson(writer, value_.siid)
    writer.name("eiid")
    stringAdapter.toJson(writer, value_.eiid)
    writer.name("securityStatus")
    stringAdapter.toJson(writer, value_.securityStatus)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("shareId")
    stringAdapter.toJson(writer, value_.shareId)
    writer.endObject()
  }
}
