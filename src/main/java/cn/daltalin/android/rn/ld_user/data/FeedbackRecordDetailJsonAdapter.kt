/*
 * Converts FeedbackRecordDetail objects to and from JSON objects with Moshi. fromJson matches each
 * key against a fixed name table and hands the value to an adapter for String, Int, Boolean or
 * list of String. It records in a bitmask which constructor parameters were present, then builds
 * the object either with the primary constructor or with a cached reflective constructor that
 * fills in Kotlin defaults. isParent is not a constructor parameter, so it is assigned after
 * construction. toJson writes every property back in the same order as the name table.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackRecordDetailJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackRecordDetail>() {
  @Volatile
  private var constructorRef: Constructor<FeedbackRecordDetail>? = null

  /**
   * selectName returns a key's position in this table, and that position is both the when branch
   * and the mask bit in fromJson. Reordering, inserting or removing a name therefore shifts bits
   * and breaks the 0xfe000000 check. Index 25 (isParent) has no bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "createTime",
      "feedbackId", "feedbackReplyId", "operatorId", "operatorName", "parentId", "projectCode",
      "projectName", "readStatus", "replyContent", "replyCount", "replyStatus", "solveStatus",
      "source", "status", "type", "businessType", "typeName", "updateTime", "uploadImg", "userId",
      "userPhone", "version", "sn", "isParent")

  /**
   * One String adapter serves every String property; the "content" argument is only a label Moshi
   * uses if the adapter lookup fails.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Built for the primitive int type and shared by all nine Int properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "feedbackId")

  /**
   * The parameterized type makes Moshi decode a JSON array into a list of String elements for
   * uploadImg.
   */
  private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "uploadImg")

  /**
   * Used only for isParent, the single property set outside the constructor.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isParent")

  override fun toString(): String = "GeneratedJsonAdapter(" + "FeedbackRecordDetail" + ")"

  /**
   * Reads one JSON object and returns a non-null FeedbackRecordDetail. It throws if a present key
   * holds JSON null, since every branch rejects null.
   */
  override fun fromJson(reader: JsonReader): FeedbackRecordDetail {
    reader.beginObject()
    var content: String? = null
    var createTime: String? = null
    // Int locals start at 0 rather than null because the reflective constructor takes primitive
    // int parameters, and passing null there would fail on unboxing. When a key is absent, its
    // mask bit stays set and the constructor uses the Kotlin default instead of this 0.
    var feedbackId: Int? = 0
    var feedbackReplyId: String? = null
    var operatorId: String? = null
    var operatorName: String? = null
    var parentId: Int? = 0
    var projectCode: String? = null
    var projectName: String? = null
    var readStatus: Int? = 0
    var replyContent: String? = null
    var replyCount: Int? = 0
    var replyStatus: String? = null
    var solveStatus: Int? = 0
    var source: String? = null
    var status: Int? = 0
    var type: Int? = 0
    var businessType: Int? = 0
    var typeName: String? = null
    var updateTime: String? = null
    var uploadImg: MutableList<String>? = null
    var userId: String? = null
    var userPhone: String? = null
    var version: String? = null
    var sn: String? = null
    var isParent: Boolean? = null
    // Each constructor parameter read clears its bit; set bits mean "use the default value".
    var mask0 = -1
    // Keys may arrive in any order; each one is handled independently as it is read.
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and clearing its bit again changes nothing,
      // so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          // Util.unexpectedNull builds a JsonDataException that names the property and the
          // reader's current JSON path.
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          // Worked value: starting from -1 (all 32 bits set), clearing bit 0 gives 0xFFFFFFFE. The
          // bit is cleared only after a non-null value is stored, which later makes the casts
          // safe.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "createTime", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // The int adapter reads a JSON number; JSON null is rejected here or by the adapter
          // itself.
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
          projectCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("projectCode", "projectCode", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          projectName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("projectName", "projectName", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          readStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readStatus",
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
          businessType = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("businessType", "businessType", reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          typeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeName",
              "typeName", reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          updateTime = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("updateTime", "updateTime", reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          // A present but empty array gives an empty list, which counts as provided and clears bit
          // 20.
          uploadImg = mutableListOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("uploadImg", "uploadImg", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "userId", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          userPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPhone",
              "userPhone", reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          sn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sn", "sn", reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> isParent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isParent",
            "isParent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the reader
          // stays aligned for the next key.
          reader.skipValue()
        }
      }
    }
    // endObject fails if the reader is not at the close of the object.
    reader.endObject()
    val result: FeedbackRecordDetail
    // 0xfe000000 has bits 25–31 set and bits 0–24 clear, which is reached only when all 25
    // constructor keys were read. For example, if "sn" is missing, bit 24 stays set, the mask
    // becomes 0xFF000000, and the reflective branch runs.
    if (mask0 == 0xfe000000.toInt()) {
      // All constructor parameters were read, so the primary constructor can be used directly.
      result = FeedbackRecordDetail(
          content = content as String,
          createTime = createTime as String,
          feedbackId = feedbackId as Int,
          feedbackReplyId = feedbackReplyId as String,
          operatorId = operatorId as String,
          operatorName = operatorName as String,
          parentId = parentId as Int,
          projectCode = projectCode as String,
          projectName = projectName as String,
          readStatus = readStatus as Int,
          replyContent = replyContent as String,
          replyCount = replyCount as Int,
          replyStatus = replyStatus as String,
          solveStatus = solveStatus as Int,
          source = source as String,
          status = status as Int,
          type = type as Int,
          businessType = businessType as Int,
          typeName = typeName as String,
          updateTime = updateTime as String,
          uploadImg = uploadImg as MutableList<String>,
          userId = userId as String,
          userPhone = userPhone as String,
          version = version as String,
          sn = sn as String
      )
    } else {
      // Some parameters are missing; use the synthetic defaults constructor with the mask.
      val localConstructor: Constructor<FeedbackRecordDetail> = this.constructorRef
          ?: FeedbackRecordDetail::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              String::class.java, MutableList::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the 25 values, then the int mask, then null for the marker parameter.
      // Kotlin's defaults constructor ignores the passed value for every set bit. A missing String
      // therefore goes in as null, but the class default is used. Without such a default,
      // constructing the object fails.
      result = localConstructor.newInstance(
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
          businessType,
          typeName,
          updateTime,
          uploadImg,
          userId,
          userPhone,
          version,
          sn,
          mask0,
          null
      )
    }
    // When isParent was absent, the value the constructor left on the object is kept rather than
    // overwritten.
    result.isParent = isParent ?: result.isParent
    return result
  }

  /**
   * Writes every property, isParent included, so output read back by fromJson takes the
   * primary-constructor branch. A null value throws instead of writing JSON null; wrapping the
   * adapter with nullSafe() handles nulls.
   */
  override fun toJson(writer: JsonWriter, value_: FeedbackRecordDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, though readers do not depend on
    // that order.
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
    intAdapter.toJson(writer, value_.readStatus)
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
    writer.name("businessType")
    intAdapter.toJson(writer, value_.businessType)
    writer.name("typeName")
    stringAdapter.toJson(writer, value_.typeName)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("uploadImg")
    // Delegates to the list adapter, which writes a JSON array of strings.
    mutableListOfStringAdapter.toJson(writer, value_.uploadImg)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("userPhone")
    stringAdapter.toJson(writer, value_.userPhone)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("sn")
    stringAdapter.toJson(writer, value_.sn)
    writer.name("isParent")
    // The Boolean adapter receives the property as it is on the object.
    booleanAdapter.toJson(writer, value_.isParent)
    // Closes the object, which must balance the beginObject call above.
    writer.endObject()
  }
}
