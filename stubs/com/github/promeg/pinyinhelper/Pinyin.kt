// Stand-in for TinyPinyin (not served): Chinese characters to upper-case pinyin, through ICU4J's Han-Latin
// transliteration; other characters are kept as they are.
package com.github.promeg.pinyinhelper

import com.ibm.icu.text.Transliterator

object Pinyin {
    private val hanToLatin by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper") }

    private fun toPinyin(c: Char): String =
        if (Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN) hanToLatin.transliterate(c.toString()) else c.toString()

    /** Each character converted and joined with separator. */
    @JvmStatic
    fun toPinyin(str: String?, separator: String): String = str.orEmpty().map { toPinyin(it) }.joinToString(separator)
}
