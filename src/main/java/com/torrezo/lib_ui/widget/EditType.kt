/*
 * Lists the edit field modes, each carrying an integer code from 0 to 2.
 */
package com.torrezo.lib_ui.widget

enum class EditType(val type : Int) {
    None(0),

    Clear(1),

    Password(2)
}
