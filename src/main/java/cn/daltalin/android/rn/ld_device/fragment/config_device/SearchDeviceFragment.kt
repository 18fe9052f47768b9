/*
 * Lets the user search a product catalogue by name, stores each search term in an ObjectBox box,
 * and shows past terms as tappable history tags. initData loads the catalogue through ProductRepo
 * into productList and then fills the tag list from the stored history. initView wires two lists:
 * tapping a result asks IDevice to prepare config info and navigates with it, while tapping a tag
 * reruns the search. The keyboard search action hides the keyboard, searches and records the term.
 * Clearing the field hides the results and reloads the tags.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.Product
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.data.SearchDeviceHistoryInfo
import cn.daltalin.android.rn.ld_device.data.SearchDeviceHistoryInfo_
import cn.daltalin.android.rn.ld_device.databinding.FragmentSearchDeviceBinding
import cn.daltalin.android.rn.ld_device.persistence.ObjectBoxProvider
import cn.daltalin.android.rn.ld_device.repo.ProductRepo
import cn.daltalin.android.rn.ld_device.util.ConfigDeviceNavigator
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.setVisible
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch

/**
 * @Description 搜索设备
 */
class SearchDeviceFragment : RouterFragment<FragmentSearchDeviceBinding>(){
    private val TAG = "SearchDeviceFragment"
    /**
     * Flattened catalogue that searchData filters; it stays empty until the coroutine in initData
     * has appended products, so a search made before then finds nothing.
     */
    private val productList = mutableListOf<Product>()

    override fun initView() {
        super.initView()
        binding.rv.linear().setup {
            addType<Product>(R.layout.item_search_device)

            onClick(R.id.item_root){
                // Runs in lifecycleScope, so the work is tied to the fragment's lifecycle;
                // navigation happens only when IDevice.get() and its returned value are both
                // non-null.
                lifecycleScope.launch {
                    val product = getModel<Product>()
                    val preparedDeviceEnv =
                        IDevice.get()?.preparedConfigInfo(product.productId, 1, null, null)

                    preparedDeviceEnv?.let {
                        ConfigDeviceNavigator.navigate(it, this@SearchDeviceFragment)
                    }
                }
            }
        }
        binding.rvTag.layoutManager = FlexboxLayoutManager(requireContext())
        binding.rvTag.setup {
            addType<SearchDeviceHistoryInfo>(R.layout.item_search_device_history)
            // setText below fires afterTextChanged, but the text is non-empty then, so the tags
            // stay hidden.
            onClick(R.id.item_tv){
                val model = getModel<SearchDeviceHistoryInfo>()
                searchData(model.name)
                binding.rvTag.setVisible(false)
                binding.et.setText(model.name)
            }
        }

        binding.stateLayout.onEmpty {
            findViewById<TextView>(cn.daltalin.android.rn.ld_common.R.id.tv).text = "无搜索结果"
        }

        binding.et.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only an emptied field triggers work here: the history is reloaded so that newly
            // saved terms appear, and the results are hidden. Typing text never starts a search;
            // only the keyboard search action does.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()){
                    setRvTagData()
                    binding.rv.setVisible(false)
                }
            }
        })
        
        binding.et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // peekDecorView can return null, and in that case the keyboard-hiding step is
                // skipped.
                val decorView = mActivity.window.peekDecorView()
                if (decorView != null) {
                    val inputMethodManger = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManger.hideSoftInputFromWindow(
                        decorView.windowToken, 0)
                }

                // Input made only of spaces is ignored. For example, " lamp " is both searched and
                // stored as "lamp".
                val key = binding.et.text.toString().trim()
                if (key.isNotEmpty()) {
                    binding.rvTag.setVisible(false)
                    searchData(key)
                    insertDb(key, System.currentTimeMillis())
                }
            }
            // Returning false leaves the event unconsumed, so the editor's default action handling
            // still runs.
            false
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // This local shadows the field. Products from every category of every returned group
            // are appended to the field without clearing it first.
            val productList = ProductRepo.getProductList(false)
            productList.forEach {parent ->
                parent.categorys.forEach { parent1 ->
                    this@SearchDeviceFragment.productList.addAll(parent1.products)
                }
            }

            setRvTagData()

        }
    }

    private fun setRvTagData(){
        val historyData = getHistoryData()
        binding.rvTag.setModels(historyData)
        binding.rvTag.setVisible(historyData.isNotEmpty())
    }

    /**
     * Deleting same-name entries before the put keeps each term stored once. For example,
     * searching "lamp" twice leaves a single entry that carries the later time.
     */
    private fun insertDb(name: String, time: Long){
        val box = ObjectBoxProvider.searchDeviceBox
        val search = box.query(SearchDeviceHistoryInfo_.name.equal(name)).build().find()
        if (search.isNotEmpty()){
            box.remove(search)
        }
        ObjectBoxProvider.searchDeviceBox.put(SearchDeviceHistoryInfo(name = name, searchTime = time))
    }

    /**
     * Reads the entire box with no cap on the count and orders it newest first by searchTime.
     */
    private fun getHistoryData(): MutableList<SearchDeviceHistoryInfo>{
        val list = ObjectBoxProvider.searchDeviceBox.all
        return list.sortedByDescending {
            it.searchTime
        }.toMutableList()
    }


     /**
      * Matching is a case-sensitive substring test. When nothing matches, only the empty state is
      * shown, and rv keeps its previous models.
      */
     fun searchData(key: String){
        val list = mutableListOf<Product>()

        productList.forEach {
            if (it.productName.contains(key)){
                list.add(it)
            }
        }
        if (list.isEmpty()){
            binding.stateLayout.showEmpty()
        }else{
            binding.rv.setModels(list)
            binding.stateLayout.showContent()
            binding.rv.setVisible(true)
        }
    }

}
