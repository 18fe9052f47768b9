/*
 * Converts FaceInfo to and from JSON with Moshi's streaming reader and writer, delegating each
 * field to a child adapter fetched once from the Moshi instance. fromJson collects fields into
 * nullable locals while scanning the object, then checks the required ones after endObject. toJson
 * writes all seven names in declaration order.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FaceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FaceInfo>() {
  /**
   * Positions here must match the when branches in fromJson, because selectName returns the index
   * of a matched name or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "accessControlEqs", "auditState", "imageUrl", "ownerTelephone", "proposerName",
      "telephone")

  /**
   * Shared by id and auditState.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val listOfControlEqAdapter: JsonAdapter<List<FaceInfo.ControlEq>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FaceInfo.ControlEq::class.java),
      emptySet(), "accessControlEqs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "proposerName")

  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("FaceInfo").append(')') }

  /**
   * Keys may come in any order, and a repeated key overwrites the earlier value, so the last one
   * wins.
   */
  override fun fromJson(reader: JsonReader): FaceInfo {
    var id: Int? = null
    var accessControlEqs: List<FaceInfo.ControlEq>? = null
    var auditState: Int? = null
    var imageUrl: String? = null
    var ownerTelephone: String? = null
    var proposerName: String? = null
    var telephone: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws at once, while an absent field is
        // caught later by missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)

        1 -> accessControlEqs = listOfControlEqAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accessControlEqs", "accessControlEqs", reader)

        2 -> auditState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auditState",
            "auditState", reader)

        3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)

        4 -> ownerTelephone = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ownerTelephone", "ownerTelephone", reader)

        // An explicit null and an absent key both leave these fields as null.
        5 -> proposerName = nullableStringAdapter.fromJson(reader)
        6 -> telephone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field never seen throws here, naming the first missing one in this argument
    // order.
    return FaceInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        accessControlEqs = accessControlEqs ?: throw Util.missingProperty("accessControlEqs",
            "accessControlEqs", reader),
        auditState = auditState ?: throw Util.missingProperty("auditState", "auditState", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        ownerTelephone = ownerTelephone ?: throw Util.missingProperty("ownerTelephone",
            "ownerTelephone", reader),
        proposerName = proposerName,
        telephone = telephone
      )
  }

  override fun toJson(writer: JsonWriter, value_: FaceInfo?) {
    // A null value is rejected rather than written as JSON null, and nullSafe() wraps the adapter
    // to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("accessControlEqs")
    listOfControlEqAdapter.toJson(writer, value_.accessControlEqs)
    writer.name("auditState")
    intAdapter.toJson(writer, value_.auditState)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("ownerTelephone")
    stringAdapter.toJson(writer, value_.ownerTelephone)
    writer.name("proposerName")
    nullableStringAdapter.toJson(writer, value_.proposerName)
    writer.name("telephone")
    nullableStringAdapter.toJson(writer, value_.telephone)
    writer.endObject()
  }
}
