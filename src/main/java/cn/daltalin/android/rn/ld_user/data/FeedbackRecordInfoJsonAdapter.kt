/*
 * Converts FeedbackRecordInfo to and from JSON with Moshi, using string, int and string-list
 * adapters that are obtained once from the Moshi instance and shared by all twenty-three
 * properties. fromJson walks the object and matches each name against a prebuilt options table. It
 * stores each decoded value in a local and clears that property's bit in a mask, and it skips
 * unknown names. Once the object ends, the mask decides the constructor: the ordinary one, or a
 * reflective defaults constructor that fills in absent properties and is looked up once and
 * cached. toJson writes every property in a fixed order.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackRecordInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackRecordInfo>() {
  /**
   * selectName returns a name's position in this list, so this order fixes both the when branch
   * indices 0 to 22 in fromJson and which mask bit each property clears; names not listed yield
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "createTime",
      "feedbackId", "feedbackReplyId", "operatorId", "operatorName", "parentId", "projectCode",
      "projectName", "readStatus", "replyContent", "replyCount", "replyStatus", "solveStatus",
      "source", "status", "type", "typeName", "updateTime", "uploadImg", "userId", "userPhone",
      "version")

  /**
   * A single adapter serves all sixteen String properties; the trailing name only labels the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Shared by the six Int properties; it can return null for a JSON null, which each caller turns
   * into an exception.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "feedbackId")

  /**
   * The element type is built with Types.newParameterizedType because a plain class literal would
   * lose the String argument of the list.
   */
  private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "uploadImg")

  @Volatile
  private var constructorRef: Constructor<FeedbackRecordInfo>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FeedbackRecordInfo").append(')') }

  /**
   * Int locals start at 0 and the others at null; these are only placeholders handed to the
   * defaults constructor for properties the JSON lacked, where the mask makes it use the declared
   * defaults instead.
   */
  override fun fromJson(reader: JsonReader): FeedbackRecordInfo {
    var content: String? = null
    var createTime: String? = null
    var feedbackId: Int? = 0
    var feedbackReplyId: String? = null
    var operatorId: String? = null
    var operatorName: String? = null
    var parentId: Int? = 0
    var projectCode: String? = null
    var projectName: String? = null
    var readStatus: String? = null
    var replyContent: String? = null
    var replyCount: Int? = 0
    var replyStatus: String? = null
    var solveStatus: Int? = 0
    var source: String? = null
    var status: Int? = 0
    var type: Int? = 0
    var typeName: String? = null
    var updateTime: String? = null
    var uploadImg: MutableList<String>? = null
    var userId: String? = null
    var userPhone: String? = null
    var version: String? = null
    // One bit per property, cleared once that property has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a known property throws here instead of falling back to its default,
          // so an explicit null and a missing key are handled differently.
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          // Clearing bit 0: -1 is all ones, and ANDing with the inverse of 1 gives 0xFFFFFFFE,
          // recording that content was read; a repeated key clears the same bit again with no
          // other effect.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "createTime", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          feedbackId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackId",
              "feedbackId", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          feedbackReplyId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("feedbackReplyId", "feedbackReplyId", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          operatorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatorId",
              "operatorId", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          operatorName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("operatorName", "operatorName", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
              "parentId", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          projectCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectCode",
              "projectCode", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          projectName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectName",
              "projectName", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          readStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readStatus",
              "readStatus", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          replyContent = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("replyContent", "replyContent", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          replyCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount",
              "replyCount", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          replyStatus = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("replyStatus", "replyStatus", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          solveStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solveStatus",
              "solveStatus", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
              "source", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          typeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeName",
              "typeName", reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "updateTime", reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          // An empty JSON array still yields a list and clears bit 19; only a null value throws.
          uploadImg = mutableListOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("uploadImg", "uploadImg", reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          userPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPhone",
              "userPhone", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The pair is dropped without touching the mask, so extra keys leave the result
          // unchanged.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xff800000 has bits 0 to 22 clear and bits 23 to 31 set, which is what mask0 becomes once
    // all twenty-three properties were read; with only version absent, bit 22 stays set, mask0 is
    // 0xffc00000 and the defaults path runs. In this branch every local holds a non-null value, so
    // the casts succeed.
    if (mask0 == 0xff800000.toInt()) {
      // Every property was present, so the primary constructor can be used directly.
      return FeedbackRecordInfo(
          content = content as String,
          createTime = createTime as String,
          feedbackId = feedbackId as Int,
          feedbackReplyId = feedbackReplyId as String,
          operatorId = operatorId as String,
          operatorName = operatorName as String,
          parentId = parentId as Int,
          projectCode = projectCode as String,
          projectName = projectName as String,
          readStatus = readStatus as String,
          replyContent = replyContent as String,
          replyCount = replyCount as Int,
          replyStatus = replyStatus as String,
          solveStatus = solveStatus as Int,
          source = source as String,
          status = status as Int,
          type = type as Int,
          typeName = typeName as String,
          updateTime = updateTime as String,
          uploadImg = uploadImg as MutableList<String>,
          userId = userId as String,
          userPhone = userPhone as String,
          version = version as String
      )
    } else {
      // Let the synthetic defaults constructor fill in the properties that were missing.
      val localConstructor: Constructor<FeedbackRecordInfo> = this.constructorRef ?:
          FeedbackRecordInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          MutableList::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caching here means getDeclaredConstructor runs once; the signature requested is
          // twenty-three property types, then an Int for the mask and the marker type, and if the
          // class has no such constructor the lookup throws NoSuchMethodException.
          this.constructorRef = it }
      // The positional arguments must line up with the parameter types requested above; mask0
      // tells the Kotlin defaults constructor which arguments to replace with their declared
      // defaults, and the final null fills the marker slot. For example, a body with only content
      // leaves bits 1 to 22 set, so all other properties take defaults.
      return localConstructor.newInstance(
          content,
          createTime,
          feedbackId,
          feedbackReplyId,
          operatorId,
          operatorName,
          parentId,
          projectCode,
          projectName,
          readStatus,
          replyContent,
          replyCount,
          replyStatus,
          solveStatus,
          source,
          status,
          type,
          typeName,
          updateTime,
          uploadImg,
          userId,
          userPhone,
          version,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all twenty-three properties unconditionally, including ones that took defaults while
   * reading, in the same order as options; a null value is refused rather than written as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: FeedbackRecordInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("feedbackId")
    intAdapter.toJson(writer, value_.feedbackId)
    writer.name("feedbackReplyId")
    stringAdapter.toJson(writer, value_.feedbackReplyId)
    writer.name("operatorId")
    stringAdapter.toJson(writer, value_.operatorId)
    writer.name("operatorName")
    stringAdapter.toJson(writer, value_.operatorName)
    writer.name("parentId")
    intAdapter.toJson(writer, value_.parentId)
    writer.name("projectCode")
    stringAdapter.toJson(writer, value_.projectCode)
    writer.name("projectName")
    stringAdapter.toJson(writer, value_.projectName)
    writer.name("readStatus")
    stringAdapter.toJson(writer, value_.readStatus)
    writer.name("replyContent")
    stringAdapter.toJson(writer, value_.replyContent)
    writer.name("replyCount")
    intAdapter.toJson(writer, value_.replyCount)
    writer.name("replyStatus")
    stringAdapter.toJson(writer, value_.replyStatus)
    writer.name("solveStatus")
    intAdapter.toJson(writer, value_.solveStatus)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("typeName")
    stringAdapter.toJson(writer, value_.typeName)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("uploadImg")
    mutableListOfStringAdapter.toJson(writer, value_.uploadImg)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("userPhone")
    stringAdapter.toJson(writer, value_.userPhone)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
