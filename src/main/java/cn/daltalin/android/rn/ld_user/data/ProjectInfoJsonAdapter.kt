/*
 * Converts ProjectInfo to and from a JSON object with three string fields. fromJson walks the
 * object's names through the options table and reads each known value with one shared string
 * adapter. It skips any other keys and builds the object only once all three fields were seen.
 * toJson writes the three names in a fixed order.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProjectInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectInfo>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is projectId, 1 is projectUid, 2
   * is projectName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("projectId", "projectUid",
      "projectName")

  /**
   * One String adapter serves all three fields, and fromJson rejects any null it returns.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "projectId")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProjectInfo").append(')') }

  public override fun fromJson(reader: JsonReader): ProjectInfo {
    var projectId: String? = null
    var projectUid: String? = null
    var projectName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, before the missing-property check is reached.
        0 -> projectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId",
            "projectId", reader)
        1 -> projectUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectUid",
            "projectUid", reader)
        2 -> projectName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectName",
            "projectName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, so construction throws an error naming
    // that property.
    return ProjectInfo(
        projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
        projectUid = projectUid ?: throw Util.missingProperty("projectUid", "projectUid", reader),
        projectName = projectName ?: throw Util.missingProperty("projectName", "projectName",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProjectInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectId")
    stringAdapter.toJson(writer, value_.projectId)
    writer.name("projectUid")
    stringAdapter.toJson(writer, value_.projectUid)
    writer.name("projectName")
    stringAdapter.toJson(writer, value_.projectName)
    writer.endObject()
  }
}
