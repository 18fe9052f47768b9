/*
 * Wraps a SpaceInfo tree into observable, draggable list items and adds UI flags for drag, delete,
 * edit, add and expand. The companion converts a SpaceInfo list recursively. When no sibling in a
 * list has children, each space with an empty name gets five built-in children (type 1) under its
 * id. Shared spaces can never switch on delete or edit.
 */
package cn.daltalin.android.rn.ld_user.data

import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.ItemTouchHelper
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import com.drake.brv.item.ItemDrag

data class EditableSpaceInfo(
    val data: SpaceInfo,
    val childList: MutableList<EditableSpaceInfo>,
    val type: Int = 0,  // 0空间列表，1内置
) : BaseObservable(), ItemDrag {
    companion object {
        fun fromSpaceInfo(space: SpaceInfo, hasChild: Boolean): EditableSpaceInfo {
            // hasChild describes the whole sibling list. If even one sibling has children, no
            // empty-named sibling gets the built-in spaces.
            var childList = if (space.name.isEmpty() && !hasChild) {  // 没有子空间，同时当前是空间，则赋值内置的子空间
                buildPreFillSpaces(space.id)
            } else {
                fromSpaceList(space.childList)
            }
            return EditableSpaceInfo(space, childList)
        }

        fun fromSpaceList(list: List<SpaceInfo>?): MutableList<EditableSpaceInfo> {
            // A null list makes hasChild false and returns an empty list.
            val hasChild = list?.any { it ->
                it.childList.isNotEmpty()
            } == true
            return list?.map { fromSpaceInfo(it, hasChild) }?.toMutableList() ?: mutableListOf()
        }

        /**
         * Each built-in entry uses id 0 and takes pid as its parent.
         */
        fun buildPreFillSpaces(pid: Long) : MutableList<EditableSpaceInfo> {
            return mutableListOf(
                EditableSpaceInfo(
                    SpaceInfo(0, "卧室", pid, icon = "https://cdn.example/APP/image/16563304393140.png"),
                    mutableListOf(),
                    type = 1
                ),
                EditableSpaceInfo(
                    SpaceInfo(0, "卫生间", pid, icon = "https://cdn.example/APP/image/16563305214494.png"),
                    mutableListOf(),
                    type = 1
                ),
                EditableSpaceInfo(
                    SpaceInfo(0, "厨房", pid, icon = "https://cdn.example/APP/image/16563305342221.png"),
                    mutableListOf(),
                    type = 1
                ),
                EditableSpaceInfo(
                    SpaceInfo(0, "客厅", pid, icon = "https://cdn.example/APP/image/16563304238802.png"),
                    mutableListOf(),
                    type = 1
                ),
                EditableSpaceInfo(
                    SpaceInfo(0, "阳台", pid, icon = "https://cdn.example/APP/image/16563305633821.png"),
                    mutableListOf(),
                    type = 1
                ),
            )
        }
    }

    // 拖拽
    var showDrag: Boolean = false

    // 删除
    var showDelete: Boolean = false
        set(value) {
            // For a shared space, setting true still stores false.
            field = value && !data.isShare()
        }
    /**
     * Independent of showDelete: a space with devices, or a shared space, cannot be deleted.
     */
    val canDelete: Boolean
        get() = data.deviceList.isEmpty() && !data.isShare()

    // 编辑
    var showEdit: Boolean = false
        set(value) {
            field = value && !data.isShare()
        }

    // 显示添加
    val showAdd: Boolean
        get() = !showDrag && !showDelete && !showEdit && !data.isShare()

    // 展开 / 收起
    var isExpand = true

    // 拖拽标志位
    override var itemOrientationDrag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
}
