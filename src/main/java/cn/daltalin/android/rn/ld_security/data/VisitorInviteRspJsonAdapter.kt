/*
 * Converts between a JSON object and VisitorInviteRsp with Moshi, using one shared String adapter
 * and one Int adapter taken from the supplied Moshi instance. Reading matches each key against a
 * fixed options table and stores the value in a nullable local. When the object ends, every one of
 * the seven properties must have been seen, or reading fails. Writing emits all seven keys in a
 * fixed order.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisitorInviteRspJsonAdapter(moshi: Moshi) : JsonAdapter<VisitorInviteRsp>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must stay
     * in step with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anjubaoId", "authRange", "id",
            "isQRorTP", "passCode", "passType", "pwdType")

    /**
     * This single adapter serves all six String properties; "anjubaoId" is only the name it is
     * requested under.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "anjubaoId")

    /**
     * Reads id as an Int; a JSON value that is not an integer in Int range makes the read throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("VisitorInviteRsp").append(')')
        }

    /**
     * Each key must carry a non-null value. An explicit null throws at once through
     * unexpectedNull, and a key that never appears throws missingProperty after the object is
     * closed. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): VisitorInviteRsp {
        // A local that is still null means its key has not been seen yet.
        var anjubaoId: String? = null
        var authRange: String? = null
        var id: Int? = null
        var isQRorTP: String? = null
        var passCode: String? = null
        var passType: String? = null
        var pwdType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> anjubaoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anjubaoId",
                        "anjubaoId", reader)
                1 -> authRange = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authRange",
                        "authRange", reader)
                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                3 -> isQRorTP = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isQRorTP",
                        "isQRorTP", reader)
                4 -> passCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passCode",
                        "passCode", reader)
                5 -> passType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passType",
                        "passType", reader)
                6 -> pwdType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pwdType",
                        "pwdType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the next selectName would read it as a
                    // name.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required checks, so a missing-property error is raised
        // only after the whole object has been read.
        reader.endObject()
        return VisitorInviteRsp(
                anjubaoId = anjubaoId ?: throw Util.missingProperty("anjubaoId", "anjubaoId", reader),
                authRange = authRange ?: throw Util.missingProperty("authRange", "authRange", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isQRorTP = isQRorTP ?: throw Util.missingProperty("isQRorTP", "isQRorTP", reader),
                passCode = passCode ?: throw Util.missingProperty("passCode", "passCode", reader),
                passType = passType ?: throw Util.missingProperty("passType", "passType", reader),
                pwdType = pwdType ?: throw Util.missingProperty("pwdType", "pwdType", reader)
        )
    }

    /**
     * A null value is rejected; nullSafe() must wrap this adapter to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: VisitorInviteRsp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anjubaoId")
        stringAdapter.toJson(writer, value_.anjubaoId)
        writer.name("authRange")
        stringAdapter.toJson(writer, value_.authRange)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("isQRorTP")
        stringAdapter.toJson(writer, value_.isQRorTP)
        writer.name("passCode")
        stringAdapter.toJson(writer, value_.passCode)
        writer.name("passType")
        stringAdapter.toJson(writer, value_.passType)
        writer.name("pwdType")
        stringAdapter.toJson(writer, value_.pwdType)
        writer.endObject()
    }
}
