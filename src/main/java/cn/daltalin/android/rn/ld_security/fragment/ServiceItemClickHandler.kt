/*
 * Handles a click on a service item. It hands checkVerify a ServiceClickAction for the holder
 * instead of navigating directly.
 */
package cn.daltalin.android.rn.ld_security.fragment

import com.drake.brv.BindingAdapter

/**
 * 服务项点击回调
 */
internal class ServiceItemClickHandler(
    private val fragment: SecurityCommunityFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The position argument is unused, and the model is read from the holder inside
        // ServiceClickAction.
        fragment.checkVerify(ServiceClickAction(holder, fragment))
    }
}
