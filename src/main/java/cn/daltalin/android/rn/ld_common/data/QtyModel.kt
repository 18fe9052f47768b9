/*
 * Pairs a value with a mutable quantity, as a BaseObservable data-binding model.
 */
package cn.daltalin.android.rn.ld_common.data

import androidx.databinding.BaseObservable

data class QtyModel<T>(
    val data : T,
    var qty : Int
) : BaseObservable()
