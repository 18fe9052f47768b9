/*
 * Converts SpaceSortReq to and from JSON with Moshi, handing each field to an adapter built once
 * from the given Moshi instance. fromJson gathers both fields into nullable locals while reading
 * the object, then builds the result only after the object ends; toJson writes userId then
 * spaceList.
 */
package cn.daltalin.android.rn.ld_user.data.req

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpaceSortReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpaceSortReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "spaceList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val listOfSpaceSortAdapter: JsonAdapter<List<SpaceSort>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpaceSort::class.java), emptySet(),
      "spaceList")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SpaceSortReq").append(')') }

  override fun fromJson(reader: JsonReader): SpaceSortReq {
    var userId: String? = null
    var spaceList: List<SpaceSort>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 means userId, 1 means spaceList and -1
      // any other key.
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> spaceList = listOfSpaceSortAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "spaceList", "spaceList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input, as in {"userId":"a"}, fails here with missingProperty, while an
    // explicit JSON null already failed above with unexpectedNull.
    return SpaceSortReq(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        spaceList = spaceList ?: throw Util.missingProperty("spaceList", "spaceList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SpaceSortReq?) {
    // Callers needing null output must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("spaceList")
    listOfSpaceSortAdapter.toJson(writer, value.spaceList)
    writer.endObject()
  }
}
