/*
 * Bottom sheet form for editing an address: the region is picked in a DivisionSheet and the detail
 * is typed into a text field. Callers seed area, address and cityCode with setAddress, and the
 * callback with setAction, before showing the sheet, because onViewCreated copies those fields
 * into the views. Save passes the region, trimmed detail and code list to the callback only after
 * checkInputValid accepts them, then dismisses.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.daltalin.android.rn.ld_common.utils.TextUtils
import cn.daltalin.android.rn.ld_user.databinding.SheetAddressBinding
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.screenHeight
import com.torrezo.lib_ui.widget.toast.showWarning
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

/**
 * Description:编辑地址表单弹窗
 */
class AddressSheet : BottomSheetDialogFragment() {
    private lateinit var binding: SheetAddressBinding
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    var area: String? = null
    var address: String? = null
    var cityCode: String? = null
    /**
     * Receives the dialog, region, detail and code list; if it was never set, save only validates
     * and dismisses.
     */
    private var action: ((Dialog?, String, String, String) -> Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.clickWithDebounce {
            dismiss()
        }
        binding.tvSave.clickWithDebounce {
            val edtDetail = binding.edtDetail.text.toString().trim()
            // The detail was trimmed, so whitespace-only input counts as empty; the !! reads below
            // rely on checkInputValid having rejected null or empty area and cityCode.
            if (checkInputValid(area,cityCode, edtDetail)){
                action?.invoke(dialog, area!!, edtDetail, cityCode!!)
                dismiss()
            }
        }
        binding.tvDivision.clickWithDebounce {
            DivisionSheet().setAction { _, addressInfo ->
                area = addressInfo.province?.name + addressInfo.city?.name + addressInfo.area?.name + addressInfo.street?.name
                // Joins the four levels' codes with commas in province, city, area, street order;
                // for example, 11, 1101, 110101 and 110101001 give 11,1101,110101,110101001.
                cityCode = addressInfo.province?.code + "," + addressInfo.city?.code + "," + addressInfo.area?.code + "," + addressInfo.street?.code
                binding.tvDivision.text = area
                // Refills the detail field from address, the value given through setAddress.
                binding.edtDetail.setText(address)
            }.show(parentFragmentManager, null)
        }
        binding.tvDivision.text = area
        binding.edtDetail.setText(address)
    }

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        dialog?.apply {
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                sheet.layoutParams.height = (sheet.context.screenHeight() * 0.9).roundToInt()
                behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // behavior is assigned just above, before the callback can fire and read it.
                behavior.setBottomSheetCallback(sheetCallback)
                behavior.isHideable = false
            }
        }
    }

    /**
     * Any state change, such as a drag toward collapsed, is answered by forcing the sheet back to
     * expanded; with isHideable false it cannot be swiped away.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * [region] 所在地区
     * [addressDetail] 详细地址
     */
    private fun checkInputValid(region: String?, cityCode: String?, addressDetail: String?): Boolean {
        // Checks run in order and stop at the first failure, each showing its own warning: region
        // and code first, then an empty detail, then emoji in the detail.
        if (region.isNullOrEmpty() || cityCode.isNullOrEmpty()) {
            showWarning("请选择所在地区")
            return false
        }
        if (addressDetail.isNullOrEmpty()) {
            showWarning("请输入详细地址")
            return false
        }
        if (TextUtils.containsEmoji(addressDetail)) {
            showWarning("不可输入表情")
            return false
        }
        return true
    }

    fun setAddress(area: String?, address: String?, cityCode: String?): AddressSheet {
        this.area = area
        this.address = address
        this.cityCode = cityCode
        return this
    }

    fun setAction(action: (Dialog?, String, String,String) -> Unit): AddressSheet {
        this.action = action
        return this
    }
}
