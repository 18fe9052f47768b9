/*
 * When a row's view holder is created, sets up its nested rv_sub list through the fragment's
 * initRvSpace. It passes false plus handlers that add or remove spaces in the model of that row.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import androidx.recyclerview.widget.RecyclerView

import cn.daltalin.android.rn.ld_user.R

import com.drake.brv.BindingAdapter

internal class SubListCreator(private val fragment: SpacesFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        val view = holder.itemView.findViewById<RecyclerView>(R.id.rv_sub)
        with(fragment) { view.initRvSpace(false, AddPreSpaceHandler(holder, view), RemoveSpaceHandler(holder)) }
    }
}
