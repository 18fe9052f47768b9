/*
 * Declaration order matters because the mb_type attribute value indexes these constants by
 * ordinal.
 */
package com.torrezo.lib_ui.widget

enum class MainButtonType {
    Normal, Primary, Accent
}
