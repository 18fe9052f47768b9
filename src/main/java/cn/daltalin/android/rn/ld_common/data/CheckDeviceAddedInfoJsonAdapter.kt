/*
 * Converts CheckDeviceAddedInfo to and from JSON through Moshi. fromJson reads status, token and
 * userId in any order, skips unknown keys, and records present fields in a bit mask. When all
 * three fields are present, the constructor is called directly. Otherwise a cached reflective
 * constructor fills the missing fields with their declared defaults. toJson writes all three
 * fields in a fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckDeviceAddedInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckDeviceAddedInfo>() {
  @Volatile
  private var constructorRef: Constructor<CheckDeviceAddedInfo>? = null

  /**
   * The position of each name is the index matched by the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "token", "userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  override fun toString(): String = "GeneratedJsonAdapter(CheckDeviceAddedInfo)"

  override fun fromJson(reader: JsonReader): CheckDeviceAddedInfo {
    // Starts at 0 so that a non-null value is always passed to the primitive int parameter of the
    // reflective constructor.
    var status: Int? = 0
    var token: Int? = 0
    var userId: String? = null
    // Bits 0 to 2 stand for status, token and userId; each bit is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          token = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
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
    val localCheckDeviceAddedInfo: CheckDeviceAddedInfo
    // 0xfffffff8 means all three low bits are clear. For example, JSON with only status leaves
    // 0xfffffffe, so the reflective path is taken.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      localCheckDeviceAddedInfo = CheckDeviceAddedInfo(
          status = status!!,
          token = token!!,
          userId = userId as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckDeviceAddedInfo> = this.constructorRef ?:
          CheckDeviceAddedInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bits of the mask make token and userId use their declared defaults, 0 and the
      // empty string; the trailing null fills the marker parameter.
      localCheckDeviceAddedInfo = localConstructor.newInstance(
          status,
          token,
          userId,
          mask0,
          null
      )
    }
    return localCheckDeviceAddedInfo
  }

  /**
   * Throws on a null value instead of writing JSON null; use nullSafe() for nullable writes.
   */
  override fun toJson(writer: JsonWriter, value_: CheckDeviceAddedInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("token")
    intAdapter.toJson(writer, value_.token)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
