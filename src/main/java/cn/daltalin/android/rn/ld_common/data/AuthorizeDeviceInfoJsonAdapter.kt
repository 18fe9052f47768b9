/*
 * Converts AuthorizeDeviceInfo objects to and from JSON objects with Moshi, using ten fixed
 * property names. fromJson matches each name against the options table and hands the value to one
 * of three shared adapters for String, Long or Int. It also records in a bit mask which properties
 * appeared. When all ten appear it calls the primary constructor; otherwise it finds the
 * constructor that takes the mask by reflection, caches it and lets it fill in defaults. toJson
 * writes all ten properties back in one fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorizeDeviceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthorizeDeviceInfo>() {
  /**
   * A name's position in this list is the index selectName returns, so the order must stay in step
   * with branches 0 to 9 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createTime", "deviceName", "did",
      "icon", "id", "isGateway", "ownerUserId", "shareTel", "shareUserId", "status")

  /**
   * Shared by all seven String properties, for reading and for writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "isGateway")

  @Volatile
  private var constructorRef: Constructor<AuthorizeDeviceInfo>? = null

  /**
   * 41 is only the initial capacity of the builder.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AuthorizeDeviceInfo").append(')') }

  /**
   * Accepts keys in any order and skips unknown keys; a JSON null for any known key throws through
   * Util.unexpectedNull, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): AuthorizeDeviceInfo {
    var createTime: String? = null
    var deviceName: String? = null
    var did: String? = null
    var icon: String? = null
    // If id, isGateway or status never appears, its zero only fills that slot in the defaults
    // constructor call, where the set mask bit selects the default instead.
    var id: Long = 0L
    var isGateway: Int = 0
    var ownerUserId: String? = null
    var shareTel: String? = null
    var shareUserId: String? = null
    var status: Int = 0
    // Each property read clears its bit; set bits tell the defaults constructor which values to fill in
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "createTime", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName",
              "deviceName", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          did = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("did", "did", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          isGateway = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGateway",
              "isGateway", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          ownerUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerUserId",
              "ownerUserId", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          shareTel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareTel",
              "shareTel", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          shareUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareUserId",
              "shareUserId", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // selectName returned -1 for a name not in options; the name and its whole value, nested
          // or not, are consumed so the next loop pass starts at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the ten low bits of -1 leaves 0x3FF.inv(), that is -1024, so this is true only when
    // every property was read. For example, if only status is missing, bit 0x200 stays set, mask0
    // is -512 and the else branch runs; the String casts below are sound because each cleared bit
    // means a non-null value was stored.
    if (mask0 == -1024) {
      // All properties were present
      return AuthorizeDeviceInfo(
          createTime = createTime as String,
          deviceName = deviceName as String,
          did = did as String,
          icon = icon as String,
          id = id,
          isGateway = isGateway,
          ownerUserId = ownerUserId as String,
          shareTel = shareTel as String,
          shareUserId = shareUserId as String,
          status = status
      )
    } else {
      // The parameter list is the ten property types followed by an Int mask and the marker type;
      // it is looked up once and stored in constructorRef.
      val localConstructor: Constructor<AuthorizeDeviceInfo> = this.constructorRef
          ?: AuthorizeDeviceInfo::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // mask0 tells the constructor which parameters to replace with defaults, and null fills the
      // marker parameter; absent properties arrive as the nulls and zeros set at the top of the
      // method.
      return localConstructor.newInstance(
          createTime,
          deviceName,
          did,
          icon,
          id,
          isGateway,
          ownerUserId,
          shareTel,
          shareUserId,
          status,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, including ones equal to defaults, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: AuthorizeDeviceInfo?) {
    // Rejects a null value; a caller that needs JSON null has to wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("deviceName")
    stringAdapter.toJson(writer, value_.deviceName)
    writer.name("did")
    stringAdapter.toJson(writer, value_.did)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("isGateway")
    intAdapter.toJson(writer, value_.isGateway)
    writer.name("ownerUserId")
    stringAdapter.toJson(writer, value_.ownerUserId)
    writer.name("shareTel")
    stringAdapter.toJson(writer, value_.shareTel)
    writer.name("shareUserId")
    stringAdapter.toJson(writer, value_.shareUserId)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
