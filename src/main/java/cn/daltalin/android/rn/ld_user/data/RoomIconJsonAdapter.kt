/*
 * Converts RoomIcon to and from a JSON object with the fields name and list, using one adapter per
 * property type. fromJson uses a mask to record whether list was present. If it was, the public
 * constructor is called directly. Otherwise a cached reflective default-argument constructor lets
 * RoomIcon supply its own default list.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for RoomIcon
 */
internal class RoomIconJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomIcon>() {

  /**
   * Index 0 is name and index 1 is list, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "name",
    "list"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val mutableListOfIconInfoAdapter: JsonAdapter<MutableList<IconInfo>> = moshi.adapter(
    Types.newParameterizedType(MutableList::class.java, IconInfo::class.java), emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<RoomIcon>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RoomIcon)"

  override fun fromJson(reader: JsonReader): RoomIcon {
    var name: String? = null
    var list: MutableList<IconInfo>? = null
    // Bit 1 stands for the list parameter and stays set while list is missing.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for name fails here. A missing name fails only when the object is
        // built.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> {
          list = mutableListOfIconInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -3 is -1 with the bit of value 2 cleared. It means list was read, so both arguments are
    // known. With list absent, mask stays -1 and the else branch runs.
    return if (mask == -3) {
      RoomIcon(
        name ?: throw Util.missingProperty("name", "name", reader),
        list as MutableList<IconInfo>
      )
    } else {
      // The extra Int and marker parameters select the constructor Kotlin generates for default
      // arguments. The mask bit left set tells it to use the default for list.
      val localConstructor = constructorRef ?: RoomIcon::class.java.getDeclaredConstructor(
        String::class.java,
        MutableList::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
      localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        list,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomIcon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("list")
    mutableListOfIconInfoAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
