/*
 * A bottom sheet that lets the user pick a community (ProjectInfo) in a province and city, then
 * passes it to the callback set with setOnSelected. When the view is created it fetches the latest
 * address and matches it against AdministrativeDivision; a match, or a city picked in
 * DivisionSheet, calls getProjects, which loads projects sorted by the pinyin of their names. The
 * loaded list is kept in projects, which search filters locally. refreshRv puts any list into the
 * recycler and switches the pager between empty and content. onStart sizes the sheet to 90% of
 * screen height and keeps it expanded.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import cn.daltalin.android.rn.ld_common.data.AdministrativeDivision
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.utils.LocationUtils
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.CommunityApi
import cn.daltalin.android.rn.ld_user.data.ProjectInfo
import cn.daltalin.android.rn.ld_user.databinding.SheetCommunityBinding

import com.torrezo.lib_ui.utils.Keyboard
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.screenHeight
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.github.promeg.pinyinhelper.Pinyin

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import rxhttp.sortedBy
import rxhttp.tryAwait

/**
 * 小区选择sheet
 */
class CommunitySheet : BottomSheetDialogFragment() {
    lateinit var binding: SheetCommunityBinding
    private var onSelected: ((ProjectInfo) -> Unit)? = null
    /**
     * Holds the full last-loaded result. search filters from here rather than from the rows on
     * screen, so searches don't narrow each other, and an empty query matches every project.
     */
    private val projects = mutableListOf<ProjectInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SheetCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 取消按钮
        binding.tvCancel.clickWithDebounce {
            dismiss()
        }
        // 搜索框
        binding.etSearch.apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // The listener ignores which action fired, so any editor action searches. Returning
            // false leaves the default handling in place.
            setOnEditorActionListener { _, _, _ ->
                search(text.toString())
                Keyboard.hide(this)
                false
            }
        }
        // 选择城市
        binding.clLocation.clickWithDebounce {
            DivisionSheet()
                .setLevel(DivisionSheet.DivisionLevel.CITY)
                .setAction { _, addressInfo ->
                    val p = addressInfo.province ?: return@setAction
                    val c = addressInfo.city ?: return@setAction
                    binding.clLocation.setTrailing("${p.name} ${c.name}")
                    getProjects(p, c)
                }
                .show(parentFragmentManager, null)
        }
        binding.pager.setEnableLoadMore(false)
        binding.pager.onEmpty {
            findViewById<TextView>(R.id.tv).text = getString(R.string.no_record)
        }
        binding.rvCommunities.linear().divider(cn.daltalin.android.rn.ld_common.R.drawable.divider).setup {
            addType<ProjectInfo>(R.layout.item_project)
            // The sheet is dismissed before the callback receives the clicked row's model.
            onClick(R.id.item_root) {
                dismiss()
                onSelected?.invoke(getModel())
            }
        }
        binding.ivSort.setOnClickListener {
            binding.rvCommunities.apply {
                // This reverses only the rows currently shown, so a filtered list stays filtered.
                // A later search or reload brings back pinyin order.
                models = models?.reversed()
            }
        }
        getLocation()
    }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Any state change is forced back to expanded, so dragging cannot collapse the sheet.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
    /**
     * Assigned in onStart only when design_bottom_sheet is found, which is also the only time
     * sheetCallback, the one reader, gets registered.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    // 展开到屏幕高度的90%，并保持展开、不可隐藏
    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { bottomSheet ->
                bottomSheet.layoutParams.height = (bottomSheet.context.screenHeight() * 0.9).roundToInt()
                behavior = BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    setBottomSheetCallback(sheetCallback)
                    isHideable = false
                    // The peek height equals the full height, so even the collapsed state shows
                    // the whole sheet.
                    peekHeight = bottomSheet.layoutParams.height
                }
            }
    }

    private fun getLocation() {
        lifecycleScope.launch {
            val address = LocationUtils.getLatestAddress(this@CommunitySheet)
            parseLocationAddress(address)
        }
    }

    private fun parseLocationAddress(address: Address?) {
        address?.also {
            val p = AdministrativeDivision.instance
                .provinceList?.find { p -> address.adminArea?.let { p.name.contains(it) } == true }
            val c = AdministrativeDivision.instance
                .cityList?.find { c -> address.locality?.let { c.name.contains(it) } == true }
            if (p != null && c != null) {
                binding.clLocation.setTrailing("${p.name} ${c.name}")
                getProjects(p, c)
                return
            }
        }
        // Reached when the address is null or either lookup fails; the label prompts the user to
        // locate again.
        binding.clLocation.setTrailing("重新定位")
    }

    fun getProjects(province: AdministrativeDivision.Province, city: AdministrativeDivision.City) {
        lifecycleScope.launch {
            binding.pager.autoRefreshAnimationOnly()
            // Codes are padded with zeros, e.g. province "44" becomes "440000" and city "4401"
            // becomes "440100".
            CommunityApi.getProjectByLoc(province.code + "0000", city.code + "00")
                .sortedBy {
                    Pinyin.toPinyin(it.projectName, "")
                }.tryAwait { show(it) }.apply {
                    projects.clear()
                    projects.addAll(this ?: listOf())
                    refreshRv(this)
                    binding.pager.finishRefresh()
                }
        }
    }

    private fun search(str: String) {
        // The match is a case-sensitive substring test on projectName.
        projects.filter { it.projectName.contains(str) }.also {
            refreshRv(it)
        }
    }

    private fun refreshRv(list: List<ProjectInfo>?) {
        if (list.isNullOrEmpty()) {
            binding.pager.showEmpty()
        } else
            binding.pager.showContent()
        // Set even when the list is null or empty, so old rows are cleared.
        binding.rvCommunities.models = list
    }

    /**
     * Returns this sheet so the call can be chained before show.
     */
    fun setOnSelected(callback: (ProjectInfo) -> Unit) = also {
        this.onSelected = callback
    }
}
