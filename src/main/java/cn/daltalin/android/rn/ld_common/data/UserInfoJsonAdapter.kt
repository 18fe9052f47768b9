/*
 * Converts UserInfo to and from a JSON object with the keys access_token, personalInfo and
 * isUpdated, using Moshi. Reading matches each key against a prebuilt options table, hands each
 * value to a per-type adapter and skips unknown keys. It then builds UserInfo from the two
 * required values and sets isUpdated afterwards only if the key was present. Writing emits all
 * three keys in a fixed order.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {

    /**
     * The index order here must match the when branches in fromJson (0 is access_token, 1 is
     * personalInfo, 2 is isUpdated), so reordering it would route values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "personalInfo",
        "isUpdated")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "accessToken")

    private val personalInfoAdapter: JsonAdapter<PersonalInfo> =
        moshi.adapter<PersonalInfo>(PersonalInfo::class.java, emptySet(), "personalInfo")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isUpdated")

    /**
     * The capacity 30 fits the output exactly: 21 characters for "GeneratedJsonAdapter(", 8 for
     * "UserInfo" and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): UserInfo {
        var accessToken: String? = null
        var personalInfo: PersonalInfo? = null
        var isUpdated: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> personalInfo = personalInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("personalInfo", "personalInfo", reader)
                2 -> isUpdated = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isUpdated", "isUpdated", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If access_token or personalInfo is absent, missingProperty is thrown only after the
        // whole object has been read, while an absent isUpdated is allowed.
        return UserInfo(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
                reader),
            personalInfo = personalInfo ?: throw Util.missingProperty("personalInfo",
                "personalInfo", reader)
        ).apply {
            // When isUpdated never appeared, the value UserInfo gave it on construction is kept.
            this.isUpdated = isUpdated ?: this.isUpdated
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("personalInfo")
        personalInfoAdapter.toJson(writer, value_.personalInfo)
        writer.name("isUpdated")
        booleanAdapter.toJson(writer, value_.isUpdated)
        writer.endObject()
    }
}
