/*
 * Reads and writes RoomInfo as a JSON object with Moshi. fromJson matches keys against a fixed
 * name list and reads each known value with a shared Long or String adapter. As each field is
 * read, it clears one bit in a mask. Afterwards the mask picks either the plain constructor or a
 * cached synthetic constructor that fills in the declared defaults. toJson writes all five fields
 * in a fixed order.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RoomInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomInfo>() {
  /**
   * The index of each name here is the case number used by the when in fromJson, from roomId at 0
   * to roomCode at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomId", "roomName", "roomNumber", "roomUid",
      "roomCode")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "roomId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "roomName")

  @Volatile
  private var constructorRef: Constructor<RoomInfo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("RoomInfo").append(')') }

  override fun fromJson(reader: JsonReader): RoomInfo {
    var roomId: Long? = 0L
    var roomName: String? = null
    var roomNumber: String? = null
    var roomUid: String? = null
    var roomCode: String? = null
    // A set bit i means parameter i was not read; reading only roomId and roomUid clears 0x1 and
    // 0x8, which leaves 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws rather than falling back to the default, because the property is
          // non-null.
          roomId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "roomId",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          roomName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomName",
              "roomName", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          roomNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomNumber",
              "roomNumber", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          roomUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomUid",
              "roomUid", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          roomCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomCode",
              "roomCode", reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xffffffe0 only when all five low bits are cleared, meaning every field came from the
    // JSON and no default is needed.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoomInfo(
          roomId = roomId!!,
          roomName = roomName!!,
          roomNumber = roomNumber!!,
          roomUid = roomUid!!,
          roomCode = roomCode!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          RoomInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Fields that were not read are passed as null, or 0L for roomId; the mask tells the
      // synthetic constructor to replace them with their defaults, and the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          roomId,
          roomName,
          roomNumber,
          roomUid,
          roomCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written every time, even when a value equals its default.
    writer.beginObject()
    writer.name("roomId")
    longAdapter.toJson(writer, value_.roomId)
    writer.name("roomName")
    stringAdapter.toJson(writer, value_.roomName)
    writer.name("roomNumber")
    stringAdapter.toJson(writer, value_.roomNumber)
    writer.name("roomUid")
    stringAdapter.toJson(writer, value_.roomUid)
    writer.name("roomCode")
    stringAdapter.toJson(writer, value_.roomCode)
    writer.endObject()
  }
}
