/*
 * Moshi-generated adapters map a device instance description from JSON into nested data classes:
 * an instance holds services, and each service holds actions, events and properties with their
 * arguments or value entries. Each child's siid is a transient field that starts at -1, and the
 * owning Service's init sets it to that service's iid. Property keeps a converted current value:
 * assignments are coerced according to whether a value list or value range is present. Reads fall
 * back to a value taken from the range or list. Its init seeds that value from defaultValue only
 * after any bool off/on list has been added.
 */
package com.daltalin.android.rn.ld_scene.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Instance(
    val description: Description,
    val productId: Int,
    val productModel: String,
    var services: MutableList<Service>,
    val type: String,
    val version: Int
) {
    @JsonClass(generateAdapter = true)
    data class Description(
        @Json(name = "en-US")
        val enUS: String,
        @Json(name = "zh-CN")
        val zhCN: String
    )

    @JsonClass(generateAdapter = true)
    data class Service(
        val actions: List<Action> = listOf(),
        val description: Description,
        val events: List<Event> = listOf(),
        val properties: List<Property> = listOf(),
        val iid: Int,
        val type: String,
        val uuid: String
    ) {
        init {
            // Children are constructed before their Service, so this is where each one learns the
            // iid of the service that owns it.
            actions.forEach { it.siid = iid }
            events.forEach { it.siid = iid }
            properties.forEach { it.siid = iid }
        }

        @JsonClass(generateAdapter = true)
        data class Argument(
            val piid: Int?,
            val type: String
        )

        @JsonClass(generateAdapter = true)
        data class Action(
            val description: Description,
            val iid: Int,
            @Json(name = "in")
            val `in`: List<Argument> = arrayListOf(),
            @Json(name = "out")
            val out: List<Argument> = arrayListOf(),
            val type: String,
            val uuid: String
        ) {
            @Transient
            var siid: Int = -1

            /**
             * Takes the fourth colon-separated segment only when type has at least five segments,
             * e.g. "a:b:c:d:e" gives "d", while "a:b:c:d" gives "".
             */
            val actionName: String
                get() = type.split(":")
                    .let { list ->
                        if (list.size > 4) list[3] else ""
                    }
        }

        @JsonClass(generateAdapter = true)
        data class Event(
            val arguments: List<Argument>,
            val description: Description,
            val iid: Int,
            val type: String,
            val uuid: String
        ) {
            @Transient
            var siid: Int = -1
        }

        @JsonClass(generateAdapter = true)
        data class Property(
            val access: List<String>,
            val description: Description,
            val format: String,
            val iid: Int,
            val maxLength: Int?,
            val type: String,
            val unit: String?,
            val uuid: String,
            @Json(name = "value-list")
            var valueList: List<Value>?,
            @Json(name = "value-range")
            val valueRange: List<Float>?,
            @Json(name = "default-value")
            val defaultValue: Any?
        ) {
            @Transient
            var siid: Int = -1

            // Falls back to the first range bound or the first list entry when no value is set
            @Transient
            var value: Any? = null
                get() {
                    // The range fallback applies only when the range has three or more entries,
                    // and it returns the first entry.
                    if (field == null && valueRange != null && valueRange.isNotEmpty() && valueRange.size >= 3) {
                        return valueRange[0]
                    }
                    // Otherwise the int of the first list entry is returned, e.g. 0 for the off/on
                    // list added in init.
                    if (field == null && valueList != null && valueList!!.isNotEmpty()) {
                        return valueList!!.firstOrNull()?.value
                    }
                    return field
                }
                set(value) {


                    kotlin.runCatching {
                        if (valueList != null && valueList!!.isNotEmpty()) {
                            // With a value list, the stored value is the integer before the first
                            // dot. Moshi reads JSON numbers into Any as Double, so 1.0 becomes
                            // "1.0" and then 1, while true becomes null.
                            field = value.toString().split(".").firstOrNull()?.toIntOrNull()

                        } else if (valueRange != null && valueRange.isNotEmpty()) {

                            // With a range, the value is parsed as a float, e.g. "25" gives 25.0,
                            // and unparseable text gives null.
                            field = value.toString().toFloatOrNull()
                        } else {
                            // Without a list or range, the value is kept as given, with no
                            // conversion.
                            field = value
                        }
                    }.onFailure {
                        // Any exception during conversion clears the value, so reads fall back to
                        // the range or list.
                        field = null
                    }
                }

            init {
                siid = -1
                // Writable bool properties without a value list get off/on entries
                if (!isReadOnly && format == "bool" && (valueList == null || valueList!!.isEmpty())) {
                    // This runs before value = defaultValue, so a default of 1.0 is stored as 1
                    // through the list branch.
                    valueList = listOf(Value("off", 0), Value("on", 1))
                }

                value = defaultValue
            }


            /**
             * A property is read-only unless access contains "write", and this decides whether
             * init adds the bool list.
             */
            val isReadOnly:Boolean get() =  !access.contains("write")

            val isUpgrate:Boolean get() = access.contains("MCU")

            val propertyName: String get() = type.split(":")
                .let { list ->
                    if (list.size > 4) list[3] else ""
                }

            @JsonClass(generateAdapter = true)
            data class Value(
                val description: String,
                val value: Int
            )

            /**
             * Returns null without a value list; otherwise each entry gets a label such as "1-on"
             * paired with its int.
             */
            val enums: List<Item<Int>>?
                get() = this.valueList?.map { Item("${it.value}-${it.description}", it.value) }
        }
    }
}
