/*
 * Reads and writes RecomSubSpace objects as JSON objects through Moshi, handing each property to a
 * per-type adapter obtained once when this adapter is created. fromJson matches each name against
 * a fixed options table and collects the values into locals. It then builds the object through the
 * plain constructor, or, when defaulted values were absent, through a cached reflective
 * constructor that receives a bit mask. The checked property is applied after construction. toJson
 * writes all nine properties in the same order as the options table.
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
 * JSON adapter for RecomSubSpace
 */
internal class RecomSubSpaceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecomSubSpace>() {

  /**
   * Each name's position here is the index selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "modelId",
    "pid",
    "name",
    "icon",
    "level",
    "type",
    "childList",
    "checked"
  )

  /**
   * Used for both id and modelId, and rejects JSON null for either.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
    emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "pid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

  /**
   * Also reads and writes type, not only level.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

  private val mutableListOfRecomSubSpaceAdapter: JsonAdapter<MutableList<RecomSubSpace>> = moshi.adapter(
    Types.newParameterizedType(MutableList::class.java, RecomSubSpace::class.java), emptySet(), "childList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "checked")

  @Volatile
  private var constructorRef: Constructor<RecomSubSpace>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RecomSubSpace)"

  override fun fromJson(reader: JsonReader): RecomSubSpace {
    var id: Long? = null
    var modelId: Long? = null
    var pid: Long? = null
    var name: String? = null
    var icon: String? = null
    var level: Int? = null
    // The 0 is only a placeholder. Whether the JSON supplied type is tracked by mask, not by this
    // value.
    var type: Int = 0
    var childList: MutableList<RecomSubSpace>? = null
    var checked: Boolean? = null
    // Every bit starts set. Reading a property whose constructor parameter has a default clears
    // that parameter's bit: bit 6 for type and bit 7 for childList.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Non-null properties reject an explicit JSON null right away. A property that is simply
        // absent is caught later, when the object is built.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> modelId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelId", "modelId", reader)
        2 -> pid = nullableLongAdapter.fromJson(reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        4 -> icon = nullableStringAdapter.fromJson(reader)
        5 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
        6 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          childList = mutableListOfRecomSubSpaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("childList", "childList", reader)
          mask = mask and 0x80.inv()
        }
        8 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked", "checked", reader)
        -1 -> {
          // Names not in options return -1, and their values are skipped, so unknown keys are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -193 is -1 with bits 0x40 and 0x80 cleared (-1 - 64 - 128). It means both type and childList
    // were read, so every argument is known and the ordinary constructor can be used. With only
    // type present, mask would be -129 and the reflective branch runs.
    val instance = if (mask == -193) {
      RecomSubSpace(
        id ?: throw Util.missingProperty("id", "id", reader),
        modelId ?: throw Util.missingProperty("modelId", "modelId", reader),
        pid,
        name ?: throw Util.missingProperty("name", "name", reader),
        icon,
        level ?: throw Util.missingProperty("level", "level", reader),
        type,
        childList as MutableList<RecomSubSpace>
      )
    } else {
      // The parameter types mirror the constructor's, followed by an Int mask and the marker type,
      // which is the shape Kotlin gives constructors with default arguments. A set bit in the mask
      // makes that parameter take its declared default.
      val localConstructor = constructorRef ?: RecomSubSpace::class.java.getDeclaredConstructor(
        Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType,
        Long::class.javaObjectType,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        MutableList::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
      // Required properties that are still missing throw missingProperty here. The trailing null
      // fills the marker parameter.
      localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        modelId ?: throw Util.missingProperty("modelId", "modelId", reader),
        pid,
        name ?: throw Util.missingProperty("name", "name", reader),
        icon,
        level ?: throw Util.missingProperty("level", "level", reader),
        type,
        childList,
        mask,
        null
      )
    }

    // checked is not a constructor argument. If the JSON lacked it, the property keeps the value
    // the new instance already holds.
    instance.checked = checked ?: instance.checked

    return instance
  }

  override fun toJson(writer: JsonWriter, value_: RecomSubSpace?) {
    // A null value is rejected rather than written as JSON null. Callers who need nulls must wrap
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("modelId")
    longAdapter.toJson(writer, value_.modelId)
    writer.name("pid")
    nullableLongAdapter.toJson(writer, value_.pid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("childList")
    mutableListOfRecomSubSpaceAdapter.toJson(writer, value_.childList)
    writer.name("checked")
    booleanAdapter.toJson(writer, value_.checked)
    writer.endObject()
  }
}
