/*
 * Moshi JSON adapter that turns a ControlEq into a JSON object with keys id, deviceName and
 * sendStatus, and reads it back. fromJson accepts the keys in any order, matching each one by its
 * index in options. It skips unknown keys and fails on an explicit null or on a missing key.
 * toJson always writes all three keys in a fixed order.
 */
package cn.daltalin.android.rn.ld_security.data

import cn.daltalin.android.rn.ld_security.data.FaceInfo.ControlEq
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaceInfo_ControlEqJsonAdapter(moshi: Moshi): JsonAdapter<ControlEq>(){
    /**
     * The index each name gets here (0, 1, 2) is what selectName returns and what the when
     * branches in fromJson match on. Reordering this list means reordering those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "deviceName", "sendStatus")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceName")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "sendStatus")

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("FaceInfo.ControlEq").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ControlEq {
        var id: Long? = null
        var deviceName: String? = null
        var sendStatus: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options. For example, {"extra":5,"id":7}
            // skips "extra" and its value, then sets id to 7. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for a present key fails here with unexpectedNull,
                    // which is a different error from an absent key.
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    deviceName = stringAdapter.fromJson(reader)
                    deviceName ?: throw Util.unexpectedNull("deviceName", "deviceName", reader)
                }
                2 -> {
                    sendStatus = intAdapter.fromJson(reader)
                    sendStatus ?: throw Util.unexpectedNull("sendStatus", "sendStatus", reader)
                }
                else -> { }
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after the whole object has been consumed, and are
        // reported through missingProperty.
        return ControlEq(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            deviceName = deviceName ?: throw Util.missingProperty("deviceName", "deviceName",
                reader),
            sendStatus = sendStatus ?: throw Util.missingProperty("sendStatus", "sendStatus",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ControlEq?) {
        // This adapter only writes non-null values; a caller that needs null output must wrap it
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("sendStatus")
        intAdapter.toJson(writer, value_.sendStatus)
        writer.endObject()
    }
}
