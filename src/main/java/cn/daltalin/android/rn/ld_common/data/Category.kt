/*
 * Holds one category and its products, read through Moshi with every missing key taking its
 * default, and acts as an expandable group in a BRV list.
 */
package cn.daltalin.android.rn.ld_common.data

import com.drake.brv.item.ItemExpand
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    // 分类唯一标识
    val code: String = "",
    val uuid: Int = 0,
    // 分类类型唯一标识
    val kindUuid: Int = 0,
    // 分类名称
    val name: String = "",
    val nameEn: String = "",
    // 分类类型
    val type: String = "",
    // 分类菜品
    val products: List<Product> = mutableListOf()
) : ItemExpand {
    override var itemGroupPosition = 0
    override var itemExpand = true
    /**
     * Captured from products at construction, so reassigning the sublist later leaves products
     * unchanged.
     */
    override var itemSublist: List<Any?>? = products
}
