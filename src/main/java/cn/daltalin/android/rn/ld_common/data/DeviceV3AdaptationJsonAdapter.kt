/*
 * Converts DeviceV3Adaptation to and from JSON objects with twelve named keys. Each property's
 * value goes to a delegate adapter that is obtained from the Moshi instance at construction.
 * fromJson reads keys in any order into nullable locals and rejects JSON null for required
 * properties. It then builds the object either by a direct constructor call or, when securityType
 * is absent, through a reflectively found defaults constructor cached in constructorRef.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceV3AdaptationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceV3Adaptation>() {
  /**
   * Key names in the order fromJson matches them; selectName returns the position in this list, so
   * the when branches 0 to 11 must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userDeviceId", "deviceId",
      "name", "uid", "role", "securityType", "house", "room", "product", "category", "summary",
      "shadows")

  /**
   * Shared by userDeviceId and role; the nullable form lets a JSON null through as a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userDeviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "uid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "securityType")

  private val nullableDeviceV3HouseAdapter: JsonAdapter<DeviceV3Adaptation.DeviceV3House?> =
      moshi.adapter(DeviceV3Adaptation.DeviceV3House::class.java, emptySet(), "house")

  private val nullableDeviceV3RoomAdapter: JsonAdapter<DeviceV3Adaptation.DeviceV3Room?> =
      moshi.adapter(DeviceV3Adaptation.DeviceV3Room::class.java, emptySet(), "room")

  private val deviceV3ProductAdapter: JsonAdapter<DeviceV3Adaptation.DeviceV3Product> =
      moshi.adapter(DeviceV3Adaptation.DeviceV3Product::class.java, emptySet(), "product")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "category")

  private val deviceV3SummaryAdapter: JsonAdapter<DeviceV3Adaptation.DeviceV3Summary> =
      moshi.adapter(DeviceV3Adaptation.DeviceV3Summary::class.java, emptySet(), "summary")

  private val listOfDeviceV3ShadowAdapter:
      JsonAdapter<List<DeviceV3Adaptation.DeviceV3Shadow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DeviceV3Adaptation.DeviceV3Shadow::class.java), emptySet(), "shadows")

  /**
   * Holds the defaults constructor after its first reflective lookup so later calls skip
   * getDeclaredConstructor; volatile so a reference stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<DeviceV3Adaptation>? = null

  override fun toString(): String =
      buildString(40) {
      append("GeneratedJsonAdapter(").append("DeviceV3Adaptation").append(')')
      }

  override fun fromJson(reader: JsonReader): DeviceV3Adaptation {
    // Properties start null so a missing key can be detected after the loop; securityType starts
    // at 0 and its presence is recorded in mask0 instead.
    var userDeviceId: Int? = null
    var deviceId: String? = null
    var name: String? = null
    var uid: Long? = null
    var role: Int? = null
    var securityType: Int? = 0
    var house: DeviceV3Adaptation.DeviceV3House? = null
    var room: DeviceV3Adaptation.DeviceV3Room? = null
    var product: DeviceV3Adaptation.DeviceV3Product? = null
    var category: String? = null
    var summary: DeviceV3Adaptation.DeviceV3Summary? = null
    var shadows: List<DeviceV3Adaptation.DeviceV3Shadow>? = null
    // Bit mask for the defaults constructor, where a set bit means use the declared default; it
    // starts with every bit set and only bit 5, securityType's position among the parameters, is
    // ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values, so extra fields in the
      // payload do not fail parsing.
      when (reader.selectName(options)) {
        0 -> userDeviceId = nullableIntAdapter.fromJson(reader)
        // Required properties throw unexpectedNull when the key is present with a JSON null value;
        // userDeviceId, role, house, room and category accept null.
        1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        4 -> role = nullableIntAdapter.fromJson(reader)
        5 -> {
          securityType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("securityType",
              "securityType", reader)
          // Clears bit 5 (0x20): starting from -1, reading securityType leaves mask0 at
          // 0xffffffdf, meaning no default is needed.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> house = nullableDeviceV3HouseAdapter.fromJson(reader)
        7 -> room = nullableDeviceV3RoomAdapter.fromJson(reader)
        8 -> product = deviceV3ProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
        9 -> category = nullableStringAdapter.fromJson(reader)
        10 -> summary = deviceV3SummaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
            "summary", reader)
        11 -> shadows = listOfDeviceV3ShadowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shadows",
            "shadows", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a payload with securityType 3 makes mask0 equal 0xffffffdf and takes this direct
    // call; a payload without it leaves mask0 at -1 and takes the reflective path so the
    // constructor applies securityType's default. Required properties missing from the payload
    // throw missingProperty in either branch.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DeviceV3Adaptation(
          userDeviceId = userDeviceId,
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
          role = role,
          securityType = securityType as Int,
          house = house,
          room = room,
          product = product ?: throw Util.missingProperty("product", "product", reader),
          category = category,
          summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
          shadows = shadows ?: throw Util.missingProperty("shadows", "shadows", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      // Parameter types must match the declared constructor exactly, primitive versus boxed
      // included: the twelve properties, then the Int mask and the DefaultConstructorMarker that
      // Kotlin appends to a defaults constructor.
      if (localConstructor == null) {
        @Suppress("UNCHECKED_CAST")
        localConstructor =
            DeviceV3Adaptation::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, String::class.java, Long::class.javaPrimitiveType,
            Int::class.javaObjectType, Int::class.javaPrimitiveType,
            DeviceV3Adaptation.DeviceV3House::class.java,
            DeviceV3Adaptation.DeviceV3Room::class.java,
            DeviceV3Adaptation.DeviceV3Product::class.java, String::class.java,
            DeviceV3Adaptation.DeviceV3Summary::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      }
      // mask0 tells the constructor which arguments to replace with defaults; the trailing marker
      // argument is always null.
      return localConstructor.newInstance(
          userDeviceId,
          deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          uid ?: throw Util.missingProperty("uid", "uid", reader),
          role,
          securityType,
          house,
          room,
          product ?: throw Util.missingProperty("product", "product", reader),
          category,
          summary ?: throw Util.missingProperty("summary", "summary", reader),
          shadows ?: throw Util.missingProperty("shadows", "shadows", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeviceV3Adaptation?) {
    // Rejects null because this adapter only handles non-null objects; nullSafe() gives an adapter
    // that writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All twelve keys are written in declaration order, including null-valued ones; whether those
    // appear as JSON null depends on the writer's serializeNulls setting.
    writer.name("userDeviceId")
    nullableIntAdapter.toJson(writer, value_.userDeviceId)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("uid")
    longAdapter.toJson(writer, value_.uid)
    writer.name("role")
    nullableIntAdapter.toJson(writer, value_.role)
    writer.name("securityType")
    intAdapter.toJson(writer, value_.securityType)
    writer.name("house")
    nullableDeviceV3HouseAdapter.toJson(writer, value_.house)
    writer.name("room")
    nullableDeviceV3RoomAdapter.toJson(writer, value_.room)
    writer.name("product")
    deviceV3ProductAdapter.toJson(writer, value_.product)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("summary")
    deviceV3SummaryAdapter.toJson(writer, value_.summary)
    writer.name("shadows")
    listOfDeviceV3ShadowAdapter.toJson(writer, value_.shadows)
    writer.endObject()
  }
}
