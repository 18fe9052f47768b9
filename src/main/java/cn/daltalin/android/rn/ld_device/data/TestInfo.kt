/*
 * Sample expandable list item that starts expanded with two child entries, 1 and 2.
 */
package cn.daltalin.android.rn.ld_device.data

import com.drake.brv.item.ItemExpand

class TestInfo : ItemExpand {
  override var itemGroupPosition: Int = 0
  private val TAG = "TestInfo"
  var name = "1"
  override var itemExpand = true
  override var itemSublist: List<Any?>? =
    mutableListOf(1, 2)
}
