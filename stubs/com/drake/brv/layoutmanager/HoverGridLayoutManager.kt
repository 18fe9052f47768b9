// Stand-in for BRV's HoverGridLayoutManager (com.drake.brv, not served): a GridLayoutManager; the project only sets its span count and spanSizeLookup.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

open class HoverGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)
