/*
 * Reads and writes QQRsp as a flat JSON object of three strings. fromJson matches each name
 * against the options table and fills one nullable local per field through a shared string
 * adapter. It discards unknown keys along with their values, then requires all three fields to be
 * set. toJson emits the fields in the order client_id, openid, unionid.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QQRspJsonAdapter(moshi: Moshi) : JsonAdapter<QQRsp>() {
  /**
   * Positions 0, 1 and 2 map to client_id, openid and unionid in the when below; reordering one
   * without the other would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_id", "openid",
      "unionid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "client_id")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("QQRsp").append(')') }

  public override fun fromJson(reader: JsonReader): QQRsp {
    var client_id: String? = null
    var openid: String? = null
    var unionid: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value throws unexpectedNull, which is a different
        // error from the missing-key error raised at construction.
        0 -> client_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
            "client_id", reader)
        1 -> openid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openid", "openid",
            reader)
        2 -> unionid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unionid",
            "unionid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed, because skipping only the name would leave the value to be read
          // as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QQRsp(
        client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
        openid = openid ?: throw Util.missingProperty("openid", "openid", reader),
        unionid = unionid ?: throw Util.missingProperty("unionid", "unionid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QQRsp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.client_id)
    writer.name("openid")
    stringAdapter.toJson(writer, value_.openid)
    writer.name("unionid")
    stringAdapter.toJson(writer, value_.unionid)
    writer.endObject()
  }
}
