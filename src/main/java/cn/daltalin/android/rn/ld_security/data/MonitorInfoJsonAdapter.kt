/*
 * Converts between JSON objects and MonitorInfo values with Moshi, reading and writing eighteen
 * named fields. fromJson matches each key against options by index and reads it with one of three
 * shared type adapters. Each key it reads clears that index's bit in a mask. It then builds the
 * result with the plain constructor when every key appeared, or with the default-arguments
 * constructor, looked up once and cached in constructorRef, when some were missing. toJson always
 * writes all eighteen fields in one fixed order.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MonitorInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MonitorInfo>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson and the bit each branch clears; a key not listed here yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addOn",
            "buildingCode", "buildingName", "ccode", "createTime", "id", "monitorName",
            "monitorNameEn", "monitorScope", "monitorStatus", "monitorType", "monitorUrl",
            "monitorVideoId", "remark", "solveNote", "solveTime", "playing", "selected")

    /**
     * One adapter serves every String field, and the Int and Boolean fields share their adapters
     * the same way.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "addOn")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "playing")

    @Volatile
    private var constructorRef: Constructor<MonitorInfo>? = null

    /**
     * Capacity 33 is the exact length of the result: 21 characters of prefix, 11 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("MonitorInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): MonitorInfo {
        // A key that never appears keeps its placeholder here and its mask bit stays set, and that
        // bit is what tells the constructor to use the parameter's default instead.
        var addOn: String? = null
        var buildingCode: String? = null
        var buildingName: String? = null
        var ccode: String? = null
        var createTime: String? = null
        var id: Int = 0
        var monitorName: String? = null
        var monitorNameEn: String? = null
        var monitorScope: String? = null
        var monitorStatus: Int = 0
        var monitorType: Int = 0
        var monitorUrl: String? = null
        var monitorVideoId: String? = null
        var remark: String? = null
        var solveNote: String? = null
        var solveTime: String? = null
        var playing: Boolean = false
        var selected: Boolean = false
        // Every bit starts set; bit i is cleared when the key at options index i is read, so after
        // the loop each set bit among the low 18 marks a key absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value; its bit is already
            // clear, so clearing it again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws an exception naming the field, whereas an
                    // absent key just leaves the field to its default.
                    addOn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addOn",
                            "addOn", reader)
                    // Clears only bit 0; each later branch clears bit n for option n, e.g.
                    // 0xffffffdf clears bit 5 for id.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    buildingCode = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("buildingCode", "buildingCode", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    buildingName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("buildingName", "buildingName", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    ccode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ccode",
                            "ccode", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    createTime = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("createTime", "createTime", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    monitorName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("monitorName", "monitorName", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    monitorNameEn = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("monitorNameEn", "monitorNameEn", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    monitorScope = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("monitorScope", "monitorScope", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    monitorStatus = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("monitorStatus", "monitorStatus", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    monitorType = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("monitorType", "monitorType", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    monitorUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("monitorUrl", "monitorUrl", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    monitorVideoId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("monitorVideoId", "monitorVideoId", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    remark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remark",
                            "remark", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    solveNote = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("solveNote", "solveNote", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    solveTime = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("solveTime", "solveTime", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    playing = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("playing", "playing", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    selected = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("selected", "selected", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the next hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffc0000 has exactly the low 18 bits clear, meaning all 18 keys appeared, so every
        // String local is non-null and the !! checks cannot fail. Example: JSON with only "id"
        // turns -1 into 0xffffffdf, which differs, so the else branch runs.
        return if (mask0 == 0xfffc0000.toInt()) {
            MonitorInfo(
                addOn = addOn!!,
                buildingCode = buildingCode!!,
                buildingName = buildingName!!,
                ccode = ccode!!,
                createTime = createTime!!,
                id = id,
                monitorName = monitorName!!,
                monitorNameEn = monitorNameEn!!,
                monitorScope = monitorScope!!,
                monitorStatus = monitorStatus,
                monitorType = monitorType,
                monitorUrl = monitorUrl!!,
                monitorVideoId = monitorVideoId!!,
                remark = remark!!,
                solveNote = solveNote!!,
                solveTime = solveTime!!,
                playing = playing,
                selected = selected,
            )
        } else {
            // Looks up the constructor Kotlin adds for default arguments, whose signature is the
            // 18 parameter types in order followed by an Int bit mask and a marker type.
            val localConstructor: Constructor<MonitorInfo> = this.constructorRef ?:
                    MonitorInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // mask0 is passed as the mask, so each set bit makes the constructor use that
            // parameter's default rather than the placeholder; null fills the marker parameter.
            localConstructor.newInstance(
                addOn,
                buildingCode,
                buildingName,
                ccode,
                createTime,
                id,
                monitorName,
                monitorNameEn,
                monitorScope,
                monitorStatus,
                monitorType,
                monitorUrl,
                monitorVideoId,
                remark,
                solveNote,
                solveTime,
                playing,
                selected,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every field, including those equal to their defaults, in the same order as options; a
     * null value throws because null handling is left to a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: MonitorInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addOn")
        stringAdapter.toJson(writer, value_.addOn)
        writer.name("buildingCode")
        stringAdapter.toJson(writer, value_.buildingCode)
        writer.name("buildingName")
        stringAdapter.toJson(writer, value_.buildingName)
        writer.name("ccode")
        stringAdapter.toJson(writer, value_.ccode)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("monitorName")
        stringAdapter.toJson(writer, value_.monitorName)
        writer.name("monitorNameEn")
        stringAdapter.toJson(writer, value_.monitorNameEn)
        writer.name("monitorScope")
        stringAdapter.toJson(writer, value_.monitorScope)
        writer.name("monitorStatus")
        intAdapter.toJson(writer, value_.monitorStatus)
        writer.name("monitorType")
        intAdapter.toJson(writer, value_.monitorType)
        writer.name("monitorUrl")
        stringAdapter.toJson(writer, value_.monitorUrl)
        writer.name("monitorVideoId")
        stringAdapter.toJson(writer, value_.monitorVideoId)
        writer.name("remark")
        stringAdapter.toJson(writer, value_.remark)
        writer.name("solveNote")
        stringAdapter.toJson(writer, value_.solveNote)
        writer.name("solveTime")
        stringAdapter.toJson(writer, value_.solveTime)
        writer.name("playing")
        booleanAdapter.toJson(writer, value_.playing)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
