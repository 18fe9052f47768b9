/*
 * Shows a bottom sheet for picking a province, then a city, area and street from the lists in
 * AdministrativeDivision.instance, stopping at the depth set by setLevel. A click on a list row is
 * routed by region type to its select handler. The handler stores the choice in the shared address
 * and shows its name in the matching header tab. Unless the chosen level is reached, it also
 * reloads the list with the children whose parentCode equals the chosen code and moves the
 * indicator under the next tab. The header tabs step back by clearing the deeper fields and
 * running the parent's handler again, and Save passes address to action only once every field down
 * to level is set.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import cn.daltalin.android.rn.ld_common.data.AdministrativeDivision
import cn.daltalin.android.rn.ld_common.data.PinyinGroup
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_common.R as CommonR
import cn.daltalin.android.rn.ld_user.data.AddressInfo
import cn.daltalin.android.rn.ld_user.databinding.SheetDivisionSelectBinding
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.screenHeight
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

/**
 * 行政区划选择弹窗
 */
class DivisionSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so every method that touches a view must run only after the view
     * has been created.
     */
    private lateinit var binding: SheetDivisionSelectBinding

    /**
     * Assigned only in onStart, and only when the design bottom sheet view is found; sheetCallback
     * reads it.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    //选择结果
    private var address: AddressInfo = AddressInfo()

    /**
     * With the default STREET, all four fields must be filled before Save succeeds, and every
     * select handler except onStreetSelect loads the next list.
     */
    private var level: DivisionLevel = DivisionLevel.STREET

    /**
     * Receives the live address object that the sheet has been filling in, not a copy made at save
     * time.
     */
    private var action: ((dialog: Dialog?, result: AddressInfo) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetDivisionSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvCancel.clickWithDebounce {
                dismiss()
            }
            tvSave.clickWithDebounce {
                // If the address is incomplete, Save does nothing and the sheet stays open without
                // any message.
                if (!checkAddressValid()) return@clickWithDebounce
                action?.invoke(dialog, address)
                dismiss()
            }

            // The four region types share the item_division layout, and pinyin group headers use
            // item_division_group; a click on tv_item is routed by the model's runtime type.
            rv.linear().setup {
                addType<PinyinGroup<Any>>(R.layout.item_division_group)
                addType<AdministrativeDivision.Province>(R.layout.item_division)
                addType<AdministrativeDivision.City>(R.layout.item_division)
                addType<AdministrativeDivision.Area>(R.layout.item_division)
                addType<AdministrativeDivision.Street>(R.layout.item_division)
                onClick(R.id.tv_item) {
                    val model = getModel<AdministrativeDivision.BaseRegion>()
                    when (model) {
                        is AdministrativeDivision.Province -> {
                            onProvinceSelect(model)
                        }

                        is AdministrativeDivision.City -> {
                            onCitySelect(model)
                        }

                        is AdministrativeDivision.Area -> {
                            onAreaSelect(model)
                        }

                        is AdministrativeDivision.Street -> {
                            onStreetSelect(model)
                        }

                        else -> {}
                    }
                }
            }
            //初始化数据
            refreshData(AdministrativeDivision.instance.provinceList)

            slideIndexBar.setOnIndexChangedListener { index, _ ->
                if (index.isEmpty()) return@setOnIndexChangedListener
                // Looks for the first PinyinGroup whose firstLetter equals the touched index
                // letter and scrolls so that position sits at the top.
                rv.models?.indexOfFirst {
                    it is PinyinGroup<*> && it.firstLetter == index
                }?.let {
                    (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(it, 0)
                }
            }

            // Going back to the province tab clears the whole selection and shows the full
            // province list again.
            tvProvince.clickWithDebounce {
                reset()
            }
            tvCity.clickWithDebounce {
                // Clears the city and everything below it, then runs onProvinceSelect again with
                // the saved province, which reloads that province's cities and moves the indicator
                // to tvCity.
                address.city = null
                address.area = null
                address.street = null
                address.province?.let { onProvinceSelect(it) }
            }
            tvArea.clickWithDebounce {
                // Same step back one level lower: the area and street are dropped, and the saved
                // city's areas are listed again.
                address.area = null
                address.street = null
                address.city?.let { onCitySelect(it) }

            }
        }
    }

    /**
     * 条件、地址校验
     *
     * @return Boolean
     */
    private fun checkAddressValid() =
        !(level == DivisionLevel.PROVINCE && address.province == null
                || level == DivisionLevel.CITY && (address.province == null || address.city == null)
                || level == DivisionLevel.AREA && (address.province == null || address.city == null || address.area == null)
                || level == DivisionLevel.STREET && (address.province == null || address.city == null || address.area == null || address.street == null))

    /**
     * 结果重置
     *
     */
    private fun reset() {
        // All four fields are nulled first, so checkAddressValid fails until a new path is picked.
        address.province = null
        address.city = null
        address.area = null
        address.street = null
        //重置省份选择列表
        refreshData(
            AdministrativeDivision.instance.provinceList
        )
        //清空几个文本&刷新指示器位置
        binding.tvProvince.apply {
            setText(R.string.inquire_select)
            setTextColor(getColor(requireContext(), CommonR.color.text_primary))
            moveIndicator(this)
        }

        // The lower tabs lose their text, but the colors they were given earlier stay as they
        // were.
        binding.tvCity.setText(null)
        binding.tvArea.setText(null)
        binding.tvStreet.setText(null)
    }

    /**
     * When level is PROVINCE, only the field and tab text change; the list and indicator stay put.
     * For example, with level CITY, picking a province loads its cities, but picking a city
     * afterwards loads nothing further.
     */
    fun onProvinceSelect(selectRegion: AdministrativeDivision.Province) {
        address.province = selectRegion
        binding.tvProvince.apply {
            text = selectRegion.name
            setTextColor(getColor(requireContext(), CommonR.color.text_sub))
        }
        // The child list keeps only cities whose parentCode equals the chosen province's code; a
        // null cityList gives an empty list.
        if (level != DivisionLevel.PROVINCE) {
            //移动指示器&刷新数据
            refreshData(
                AdministrativeDivision.instance.cityList
                    ?.filter { it.parentCode == selectRegion.code })
            binding.tvCity.apply {
                setText(R.string.inquire_select)
                setTextColor(
                    getColor(
                        requireContext(),
                        CommonR.color.text_primary
                    )
                )
                moveIndicator(this)
            }
            // Deeper tabs are blanked, but address.area and address.street are not cleared here;
            // the tab click handlers clear them before calling this method.
            binding.tvArea.setText(null)
            binding.tvStreet.setText(null)
        }
    }

    /**
     * Works like onProvinceSelect one level down: it stores the city, then, unless level is CITY,
     * lists that city's areas under tvArea.
     */
    fun onCitySelect(selectRegion: AdministrativeDivision.City) {
        address.city = selectRegion
        binding.tvCity.apply {
            text = selectRegion.name
            setTextColor(getColor(requireContext(), CommonR.color.text_sub))
        }
        if (level != DivisionLevel.CITY) {
            //移动指示器&刷新数据
            refreshData(
                AdministrativeDivision.instance.areaList
                    ?.filter { it.parentCode == selectRegion.code })
            binding.tvArea.apply {
                setText(R.string.inquire_select)
                setTextColor(getColor(requireContext(), CommonR.color.text_primary))
                moveIndicator(this)
            }
            binding.tvStreet.setText(null)
        }
    }

    /**
     * Stores the area and, unless level is AREA, lists the streets whose parentCode equals this
     * area's code.
     */
    fun onAreaSelect(selectRegion: AdministrativeDivision.Area) {
        address.area = selectRegion
        binding.tvArea.apply {
            text = selectRegion.name
            setTextColor(getColor(requireContext(), CommonR.color.text_sub))
        }
        if (level != DivisionLevel.AREA) {
            //移动指示器&刷新数据
            refreshData(
                AdministrativeDivision.instance.streetList
                    ?.filter { it.parentCode == selectRegion.code })
            binding.tvStreet.apply {
                setText(R.string.inquire_select)
                setTextColor(
                    getColor(
                        requireContext(),
                        CommonR.color.text_primary
                    )
                )
                moveIndicator(this)
            }
        }
    }

    /**
     * Street is the last level, so this only records the choice and shows its name; it neither
     * changes the text color nor reloads the list.
     */
    fun onStreetSelect(selectRegion: AdministrativeDivision.Street) {
        address.street = selectRegion
        binding.tvStreet.apply {
            text = selectRegion.name
        }
    }

    /**
     * 条件
     */
    enum class DivisionLevel {
        //省级
        PROVINCE,

        //市级
        CITY,

        //区级
        AREA,

        //街道级
        STREET,
    }

    /**
     * Any state change is pushed back to EXPANDED, so dragging cannot leave the sheet collapsed or
     * half open.
     */
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    /**
     * Sizing is done in onStart because the dialog's bottom sheet view is available there.
     */
    override fun onStart() {
        super.onStart()
        val parent = binding.root.parent as View
        // Clearing the container's background lets the root layout's own background be the only
        // one drawn.
        parent.background = null
        val bottomSheet: FrameLayout? = dialog
            ?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // The sheet height is 90% of the screen, rounded; for example, a 2000 px screen gives
            // 1800 px.
            bottomSheet.layoutParams.height =
                (bottomSheet.context.screenHeight() * 0.9).roundToInt()
            behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(sheetCallback)
            behavior.isHideable = false
            // Setting peekHeight to the full sheet height, together with isHideable false, means
            // the collapsed state still shows the whole sheet.
            behavior.peekHeight = bottomSheet.layoutParams.height
        }
    }

    /**
     * Ties both the start and end edges of the indicator to the target tab's edges, so the
     * indicator lines up under that tab.
     */
    private fun moveIndicator(target: View) {
        val set = ConstraintSet()
        set.clone(binding.clRoot)
        set.connect(
            R.id.indicator,
            ConstraintSet.START,
            target.id,
            ConstraintSet.START
        )
        set.connect(
            R.id.indicator,
            ConstraintSet.END,
            target.id,
            ConstraintSet.END
        )
        // beginDelayedTransition is called before applyTo, so the constraint change animates
        // instead of jumping.
        TransitionManager.beginDelayedTransition(binding.clRoot)
        set.applyTo(binding.clRoot)
    }

    /**
     * 刷新数据
     */
    private fun refreshData(list: List<AdministrativeDivision.BaseRegion>?) {
        // Each region is grouped by the first character of its pinyin, so that field must not be
        // empty. Groups keep the order in which their letter first appears in the list; for
        // example, [beijing, tianjin, baoding] gives B with two items, then T with one. A null
        // list clears the adapter.
        binding.rv.models =
            list?.groupBy {
                //按拼音首字符分组
                it.pinyin.first()
            }?.map {
                //转换为[PinyinGroup]
                PinyinGroup<AdministrativeDivision.BaseRegion>(
                    it.key.toString(),
                    it.value
                )
            } ?: emptyList()
    }

    /**
     * 设置[level]，返回自身以便链式调用
     */
    fun setLevel(level: DivisionLevel): DivisionSheet {
        // Returns the sheet so calls can be chained; set this before the user starts clicking,
        // because each handler reads level at click time.
        this.level = level
        return this
    }

    /**
     * Also chainable; if no action is set, Save still checks the address and dismisses, but the
     * result goes nowhere.
     */
    fun setAction(action: (dialog: Dialog?, result: AddressInfo) -> Unit): DivisionSheet {
        this.action = action
        return this
    }

}
