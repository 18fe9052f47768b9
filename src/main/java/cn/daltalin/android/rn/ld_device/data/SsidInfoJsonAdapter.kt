/*
 * Converts SsidInfo to and from a JSON object with the keys id, ssid and pwd through Moshi. Each
 * key read clears one bit of a mask. A full mask calls the constructor directly, while a partial
 * one goes through a cached reflective constructor that applies the data class defaults. toJson
 * writes every property.
 */
package cn.daltalin.android.rn.ld_device.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class SsidInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SsidInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "ssid",
    "pwd",
  )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
    Long::class.javaPrimitiveType!!,
    emptySet(),
    "id",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
    String::class.java,
    emptySet(),
    "ssid",
  )

  @Volatile
  private var constructorRef: Constructor<SsidInfo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SsidInfo").append(')') }

  override
  fun fromJson(reader: JsonReader): SsidInfo? {
    var id: Long = 0

    var ssid: String? = null

    var pwd: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0, 1 or 2 by position in options, or -1 for any other key.
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          ssid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid", "ssid",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          // A JSON null for pwd throws instead of becoming the empty default.
          pwd = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pwd", "pwd", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body holding only ssid leaves mask0 at 0xfffffffd, so this test fails. The
    // defaults path then builds SsidInfo with id 0 and pwd empty.
    if (mask0 == 0xfffffff8.toInt()) {
      return SsidInfo(
        id = id,
        ssid = ssid as String,
        pwd = pwd as String
      )
    } else {
      // Missing properties fall back to the constructor defaults.
      val localConstructor: Constructor<SsidInfo> = this.constructorRef
          ?: SsidInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor is looked up once and kept in constructorRef; concurrent first calls may
      // each look it up before the field is set.
      return localConstructor.newInstance(
        id,
        ssid,
        pwd,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override
  fun toJson(writer: JsonWriter, value_: SsidInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, defaults included, so reading the output back finds all three
    // keys.
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value_.id)
    writer.name("ssid")
    this.stringAdapter.toJson(writer, value_.ssid)
    writer.name("pwd")
    this.stringAdapter.toJson(writer, value_.pwd)
    writer.endObject()
  }
}
