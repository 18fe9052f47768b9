/*
 * Converts SpaceSort trees to and from JSON with Moshi, reading the three names in options and
 * writing them in the same order. Every property is required. A JSON null throws unexpectedNull
 * inside the read loop, and an absent property throws missingProperty after the loop. Because
 * nothing has a default, the plain constructor is always used.
 */
package cn.daltalin.android.rn.ld_user.data.req

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpaceSortJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpaceSort>() {
  private val options: JsonReader.Options = JsonReader.Options.of("spaceId", "name", "spaceChildList")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "spaceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * List elements are converted by Moshi's SpaceSort adapter, so each child object goes back
   * through fromJson or toJson. An empty array gives an empty list.
   */
  private val listOfSpaceSortAdapter: JsonAdapter<List<SpaceSort>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpaceSort::class.java), emptySet(),
      "spaceChildList")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SpaceSort").append(')') }

  override fun fromJson(reader: JsonReader): SpaceSort {
    var spaceId: Long? = null
    var name: String? = null
    var spaceChildList: List<SpaceSort>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // spaceId uses the primitive long adapter, so a JSON null here fails at once instead of
        // becoming a null id.
        0 -> spaceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spaceId",
            "spaceId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> spaceChildList = listOfSpaceSortAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("spaceChildList", "spaceChildList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpaceSort(
        spaceId = spaceId ?: throw Util.missingProperty("spaceId", "spaceId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        spaceChildList = spaceChildList ?: throw Util.missingProperty("spaceChildList",
            "spaceChildList", reader)
    )
  }

  /**
   * The output order matches options. The child list is written element by element through the
   * same adapter type, so the nesting depth follows the tree.
   */
  override fun toJson(writer: JsonWriter, value: SpaceSort?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("spaceId")
    longAdapter.toJson(writer, value.spaceId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("spaceChildList")
    listOfSpaceSortAdapter.toJson(writer, value.spaceChildList)
    writer.endObject()
  }
}
