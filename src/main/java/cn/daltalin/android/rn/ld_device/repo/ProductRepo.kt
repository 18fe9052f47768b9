/*
 * Caches the product catalogue fetched through ProductApi in memory, dropping kinds that have no
 * products, and looks products up by id in that cache. getProductById finds data only after
 * getProductList has run at least once, while device guides are fetched straight from the API on
 * every call.
 */
package cn.daltalin.android.rn.ld_device.repo

import cn.daltalin.android.rn.ld_common.data.Category
import cn.daltalin.android.rn.ld_common.data.ConfigDeviceGuideInfo
import cn.daltalin.android.rn.ld_common.data.Kind
import cn.daltalin.android.rn.ld_common.data.Product
import cn.daltalin.android.rn.ld_device.api.ProductApi

object ProductRepo {

    private const val TAG = "ProductResp"
    /**
     * This is a shared cache, and getProductList returns this same list object, so callers hold a
     * live view that later reloads clear and refill.
     */
    private val kindList = mutableListOf<Kind>()

    fun getProductById(productId: Int?): Product? {
        if (null == productId) return null
        if (kindList.isEmpty()) return null
        // The search is linear, from kind to category to product, and returns the first match, so
        // a duplicate id resolves to the earliest entry in list order.
        kindList.forEach { kind ->
            kind.categorys.forEach { category ->
                category.products.forEach { product ->
                    if (product.productId == productId) {
                        return product
                    }
                }
            }
        }
        return null
    }

    // fromService forces a reload; otherwise the cached list is returned when present
    suspend fun getProductList(fromService: Boolean): MutableList<Kind> {
        if (fromService) {
            val dataList = ProductApi.requestProductList()
            // Clearing before the refill replaces the whole cache, and a null response leaves it
            // empty.
            kindList.clear()
            kindList.addAll(filterProduct(dataList ?: mutableListOf()))
            return kindList
        }

        if (kindList.isNotEmpty()) return kindList
        val dataList = ProductApi.requestProductList()
        kindList.addAll(filterProduct(dataList ?: mutableListOf()))
        return kindList
    }

    // keeps only kinds that have at least one category with products
    private fun filterProduct(dataList: List<Kind>): MutableList<Kind> {
        return dataList.filter { kind ->
            kind.categorys.isNotEmpty()
                    && kind.categorys.any { category -> category.products.isNotEmpty() }
        }.toMutableList()
    }

    private val configDeviceGuideMap = HashMap<Int, MutableList<ConfigDeviceGuideInfo>>()

    suspend fun requestDeviceGuide(pid: Int, type: Int): MutableList<ConfigDeviceGuideInfo> =

        ProductApi.requestDeviceGuide(pid, type)?.toMutableList() ?: mutableListOf()
}
