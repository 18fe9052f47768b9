/*
 * Reads and writes QrCodeRsp as a JSON object with one key, qrCode, using a String adapter from
 * Moshi for the value. While reading, unknown keys are skipped and the last qrCode value seen
 * wins. The object is built only after endObject.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrCodeRspJsonAdapter(moshi: Moshi) : JsonAdapter<QrCodeRsp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("qrCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "qrCode")

    /**
     * The capacity 31 matches the length of the fixed text built below,
     * GeneratedJsonAdapter(QrCodeRsp).
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("QrCodeRsp").append(')')
    }

    public override fun fromJson(reader: JsonReader): QrCodeRsp {
        var qrCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    qrCode = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("qrCode", "qrCode", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing qrCode key throws missingProperty here. A value that is present but null has
        // already thrown unexpectedNull in the loop.
        return QrCodeRsp(
            qrCode ?: throw Util.missingProperty("qrCode", "qrCode", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: QrCodeRsp?) {
        // A null value is rejected instead of written, so callers that need null output must wrap
        // this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qrCode")
        stringAdapter.toJson(writer, value_.qrCode)
        writer.endObject()
    }
}
