/*
 * Converts SpaceReq to and from JSON objects with Moshi, handing each value to a nullable String,
 * non-null String or nullable Long adapter. While reading, a bit mask records which properties
 * with defaults appeared in the JSON. That mask then decides between the plain constructor and a
 * cached reflective constructor that applies defaults. The two Drawable properties are never read
 * or written.
 */
package cn.daltalin.android.rn.ld_user.data.req

import android.graphics.drawable.Drawable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpaceReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpaceReq>() {
  /**
   * The order must match the when branches in fromJson, because selectName returns the index of a
   * known name and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area", "address", "cityCode",
      "icon", "name", "pid", "url", "userId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "area")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "pid")

  @Volatile
  private var constructorRef: Constructor<SpaceReq>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SpaceReq").append(')') }

  override fun fromJson(reader: JsonReader): SpaceReq {
    var area: String? = null
    var address: String? = null
    var cityCode: String? = null
    var icon: String? = null
    var name: String? = null
    var pid: Long? = null
    var url: String? = null
    var userId: String? = null
    // There is one bit per constructor parameter in declaration order, and all bits start set.
    // Clearing a bit marks that value as supplied: area is bit 0, pid is bit 6 and userId is bit
    // 9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          area = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          cityCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        // name has no default and so has no bit. A JSON null fails here, and an absent name fails
        // when the object is built.
        4 -> name = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)
        5 -> {
          pid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        6 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        7 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask matches only when bits 4, 5 and 7 (both Drawables and name) and bits 10 and up are
    // still set and all other low bits are cleared. That happens only if all seven JSON properties
    // with defaults were present, and the Drawables then take their null defaults.
    if (mask0 == 0xfffffcb0.toInt()) {
      return SpaceReq(
        area = area,
        address = address,
        cityCode = cityCode,
        icon = icon,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        pid = pid,
        url = url,
        userId = userId
      )
    } else {
      // Any absent property leaves its bit set; for example, {"name":"a"} keeps mask0 at -1. In
      // that case the Kotlin defaults constructor is looked up once and cached, and its extra
      // parameters are the Int mask and a marker.
      val localConstructor = constructorRef ?:
          SpaceReq::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Drawable::class.java, String::class.java,
          Long::class.javaObjectType, Drawable::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // The null Drawable arguments are ignored because their bits are still set, so their
      // declared defaults apply.
      return localConstructor.newInstance(
          area,
          address,
          cityCode,
          icon,
          null,
          name ?: throw Util.missingProperty("name", "name", reader),
          pid,
          null,
          url,
          userId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SpaceReq?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area")
    nullableStringAdapter.toJson(writer, value.area)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("cityCode")
    nullableStringAdapter.toJson(writer, value.cityCode)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("pid")
    nullableLongAdapter.toJson(writer, value.pid)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}
