/*
 * Operator overloads cut a string's tail, either by a suffix or by a character count.
 */
package com.torrezo.lib_base.ext

operator fun String.minus(str: String): String {
    return if (this.endsWith(str)) this.substring(0, this.length - str.length) else this
}

operator fun String.minus(size: Int): String {
    // For example, "abc" - 3 gives "".
    return if (this.length > size) this.substring(0, this.length - size) else ""
}
