/*
 * Holds a four-level address, province down to street, with each level defaulting to null; it
 * extends BaseObservable for use with data binding.
 */
package cn.daltalin.android.rn.ld_user.data

import androidx.databinding.BaseObservable

import cn.daltalin.android.rn.ld_common.data.AdministrativeDivision

data class AddressInfo(
    var province: AdministrativeDivision.Province? = null,
    var city: AdministrativeDivision.City? = null,
    var area: AdministrativeDivision.Area? = null,
    var street: AdministrativeDivision.Street? = null,
) : BaseObservable()
