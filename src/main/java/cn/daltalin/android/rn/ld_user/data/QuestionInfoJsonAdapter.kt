/*
 * Converts QuestionInfo to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed name list and reads its value with one of four adapters taken from the Moshi instance at
 * construction. It keeps each result in a nullable local, so keys may arrive in any order. Only
 * after the object closes does it build QuestionInfo, failing if a required key never appeared.
 * The nested questionStatisticVO object is handed to whatever adapter Moshi supplies for
 * QuestionStatisticVO, and toJson writes the same nine keys back in a fixed order.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionInfo>() {
  /**
   * selectName returns the position of a matched key in this list, so the when branches in
   * fromJson depend on this exact order; adding or moving a name means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionId", "relationId", "name",
      "status", "type", "typeName", "tagCount", "content", "questionStatisticVO")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "questionId")
  /**
   * Boxed Int adapter, so relationId alone may be JSON null or absent and still decode, ending as
   * null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "relationId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")
  private val questionStatisticVOAdapter: JsonAdapter<QuestionStatisticVO> =
      moshi.adapter(QuestionStatisticVO::class.java, emptySet(), "questionStatisticVO")

  /**
   * The capacity 34 is exactly the result length: 21 for the prefix, 12 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(")
      .append("QuestionInfo").append(')').toString()

  override fun fromJson(reader: JsonReader): QuestionInfo {
    var questionId: Int? = null
    var relationId: Int? = null
    var name: String? = null
    var status: Int? = null
    var type: Int? = null
    var typeName: String? = null
    var tagCount: Int? = null
    var content: String? = null
    var questionStatisticVO: QuestionStatisticVO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields in the response do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          questionId = intAdapter.fromJson(reader)
          // Turns a null result from the adapter into an error naming the property; if a key
          // repeats, the last value read wins.
          if (questionId == null) {
            throw Util.unexpectedNull("questionId", "questionId", reader)
          }
        }
        1 -> relationId = nullableIntAdapter.fromJson(reader)
        2 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        3 -> {
          status = intAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        4 -> {
          type = intAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        5 -> {
          typeName = stringAdapter.fromJson(reader)
          if (typeName == null) {
            throw Util.unexpectedNull("typeName", "typeName", reader)
          }
        }
        6 -> {
          tagCount = intAdapter.fromJson(reader)
          if (tagCount == null) {
            throw Util.unexpectedNull("tagCount", "tagCount", reader)
          }
        }
        7 -> {
          content = stringAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }
        8 -> {
          questionStatisticVO = questionStatisticVOAdapter.fromJson(reader)
          if (questionStatisticVO == null) {
            throw Util.unexpectedNull("questionStatisticVO", "questionStatisticVO", reader)
          }
        }
      }
    }
    reader.endObject()
    // A required key missing from the object throws here, checked in argument order; for example
    // {"questionId":1} with nothing else fails at name, the first absent one.
    return QuestionInfo(
        questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
        relationId = relationId,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        typeName = typeName ?: throw Util.missingProperty("typeName", "typeName", reader),
        tagCount = tagCount ?: throw Util.missingProperty("tagCount", "tagCount", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        questionStatisticVO = questionStatisticVO ?: throw
            Util.missingProperty("questionStatisticVO", "questionStatisticVO", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuestionInfo?) {
    if (value_ == null) {
      // Callers that need to write null wrap this adapter with nullSafe(), which writes JSON null
      // before this point is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionId")
    intAdapter.toJson(writer, value_.questionId)
    writer.name("relationId")
    // relationId is the only property here that may be null when written.
    nullableIntAdapter.toJson(writer, value_.relationId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("typeName")
    stringAdapter.toJson(writer, value_.typeName)
    writer.name("tagCount")
    intAdapter.toJson(writer, value_.tagCount)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("questionStatisticVO")
    questionStatisticVOAdapter.toJson(writer, value_.questionStatisticVO)
    writer.endObject()
  }
}
