package com.torrezo.lib_base.ext

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 日期格式/日期的毫秒值
 */
fun Long.timeToString(format: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(format, Locale.CHINA).format(this)

/**
 * 字符串日期转毫秒值
 */
fun String.timeToLong(format: String = "yyyy-MM-dd HH:mm:ss") =
    SimpleDateFormat(format, Locale.CHINA).parse(this)?.time
