/*
 * Converts FeedbackReq to and from JSON objects for Moshi. Reading walks the object's keys and
 * matches each to one of thirteen names. It decodes each value with the shared Int or String
 * adapter and clears that property's bit in a mask. When every bit is cleared, the primary
 * constructor is called directly. Otherwise a constructor that also takes the mask is looked up by
 * reflection once, cached and reused. Writing emits the same thirteen names in declaration order.
 */
package cn.daltalin.android.rn.ld_user.data.req

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackReqJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackReq>() {
    /**
     * The order of these keys fixes the index that selectName returns, and the when branches and
     * mask bits follow it: index n clears bit 1 shl n, so uploadImg at index 12 clears 0x1000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parentId", "operatorId", "source", "sn", "projectCode", "content", "projectName", "operatorName", "type", "businessType", "version", "userPhone", "uploadImg")

    /**
     * Uses the boxed Integer type so that a JSON null reads as Kotlin null; parentId, type and
     * businessType all share this one adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "parentId")

    /**
     * A single String adapter serves all ten String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "operatorId")

    /**
     * Holds the mask-taking constructor after its first reflective lookup; it is volatile so other
     * threads see the stored value, and two threads reading it at first use only repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackReq>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FeedbackReq").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackReq {
        var parentId: Int? = null
        var operatorId: String? = null
        var source: String? = null
        var sn: String? = null
        var projectCode: String? = null
        var content: String? = null
        var projectName: String? = null
        var operatorName: String? = null
        var type: Int? = null
        var businessType: Int? = null
        var version: String? = null
        var userPhone: String? = null
        var uploadImg: String? = null
        // All bits start set, and bits 0 to 12 are cleared as their keys are read, so a bit still
        // set marks a property absent from the JSON. An explicit JSON null still clears its bit,
        // and a repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    parentId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    operatorId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    sn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    projectCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    projectName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    operatorName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    businessType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    userPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    uploadImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with its low thirteen bits cleared, which means every key appeared and
        // no default is needed.
        if (mask0 == 0xffffe000.toInt()) {
            return FeedbackReq(
                parentId = parentId,
                operatorId = operatorId,
                source = source,
                sn = sn,
                projectCode = projectCode,
                content = content,
                projectName = projectName,
                operatorName = operatorName,
                type = type,
                businessType = businessType,
                version = version,
                userPhone = userPhone,
                uploadImg = uploadImg
            )
        } else {
            // At least one key was missing, so this constructor takes the thirteen values plus the
            // Int mask and a marker parameter, and it fills in defaults for the parameters whose
            // bits are still set.
            val localConstructor: Constructor<FeedbackReq> = this.constructorRef ?:
                    FeedbackReq::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, JSON holding only sn and content clears 0x8 and 0x20, which gives a
            // mask of 0xffffffd7. The other eleven parameters then take their defaults, and all of
            // those are null in FeedbackReq. The trailing null fills the marker parameter.
            return localConstructor.newInstance(parentId,
                    operatorId,
                    source,
                    sn,
                    projectCode,
                    content,
                    projectName,
                    operatorName,
                    type,
                    businessType,
                    version,
                    userPhone,
                    uploadImg,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackReq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null or not. Whether a null name/value pair shows up in the
        // output depends on the writer's serializeNulls setting, because JsonWriter leaves such
        // pairs out by default.
        writer.beginObject()
        writer.name("parentId")
        nullableIntAdapter.toJson(writer, value_.parentId)
        writer.name("operatorId")
        nullableStringAdapter.toJson(writer, value_.operatorId)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("sn")
        nullableStringAdapter.toJson(writer, value_.sn)
        writer.name("projectCode")
        nullableStringAdapter.toJson(writer, value_.projectCode)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("projectName")
        nullableStringAdapter.toJson(writer, value_.projectName)
        writer.name("operatorName")
        nullableStringAdapter.toJson(writer, value_.operatorName)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("businessType")
        nullableIntAdapter.toJson(writer, value_.businessType)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("userPhone")
        nullableStringAdapter.toJson(writer, value_.userPhone)
        writer.name("uploadImg")
        nullableStringAdapter.toJson(writer, value_.uploadImg)
        writer.endObject()
    }
}
