/*
 * Converts VisitorRecord objects to and from JSON objects with Moshi, using eleven fixed property
 * names. Reading matches each name against a prebuilt options table and sends the value to one of
 * three delegate adapters by type. The record is built only after the whole object has been read.
 * Every property except carNo must be present and non-null, or reading fails; carNo may be absent
 * or null. Writing emits all eleven names in one fixed order.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class VisitorRecordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VisitorRecord>() {
    /**
     * Each name's position here is its branch number in fromJson's when. Reordering or inserting a
     * name without renumbering the branches would store values in the wrong fields; for example
     * "carNo" is index 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "authRange",
            "carNo", "deptName", "faceAuditStatus", "faceUrl", "planLeaveDate", "visitDate",
            "visitStatus", "visitorName", "visitorPhone")

    /**
     * One adapter serves id, faceAuditStatus and visitStatus; the trailing name is only passed
     * along with the lookup and is not a JSON key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Serves authRange, deptName, faceUrl, planLeaveDate, visitDate, visitorName and visitorPhone;
     * the branches in fromJson turn any null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "authRange")

    /**
     * Used only for carNo, the one property whose null is kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "carNo")

    /**
     * A capacity of 35 is exactly the length of the finished text,
     * "GeneratedJsonAdapter(VisitorRecord)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VisitorRecord").append(')') }

    /**
     * Reads one JSON object into a VisitorRecord. It throws as soon as a required value is null,
     * and after the object ends it throws for any required name that never appeared.
     */
    override fun fromJson(reader: JsonReader): VisitorRecord {
        // Each local starts as null, meaning "not seen yet"; a repeated name overwrites the
        // earlier value.
        var id: Int? = null
        var authRange: String? = null
        var carNo: String? = null
        var deptName: String? = null
        var faceAuditStatus: Int? = null
        var faceUrl: String? = null
        var planLeaveDate: String? = null
        var visitDate: String? = null
        var visitStatus: Int? = null
        var visitorName: String? = null
        var visitorPhone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index of the matching name, or -1 for no match; for
            // example {"visitStatus": 2} yields 8 and stores 2 in visitStatus.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next name, so
                    // extra fields are ignored rather than rejected.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is reported here as an unexpected null, which is kept apart
                    // from a missing name; a missing name is reported only after endObject.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    authRange = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "authRange", "authRange", reader)
                }
                2 -> {
                    // Null is a legal value here, so carNo stays null both when it is absent and
                    // when it is explicitly null.
                    carNo = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    deptName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deptName", "deptName", reader)
                }
                4 -> {
                    faceAuditStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "faceAuditStatus", "faceAuditStatus", reader)
                }
                5 -> {
                    faceUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("faceUrl",
                            "faceUrl", reader)
                }
                6 -> {
                    planLeaveDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "planLeaveDate", "planLeaveDate", reader)
                }
                7 -> {
                    visitDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "visitDate", "visitDate", reader)
                }
                8 -> {
                    visitStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "visitStatus", "visitStatus", reader)
                }
                9 -> {
                    visitorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "visitorName", "visitorName", reader)
                }
                10 -> {
                    visitorPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "visitorPhone", "visitorPhone", reader)
                }
            }
        }
        reader.endObject()
        // Any required local still null at this point was never supplied, so missingProperty
        // throws for it; carNo is passed through as it is.
        return VisitorRecord(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                authRange = authRange ?: throw Util.missingProperty("authRange", "authRange",
                        reader),
                carNo = carNo,
                deptName = deptName ?: throw Util.missingProperty("deptName", "deptName", reader),
                faceAuditStatus = faceAuditStatus ?: throw Util.missingProperty("faceAuditStatus",
                        "faceAuditStatus", reader),
                faceUrl = faceUrl ?: throw Util.missingProperty("faceUrl", "faceUrl", reader),
                planLeaveDate = planLeaveDate ?: throw Util.missingProperty("planLeaveDate",
                        "planLeaveDate", reader),
                visitDate = visitDate ?: throw Util.missingProperty("visitDate", "visitDate",
                        reader),
                visitStatus = visitStatus ?: throw Util.missingProperty("visitStatus",
                        "visitStatus", reader),
                visitorName = visitorName ?: throw Util.missingProperty("visitorName", "visitorName",
                        reader),
                visitorPhone = visitorPhone ?: throw Util.missingProperty("visitorPhone",
                        "visitorPhone", reader)
        )
    }

    /**
     * Writes every property in declaration order; a null record is refused rather than written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: VisitorRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("authRange")
        stringAdapter.toJson(writer, value_.authRange)
        writer.name("carNo")
        // A null carNo goes through the nullable adapter; whether its name then appears depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.carNo)
        writer.name("deptName")
        stringAdapter.toJson(writer, value_.deptName)
        writer.name("faceAuditStatus")
        intAdapter.toJson(writer, value_.faceAuditStatus)
        writer.name("faceUrl")
        stringAdapter.toJson(writer, value_.faceUrl)
        writer.name("planLeaveDate")
        stringAdapter.toJson(writer, value_.planLeaveDate)
        writer.name("visitDate")
        stringAdapter.toJson(writer, value_.visitDate)
        writer.name("visitStatus")
        intAdapter.toJson(writer, value_.visitStatus)
        writer.name("visitorName")
        stringAdapter.toJson(writer, value_.visitorName)
        writer.name("visitorPhone")
        stringAdapter.toJson(writer, value_.visitorPhone)
        writer.endObject()
    }
}
