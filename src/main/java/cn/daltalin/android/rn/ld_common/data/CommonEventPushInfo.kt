package cn.daltalin.android.rn.ld_common.data

/**
 * The payload of a common push event; the dialog it raises shows only the notification's title
 * and text.
 */
class CommonEventPushInfo
