package cn.daltalin.android.rn.ld_common.data

/**
 * One analytics event: eventId with one field, eventType = eventTypeValue.
 */
data class NativeBuryPoint(
    val eventId: String,
    val eventType: String,
    val eventTypeValue: String
)
