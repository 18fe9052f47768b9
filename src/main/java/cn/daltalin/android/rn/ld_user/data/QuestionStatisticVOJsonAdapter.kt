/*
 * Reads and writes QuestionStatisticVO as a JSON object whose five properties are all required
 * Ints, sharing one Int adapter from the Moshi instance. fromJson gathers values into nullable
 * locals in whatever key order they arrive and skips unknown keys. It builds the object after the
 * closing brace, throwing if any property was null or never seen. toJson emits the five keys in
 * declaration order.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionStatisticVOJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionStatisticVO>() {
  /**
   * The position of each name is the number selectName returns and fromJson's when matches, so the
   * two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionStatisticId", "questionId",
      "acceptCount", "notAcceptCount", "browseCount")
  /**
   * One primitive Int adapter is reused for every property, since all five share the type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "questionStatisticId")

  /**
   * Capacity 41 equals 21 for the prefix, 19 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(")
      .append("QuestionStatisticVO").append(')').toString()

  override fun fromJson(reader: JsonReader): QuestionStatisticVO {
    var questionStatisticId: Int? = null
    var questionId: Int? = null
    var acceptCount: Int? = null
    var notAcceptCount: Int? = null
    var browseCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys are consumed together with their values so the reader stays aligned
          // on the next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          questionStatisticId = intAdapter.fromJson(reader)
          // A null from the adapter is rejected at once with an error naming the property; a
          // repeated key simply overwrites the earlier value.
          if (questionStatisticId == null) {
            throw Util.unexpectedNull("questionStatisticId", "questionStatisticId", reader)
          }
        }
        1 -> {
          questionId = intAdapter.fromJson(reader)
          if (questionId == null) {
            throw Util.unexpectedNull("questionId", "questionId", reader)
          }
        }
        2 -> {
          acceptCount = intAdapter.fromJson(reader)
          if (acceptCount == null) {
            throw Util.unexpectedNull("acceptCount", "acceptCount", reader)
          }
        }
        3 -> {
          notAcceptCount = intAdapter.fromJson(reader)
          if (notAcceptCount == null) {
            throw Util.unexpectedNull("notAcceptCount", "notAcceptCount", reader)
          }
        }
        4 -> {
          browseCount = intAdapter.fromJson(reader)
          if (browseCount == null) {
            throw Util.unexpectedNull("browseCount", "browseCount", reader)
          }
        }
      }
    }
    reader.endObject()
    // For example {"questionStatisticId":1,"questionId":2} throws for acceptCount, the first
    // absent property in argument order.
    return QuestionStatisticVO(
        questionStatisticId = questionStatisticId ?: throw
            Util.missingProperty("questionStatisticId", "questionStatisticId", reader),
        questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
        acceptCount = acceptCount ?: throw Util.missingProperty("acceptCount", "acceptCount", reader),
        notAcceptCount = notAcceptCount ?: throw Util.missingProperty("notAcceptCount",
            "notAcceptCount", reader),
        browseCount = browseCount ?: throw Util.missingProperty("browseCount", "browseCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuestionStatisticVO?) {
    // Null values are rejected here; callers needing null output wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionStatisticId")
    intAdapter.toJson(writer, value_.questionStatisticId)
    writer.name("questionId")
    intAdapter.toJson(writer, value_.questionId)
    writer.name("acceptCount")
    intAdapter.toJson(writer, value_.acceptCount)
    writer.name("notAcceptCount")
    intAdapter.toJson(writer, value_.notAcceptCount)
    writer.name("browseCount")
    intAdapter.toJson(writer, value_.browseCount)
    writer.endObject()
  }
}
