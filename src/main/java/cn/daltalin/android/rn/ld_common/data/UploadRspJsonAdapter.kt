/*
 * Converts UploadRsp to and from a JSON object with Moshi, handing each field to a per-type
 * adapter fetched once from the Moshi instance. fromJson reads keys in any order into nullable
 * locals, skips unknown keys, then builds the object. It throws when a required field is null or
 * absent. toJson writes the six names in a fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadRspJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadRsp>() {
  /**
   * Positions here must match the when branches in fromJson, 0 for "uri" through 5 for
   * "tossFileId"; reordering this list would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uri", "url", "oriFileName",
      "isImage", "uuid", "tossFileId")

  /**
   * Shared by the three required string fields uri, url and oriFileName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uri")

  /**
   * javaObjectType asks for the boxed Boolean type so that a JSON null can be held.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isImage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "tossFileId")

  override fun toString(): String = "GeneratedJsonAdapter(UploadRsp)"

  /**
   * Locals start as null so a missing key can be told apart from a present one; a key that appears
   * twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): UploadRsp {
    var uri: String? = null
    var url: String? = null
    var oriFileName: String? = null
    var isImage: Boolean? = null
    var uuid: String? = null
    var tossFileId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails right here with unexpectedNull, which
        // differs from a missing key.
        0 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> oriFileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oriFileName",
            "oriFileName", reader)
        // isImage and uuid accept both null and absence and simply stay null.
        3 -> isImage = nullableBooleanAdapter.fromJson(reader)
        4 -> uuid = nullableStringAdapter.fromJson(reader)
        5 -> tossFileId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tossFileId",
            "tossFileId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported only after the whole object is read; for example,
    // {"uri":"a","url":"b","oriFileName":"c"} fails here on tossFileId.
    return UploadRsp(
        uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        oriFileName = oriFileName ?: throw Util.missingProperty("oriFileName", "oriFileName", reader),
        isImage = isImage,
        uuid = uuid,
        tossFileId = tossFileId ?: throw Util.missingProperty("tossFileId", "tossFileId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadRsp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uri")
    stringAdapter.toJson(writer, value_.uri)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("oriFileName")
    stringAdapter.toJson(writer, value_.oriFileName)
    writer.name("isImage")
    nullableBooleanAdapter.toJson(writer, value_.isImage)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("tossFileId")
    longAdapter.toJson(writer, value_.tossFileId)
    writer.endObject()
  }
}
