/*
 * Reads and writes CaptchaRsp as a JSON object with one integer key, expired. fromJson scans every
 * key, keeps the value of expired and skips all the others, then requires that expired was found
 * before building the result. toJson writes just that key.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
internal class CaptchaRspJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CaptchaRsp?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expired")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
          "expired")

  @Suppress("UNCHECKED_CAST")
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CaptchaRsp").append(')') }

  override fun fromJson(reader: JsonReader): CaptchaRsp {
    // This is a boxed Int so that an absent key, still null after the loop, can be detected.
    var expired: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for expired throws instead of being stored; a later duplicate key replaces
        // the earlier value.
        0 -> expired = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expired", "expired", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CaptchaRsp(
        expired = expired ?: throw Util.missingProperty("expired", "expired", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CaptchaRsp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expired")
    intAdapter.toJson(writer, value_.expired)
    writer.endObject()
  }
}
