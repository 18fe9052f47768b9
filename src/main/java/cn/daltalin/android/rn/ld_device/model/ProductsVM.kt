/*
 * Loads the product kinds from ProductRepo and publishes them through a SingleLiveEvent for the
 * page to observe.
 */
package cn.daltalin.android.rn.ld_device.model

import cn.daltalin.android.rn.ld_common.data.Kind
import cn.daltalin.android.rn.ld_device.repo.ProductRepo

import com.torrezo.lib_base.base.BaseViewModel
import com.torrezo.lib_base.utils.SingleLiveEvent

class ProductsVM : BaseViewModel(){
    private val TAG = "ProductsVM"
    val kinds = SingleLiveEvent<List<Kind>>()

    suspend fun getProductList(fromService: Boolean) {
        // postValue makes the result usable from a coroutine off the main thread. fromService is
        // passed straight to the repository.
        kinds.postValue(ProductRepo.getProductList(fromService))
    }
}
