/*
 * Converts HouseInfo to and from a JSON object with Moshi. fromJson walks the object's keys and
 * matches each against the options table by index. It reads each value with one of four delegate
 * adapters and records in mask0 which parameters were present. It then builds HouseInfo either
 * through the plain constructor or through a reflected defaults constructor cached in
 * constructorRef. toJson writes all seventeen properties back in the same key order, using the
 * same delegate adapters.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HouseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HouseInfo>() {
  /**
   * Key order is the contract with fromJson: selectName returns the position of the matched name,
   * so index 0 is addressId and index 16 is adminConfirm. Reordering or inserting a name here
   * without renumbering the when branches would store values in the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressId", "id", "isDefault",
      "projectId", "projectName", "projectUid", "roomId", "roomName", "roomNumber", "roomCode",
      "unitName", "unitUid", "userId", "userType", "roomType", "selfConfirm", "adminConfirm")

  /**
   * Declared nullable, but fromJson turns a JSON null read through it into an error, so it serves
   * the non-null text fields; roomNumber, roomCode, unitName and unitUid use nullableStringAdapter
   * and accept null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "addressId")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "isDefault")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "roomId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "roomNumber")

  /**
   * Looked up the first time a key is missing and reused afterwards; if two threads race, each
   * stores an equivalent constructor, so Volatile only has to publish the reference.
   */
  @Volatile
  private var constructorRef: Constructor<HouseInfo>? = null

  /**
   * The capacity 31 is exactly the length of the result, GeneratedJsonAdapter(HouseInfo).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("HouseInfo").append(')') }

  override fun fromJson(reader: JsonReader): HouseInfo {
    var addressId: String? = null
    var id: String? = null
    var isDefault: Int = 0
    var projectId: String? = null
    var projectName: String? = null
    var projectUid: String? = null
    var roomId: Long = 0L
    var roomName: String? = null
    var roomNumber: String? = null
    var roomCode: String? = null
    var unitName: String? = null
    var unitUid: String? = null
    var userId: String? = null
    var userType: Int = 0
    var roomType: Int = 0
    var selfConfirm: String? = null
    var adminConfirm: String? = null
    // A cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Each bit position equals the parameter's position in the constructor: addressId is bit 0
      // (0x1) and adminConfirm is bit 16 (0x10000). Bits 8 to 11 belong to roomNumber through
      // unitUid and are never cleared.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws a JsonDataException naming the key and path instead of storing
          // null; a duplicate key overwrites the earlier value, and the bit stays cleared.
          addressId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressId",
              "addressId", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          isDefault = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
              "isDefault", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          projectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId",
              "projectId", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          projectName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectName",
              "projectName", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          projectUid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectUid",
              "projectUid", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          roomId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "roomId",
              reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          roomName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomName",
              "roomName", reader)
          mask0 = mask0 and 0x80.inv()
        }
        // These four accept JSON null and do not touch mask0, so an absent key just leaves the
        // local null.
        8 -> roomNumber = nullableStringAdapter.fromJson(reader)
        9 -> roomCode = nullableStringAdapter.fromJson(reader)
        10 -> unitName = nullableStringAdapter.fromJson(reader)
        11 -> unitUid = nullableStringAdapter.fromJson(reader)
        12 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "userId", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          userType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
              "userType", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          roomType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomType",
              "roomType", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          selfConfirm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "selfConfirm", "selfConfirm", reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          adminConfirm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "adminConfirm", "adminConfirm", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed, because selectName does not consume a name it fails to match.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked value: starting from -1, clearing bits 0 to 7 (0xFF) and 12 to 16 (0x1F000) removes
    // 0x1F0FF, or 127231, which gives -127232. If any of those thirteen keys is missing, its bit
    // stays set and the comparison fails.
    if (mask0 == -127232) {
      // Every parameter with a default value was read, call the constructor directly.
      return HouseInfo(
          addressId = addressId as String,
          id = id as String,
          isDefault = isDefault,
          projectId = projectId as String,
          projectName = projectName as String,
          projectUid = projectUid as String,
          roomId = roomId,
          roomName = roomName as String,
          roomNumber = roomNumber,
          roomCode = roomCode,
          unitName = unitName,
          unitUid = unitUid,
          userId = userId as String,
          userType = userType,
          roomType = roomType,
          selfConfirm = selfConfirm as String,
          adminConfirm = adminConfirm as String
      )
    } else {
      // Use the synthetic defaults constructor so missing values take their defaults.
      val localConstructor: Constructor<HouseInfo> = this.constructorRef
          ?: HouseInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, Long::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the reflected signature: the seventeen properties, then mask0, then a
      // null marker. The Kotlin defaults constructor replaces each parameter whose bit is set with
      // its default value, so the null or 0 left in an absent key's local is never used for that
      // parameter.
      return localConstructor.newInstance(
          addressId,
          id,
          isDefault,
          projectId,
          projectName,
          projectUid,
          roomId,
          roomName,
          roomNumber,
          roomCode,
          unitName,
          unitUid,
          userId,
          userType,
          roomType,
          selfConfirm,
          adminConfirm,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws here instead of being written as JSON null; wrapping the adapter with
   * nullSafe handles null before this method runs.
   */
  override fun toJson(writer: JsonWriter, value_: HouseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options. The four nullable strings go through
    // nullableStringAdapter, so whether a null one keeps its name depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("addressId")
    stringAdapter.toJson(writer, value_.addressId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isDefault")
    intAdapter.toJson(writer, value_.isDefault)
    writer.name("projectId")
    stringAdapter.toJson(writer, value_.projectId)
    writer.name("projectName")
    stringAdapter.toJson(writer, value_.projectName)
    writer.name("projectUid")
    stringAdapter.toJson(writer, value_.projectUid)
    writer.name("roomId")
    longAdapter.toJson(writer, value_.roomId)
    writer.name("roomName")
    stringAdapter.toJson(writer, value_.roomName)
    writer.name("roomNumber")
    nullableStringAdapter.toJson(writer, value_.roomNumber)
    writer.name("roomCode")
    nullableStringAdapter.toJson(writer, value_.roomCode)
    writer.name("unitName")
    nullableStringAdapter.toJson(writer, value_.unitName)
    writer.name("unitUid")
    nullableStringAdapter.toJson(writer, value_.unitUid)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("userType")
    intAdapter.toJson(writer, value_.userType)
    writer.name("roomType")
    intAdapter.toJson(writer, value_.roomType)
    writer.name("selfConfirm")
    stringAdapter.toJson(writer, value_.selfConfirm)
    writer.name("adminConfirm")
    stringAdapter.toJson(writer, value_.adminConfirm)
    writer.endObject()
  }
}
