/*
 * Builds a tree of DynamicLevelSheet folders from a SpaceInfo hierarchy, linking each folder to
 * its parent.
 */
package cn.daltalin.android.rn.ld_device.data

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import com.torrezo.lib_ui.widget.DynamicLevelSheet

class SpaceFolder(
  val spaceInfo: SpaceInfo?,
  val childList: MutableList<SpaceFolder>?,
) : DynamicLevelSheet.Folder<SpaceFolder> {
  companion object {
    fun fromSpaceInfo(
      list: List<SpaceInfo>?,
      parentFolder: SpaceFolder?,
    ): MutableList<SpaceFolder> {
      // Recurses into each SpaceInfo's childList with the new folder as parent; a null list yields
      // an empty list.
      return (list?.map { spaceInfo ->
        val folder = SpaceFolder(spaceInfo, mutableListOf())
        folder.childList?.clear()
        folder.childList?.addAll(fromSpaceInfo(spaceInfo.childList, folder))
        folder.parentFolder = parentFolder
        folder
      } ?: emptyList()).toMutableList()
    }
  }
  override var parentFolder: SpaceFolder? = null
  private val TAG = "SpaceFolder"
  override var folderName: String = this.spaceInfo?.showName ?: ""
  /**
   * When childList is non-null this is the same list object, so children added in fromSpaceInfo
   * after construction also appear here.
   */
  override var itemSublist: MutableList<SpaceFolder> = childList ?: ArrayList()
}
