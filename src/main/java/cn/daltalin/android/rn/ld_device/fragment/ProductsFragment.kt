/*
 * Shows product kinds in a single-select side list and, for the checked kind, a three-column grid
 * of its sub-categories and products. ProductsVM loads the data, and each emission of kinds
 * rebuilds the side list and checks its first entry. That check fires onChecked, which swaps the
 * grid's models. Tapping a product requests pre-configuration info and, if the server data passes
 * checks, hands off to ConfigDeviceNavigator. Pull-to-refresh reloads through the same view model.
 */
package cn.daltalin.android.rn.ld_device.fragment

import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.daltalin.android.rn.ld_common.data.Category
import cn.daltalin.android.rn.ld_common.data.CheckModel
import cn.daltalin.android.rn.ld_common.data.Kind
import cn.daltalin.android.rn.ld_common.data.Product
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.databinding.FragmentProductsBinding
import cn.daltalin.android.rn.ld_device.fragment.config_device.BaseConfigDeviceFragment
import cn.daltalin.android.rn.ld_device.model.ProductsVM
import cn.daltalin.android.rn.ld_device.util.ConfigDeviceNavigator
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.widget.toast.showError
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import kotlinx.coroutines.launch

class ProductsFragment : BaseConfigDeviceFragment<FragmentProductsBinding>() {

    private val productVM by viewModels<ProductsVM>()

    private val TAG = "ProductsFragment"

    override fun initView() {
        super.initView()
        val binding = this.binding
        // Tapping tv opens the device search screen.
        binding.tv.setOnClickListener {
            navigate(R.id.searchDeviceFragment)
        }

        binding.rvCategories.linear().setup {
            // Single mode lets only one kind stay checked, so checking a new one unchecks the old
            // one through onChecked.
            singleMode = true

            addType<CheckModel<Kind>>(R.layout.item_products_category)

            onClick(R.id.item_root) {
                val model = getModel<CheckModel<Kind>>()
                // Tapping an already checked kind does nothing, so the user can never clear the
                // selection and leave the grid empty.
                if (!model.checked) {
                    setChecked(modelPosition, !model.checked)
                }
            }

            // With single mode this runs twice per switch: once for the old row (checked false)
            // and once for the new row (checked true). Only the new row replaces the grid. Both
            // rows call notifyChange to redraw.
            onChecked { position, checked, _ ->
                val model = getModel<CheckModel<Kind>>(position)
                model.checked = checked
                if (checked) {
                    val data: Kind = model.data
                    binding.rvProducts.setModels(data.categorys.toList())
                }
                model.notifyChange()
            }

        }

         binding.rvProducts.apply {
             layoutManager = HoverGridLayoutManager(requireContext(), 3).apply {
                    this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                        // Product cells take one of the three columns; any other type, such as a
                        // sub-category row, spans all three so it heads the products after it.
                        // Negative positions fall back to one span.
                        override fun getSpanSize(position: Int): Int {
                            if (position < 0) return 1
                            val rv = binding.rvProducts
                            val type = rv.bindingAdapter.getItemViewType(position)
                            return if (type == R.layout.item_product) 1 else 3
                        }
                    }
             }

             divider {
                 setDrawable(GradientDrawable().apply {
                     // The divider is only a 15dp-wide blank gap between grid cells.
                     setSize(15.dp, 0.dp)
                 })
                 orientation = DividerOrientation.GRID
             }
             setup {
                 addType<Category>(R.layout.item_sub_category)
                 addType<Product>(R.layout.item_product)

                 onClick(R.id.item_root) {
                     // Loading stays visible while preparedConfigInfo runs with the product id, 1
                     // and two nulls. It is dismissed before the result is checked. If
                     // IDevice.get() or its result is null, nothing further happens.
                     lifecycleScope.launch {
                         showLoading()

                         val model = getModel<Product>()

                         // 预配网token
                         val configDeviceInfo = IDevice.get()?.preparedConfigInfo(model.productId, 1, null, null)
                         
                         dismissLoading()

                         configDeviceInfo?.let {
                             // Navigation needs a non-empty server list with at least one entry
                             // that has both an address and a port. For example, a single entry
                             // with an empty outNetServerIp and port 80 gets the error message
                             // instead.
                             if (configDeviceInfo.tokenInfo.linkServerInfoVo.isNotEmpty() == true){
                                 // at least one server entry must carry both an address and a port
                                 if (configDeviceInfo.tokenInfo.linkServerInfoVo.any { item ->
                                         !item.outNetServerIp.isNullOrEmpty() && item.port != null
                                     }) {
                                     ConfigDeviceNavigator.navigate(configDeviceInfo, this@ProductsFragment)
                                 } else {
                                     showError("token数据异常，无法正常添加设备")
                                 }
                             }else{
                                 showError("token数据异常，无法正常添加设备")
                             }
                         }
                     }
                 }
             }
        }

        binding.refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                // finishRefresh runs only after the suspend call returns, so the refresh indicator
                // stays up until loading ends.
                productVM.getProductList(true)
                it.finishRefresh()
            }
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // The first load passes false, while pull-to-refresh passes true.
            productVM.getProductList(false)
        }
    }

    override fun initObserver() {
        super.initObserver()
        productVM.kinds.observe(viewLifecycleOwner){
            val binding = this.binding
            // Each emission wraps every kind in a new CheckModel, so all start unchecked. Checking
            // position 0 then fires onChecked, which fills the grid. With an empty list, no kind
            // is checked and the grid keeps its old models.
            binding.rvCategories.setModels(it.map { kind -> CheckModel(kind) })
            if (binding.rvCategories.models?.isNotEmpty() == true)
                binding.rvCategories.bindingAdapter.setChecked(0, true)
        }
    }
}
