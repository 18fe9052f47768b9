package cn.daltalin.android.rn.ld_common.utils

object TextUtils {
    /**
     * True when any code point lies in an emoji block (pictographs, symbols, dingbats, flags) or is
     * an emoji joiner/variation selector. CJK characters outside the BMP are not emoji.
     */
    fun containsEmoji(text: String): Boolean = text.codePoints().anyMatch { isEmoji(it) }

    private fun isEmoji(cp: Int): Boolean =
        cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF || cp in 0x2300..0x23FF ||
            cp in 0x2B00..0x2BFF || cp in 0xFE00..0xFE0F || cp == 0x200D || cp == 0x20E3
}
