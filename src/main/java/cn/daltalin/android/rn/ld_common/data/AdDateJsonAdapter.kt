/*
 * Converts AdDate objects to and from JSON objects with eighteen fixed keys. Every field is read
 * and written through one shared Int adapter and one shared String adapter, both taken from the
 * given Moshi instance. fromJson matches each key against a prebuilt option table, stores the
 * value in a local, and clears one bit of a mask for each key it sees. After the object closes, a
 * fully cleared mask leads to a direct AdDate constructor call; any remaining bits send the values
 * through a cached reflective constructor that receives the mask. toJson writes the same keys in
 * the same order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The moshi instance is used only while this object is built, to look up the two value adapters;
 * it is not kept as a field.
 */
class AdDateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdDate>() {
    /**
     * Each name's position here is the index selectName returns in fromJson, and that index also
     * chooses the mask bit: "id" is index 0 and bit 1, and "updateTime" is index 17 and bit
     * 131072. Reordering this list without changing the when branches and masks would put values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "channelUid", "buildingId", "buildingName", "seatUid", "planUid", "fileUid",
        "fileUrl", "fileJson", "fileJumpUrl", "planStartTime", "planEndTime", "planStatus",
        "createSysuser", "createTime", "fileText", "accountStatus", "updateTime")

    /**
     * Shared by id, planStatus and accountStatus, despite the "id" argument.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Shared by all fifteen String fields; fromJson checks each result for null itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "channelUid")

    @Volatile
    private var constructorRef: Constructor<AdDate>? = null

    /**
     * The capacity of 28 matches the length of the finished text, so the builder never grows.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("AdDate").append(')')
    }

    /**
     * Reads one JSON object. A key seen twice keeps its last value, unknown keys are skipped, and
     * an explicit null for any known key throws through Util.unexpectedNull instead of being
     * stored.
     */
    override fun fromJson(reader: JsonReader): AdDate? {
        // The Int locals start at 0 rather than null because the partial path passes them to
        // newInstance for primitive int parameters, and reflection cannot unbox null into an int.
        // The String locals can stay null there.
        var id: Int? = 0
        var channelUid: String? = null
        var buildingId: String? = null
        var buildingName: String? = null
        var seatUid: String? = null
        var planUid: String? = null
        var fileUid: String? = null
        var fileUrl: String? = null
        var fileJson: String? = null
        var fileJumpUrl: String? = null
        var planStartTime: String? = null
        var planEndTime: String? = null
        var planStatus: Int? = 0
        var createSysuser: String? = null
        var createTime: String? = null
        var fileText: String? = null
        var accountStatus: Int? = 0
        var updateTime: String? = null
        // All 32 bits start set, and each recognized key clears bit i for option index i. After
        // the loop, any set bit among the low 18 marks a field the JSON did not supply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a listed name and -1 for any other name,
            // which the last branch handles.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // 1.inv() has every bit set except bit 0, so the and clears only id's bit. The
                    // other branches do the same with 2, 4 and so on, up to 131072 for indexes 1
                    // to 17.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    channelUid = stringAdapter.fromJson(reader)
                    if (channelUid == null) {
                        throw Util.unexpectedNull("channelUid", "channelUid", reader)
                    }
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    buildingId = stringAdapter.fromJson(reader)
                    if (buildingId == null) {
                        throw Util.unexpectedNull("buildingId", "buildingId", reader)
                    }
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    buildingName = stringAdapter.fromJson(reader)
                    if (buildingName == null) {
                        throw Util.unexpectedNull("buildingName", "buildingName", reader)
                    }
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    seatUid = stringAdapter.fromJson(reader)
                    if (seatUid == null) {
                        throw Util.unexpectedNull("seatUid", "seatUid", reader)
                    }
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    planUid = stringAdapter.fromJson(reader)
                    if (planUid == null) {
                        throw Util.unexpectedNull("planUid", "planUid", reader)
                    }
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    fileUid = stringAdapter.fromJson(reader)
                    if (fileUid == null) {
                        throw Util.unexpectedNull("fileUid", "fileUid", reader)
                    }
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    fileUrl = stringAdapter.fromJson(reader)
                    if (fileUrl == null) {
                        throw Util.unexpectedNull("fileUrl", "fileUrl", reader)
                    }
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    fileJson = stringAdapter.fromJson(reader)
                    if (fileJson == null) {
                        throw Util.unexpectedNull("fileJson", "fileJson", reader)
                    }
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    fileJumpUrl = stringAdapter.fromJson(reader)
                    if (fileJumpUrl == null) {
                        throw Util.unexpectedNull("fileJumpUrl", "fileJumpUrl", reader)
                    }
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    planStartTime = stringAdapter.fromJson(reader)
                    if (planStartTime == null) {
                        throw Util.unexpectedNull("planStartTime", "planStartTime", reader)
                    }
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    planEndTime = stringAdapter.fromJson(reader)
                    if (planEndTime == null) {
                        throw Util.unexpectedNull("planEndTime", "planEndTime", reader)
                    }
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    planStatus = intAdapter.fromJson(reader)
                    if (planStatus == null) {
                        throw Util.unexpectedNull("planStatus", "planStatus", reader)
                    }
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    createSysuser = stringAdapter.fromJson(reader)
                    if (createSysuser == null) {
                        throw Util.unexpectedNull("createSysuser", "createSysuser", reader)
                    }
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    createTime = stringAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw Util.unexpectedNull("createTime", "createTime", reader)
                    }
                    mask0 = mask0 and (16384.inv())
                }
                15 -> {
                    fileText = stringAdapter.fromJson(reader)
                    if (fileText == null) {
                        throw Util.unexpectedNull("fileText", "fileText", reader)
                    }
                    mask0 = mask0 and (32768.inv())
                }
                16 -> {
                    accountStatus = intAdapter.fromJson(reader)
                    if (accountStatus == null) {
                        throw Util.unexpectedNull("accountStatus", "accountStatus", reader)
                    }
                    mask0 = mask0 and (65536.inv())
                }
                17 -> {
                    updateTime = stringAdapter.fromJson(reader)
                    if (updateTime == null) {
                        throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    }
                    mask0 = mask0 and (131072.inv())
                }
                -1 -> {
                    // Both the unmatched name and its value must be consumed, whatever shape the
                    // value has, so the reader stops at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace and throws if the reader is not at the end of the object.
        reader.endObject()
        // -262144 is -1 with its low 18 bits cleared (2^18 = 262144), so the check passes only
        // when all eighteen keys were read. Every local is then non-null, and none of the !! calls
        // can fail.
        if (mask0 == -262144) {
            return AdDate(
                id = id!!,
                channelUid = channelUid!!,
                buildingId = buildingId!!,
                buildingName = buildingName!!,
                seatUid = seatUid!!,
                planUid = planUid!!,
                fileUid = fileUid!!,
                fileUrl = fileUrl!!,
                fileJson = fileJson!!,
                fileJumpUrl = fileJumpUrl!!,
                planStartTime = planStartTime!!,
                planEndTime = planEndTime!!,
                planStatus = planStatus!!,
                createSysuser = createSysuser!!,
                createTime = createTime!!,
                fileText = fileText!!,
                accountStatus = accountStatus!!,
                updateTime = updateTime!!
            )
        } else {
            // Reached when any key was missing. For example, if only fileText is absent, mask0
            // stays -262144 + 32768 = -229376. The parameter list is the eighteen property types,
            // then an Int for the mask and the marker type; together these pick the constructor
            // that substitutes defaults for parameters whose mask bits are set. If AdDate has no
            // such constructor, getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<AdDate> = this.constructorRef ?:
            AdDate::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.java, String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the constructor for later calls; this happens only after a successful
                // lookup.
                this.constructorRef = it
            }
            // Arguments follow the parameter order above. mask0 tells the constructor which
            // placeholders (0 or null) to replace with defaults, and the trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                id, channelUid, buildingId, buildingName, seatUid, planUid, fileUid, fileUrl,
                fileJson, fileJumpUrl, planStartTime, planEndTime, planStatus, createSysuser,
                createTime, fileText, accountStatus, updateTime, mask0, null
            )
        }
    }

    /**
     * Writes all eighteen properties in the order of the options table. A null AdDate throws
     * NullPointerException instead of producing JSON null, so callers that need null output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AdDate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("channelUid")
        stringAdapter.toJson(writer, value_.channelUid)
        writer.name("buildingId")
        stringAdapter.toJson(writer, value_.buildingId)
        writer.name("buildingName")
        stringAdapter.toJson(writer, value_.buildingName)
        writer.name("seatUid")
        stringAdapter.toJson(writer, value_.seatUid)
        writer.name("planUid")
        stringAdapter.toJson(writer, value_.planUid)
        writer.name("fileUid")
        stringAdapter.toJson(writer, value_.fileUid)
        writer.name("fileUrl")
        stringAdapter.toJson(writer, value_.fileUrl)
        writer.name("fileJson")
        stringAdapter.toJson(writer, value_.fileJson)
        writer.name("fileJumpUrl")
        stringAdapter.toJson(writer, value_.fileJumpUrl)
        writer.name("planStartTime")
        stringAdapter.toJson(writer, value_.planStartTime)
        writer.name("planEndTime")
        stringAdapter.toJson(writer, value_.planEndTime)
        writer.name("planStatus")
        intAdapter.toJson(writer, value_.planStatus)
        writer.name("createSysuser")
        stringAdapter.toJson(writer, value_.createSysuser)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("fileText")
        stringAdapter.toJson(writer, value_.fileText)
        writer.name("accountStatus")
        intAdapter.toJson(writer, value_.accountStatus)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
