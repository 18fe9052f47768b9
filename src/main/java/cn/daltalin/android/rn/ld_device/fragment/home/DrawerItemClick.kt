/*
 * Handles taps on a drawer space: an unchecked item becomes checked and its space becomes the view
 * model's current space, and the drawer closes on every tap.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_device.data.ExpandableSpaceInfo
import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeBinding
import com.drake.brv.BindingAdapter

/**
 * 区域列表的点击事件处理
 */
internal class DrawerItemClick(
    private val adapter: BindingAdapter,
    private val fragment: HomeFragment,
    private val binding: FragmentHomeBinding
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, itemViewType: Int) {
        val data = holder.model as ExpandableSpaceInfo
        // A tap on the item that is already checked skips both steps, so the current space is not
        // set again.
        if (data.checked == false) {
            adapter.setChecked(holder.modelPosition, !data.checked)
            fragment.vm.currentSpace?.value = data.data
        }
        binding.drawer.close()
    }
}
