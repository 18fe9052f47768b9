/*
 * Converts BuildingInfo to and from a JSON object with four string fields. fromJson matches each
 * key against the options table, reads its value through one shared String adapter, and builds the
 * BuildingInfo only after the object is closed, so every field must have appeared. toJson writes
 * the same four keys in a fixed order.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
internal class BuildingInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BuildingInfo?>() {
  /**
   * Positions here are the indices selectName returns, so they must stay aligned with the 0 to 3
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
          JsonReader.Options.of("buildingNumber", "projectUid", "unitName", "unitNumber")

  /**
   * One String adapter serves all four fields because every property has the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
          emptySet(), "buildingNumber")

  @Suppress("UNCHECKED_CAST")
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BuildingInfo").append(')') }

  override fun fromJson(reader: JsonReader): BuildingInfo {
    // Locals start null so a key that never appeared can be told apart from one that was read; a
    // repeated key just overwrites the earlier value.
    var buildingNumber: String? = null
    var projectUid: String? = null
    var unitName: String? = null
    var unitNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once and names the field.
        0 -> buildingNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("buildingNumber",
            "buildingNumber", reader)
        1 -> projectUid = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("projectUid", "projectUid", reader)
        2 -> unitName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("unitName", "unitName", reader)
        3 -> unitNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("unitNumber", "unitNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws missingProperty here; an object holding only
    // buildingNumber fails on projectUid.
    return BuildingInfo(
        buildingNumber = buildingNumber ?: throw Util.missingProperty("buildingNumber",
            "buildingNumber", reader),
        projectUid = projectUid ?: throw Util.missingProperty("projectUid", "projectUid", reader),
        unitName = unitName ?: throw Util.missingProperty("unitName", "unitName", reader),
        unitNumber = unitNumber ?: throw Util.missingProperty("unitNumber", "unitNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BuildingInfo?) {
    // Null is rejected, so callers that need nullable output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buildingNumber")
    stringAdapter.toJson(writer, value_.buildingNumber)
    writer.name("projectUid")
    stringAdapter.toJson(writer, value_.projectUid)
    writer.name("unitName")
    stringAdapter.toJson(writer, value_.unitName)
    writer.name("unitNumber")
    stringAdapter.toJson(writer, value_.unitNumber)
    writer.endObject()
  }
}
