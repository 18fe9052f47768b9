/*
 * Integer codes for the at_type attribute; TorrezoTile treats unknown codes as None.
 */
package com.torrezo.lib_ui.widget

enum class TorrezoTileType(val type: Int) {
    None(0),
    Arrow(1)
}
