/*
 * Shows a bottom sheet listing the given houses and sends a tapped house either to a verification
 * view or to the audit-feedback route. Rows are bound through the BRV `setup` adapter, with the
 * `houses` constructor list as its models. `onStart` sizes the sheet to 90% of screen height and
 * pins it open. A callback stored with `setOnDismiss` runs on every dismissal.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import cn.daltalin.android.rn.ld_common.data.ApplyingHouseInfo
import cn.daltalin.android.rn.ld_common.data.EditableHouseInfo
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.SheetHouseVerifyListBinding
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.utils.screenHeight
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

class HouseVerifyListSheet(val parent: RouterFragment<*>, private val houses: List<EditableHouseInfo>) :
    BottomSheetDialogFragment() {
    private lateinit var binding: SheetHouseVerifyListBinding
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    private var onDismiss: (() -> Unit)? = null
    /**
     * Resolved lazily on the first tap that needs it. The click handler calls it with a safe call,
     * so if this is null that tap only dismisses the sheet.
     */
    internal val houseImpl by lazy {
        IHouse.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.torrezo.lib_ui.R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetHouseVerifyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //房源
        binding.sheetRv.linear().divider {
            // A drawable with 0 width and 15dp height and no fill, so each divider is just a 15dp
            // vertical gap between rows.
            setDrawable(GradientDrawable().apply {
                setSize(getDp(0), getDp(15))
            })
        }.setup {
            addType<EditableHouseInfo>(R.layout.item_houses)
            onClick(R.id.item_root) {
                //已提交的房源认证
                if (getModel<EditableHouseInfo>().data != null) {
                    dismiss()
                    // Shown through this sheet's `parentFragmentManager`, which stays valid after
                    // this sheet is dismissed.
                    houseImpl?.showHouseVerify(parentFragmentManager, getModel<EditableHouseInfo>().data!!)
                    //认证中的房源
                } else if (getModel<EditableHouseInfo>().applyData != null) {
                    dismiss()
                    // Navigation goes through `parent` because this sheet is dismissed.
                    // `applyData` crosses the route as Moshi JSON under the key "applyStr".
                    parent.navigate(
                        Router.HOUSE_AUDIT_FEEDBACK,
                        bundleOf(
                            "applyStr" to MoshiUtils.getInstance()
                                .toJson(getModel<EditableHouseInfo>().applyData, ApplyingHouseInfo::class.java)
                        )
                    )
                }
            }
        }.models = houses
        binding.sheetTvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).background = null
        (dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            // For example, a 2000px screen gives a sheet 1800px tall.
            it.layoutParams.height = (it.context.screenHeight() * 0.9).roundToInt()
            behavior = BottomSheetBehavior.from(it).apply {
                this.state = BottomSheetBehavior.STATE_EXPANDED
                this.setBottomSheetCallback(sheetCallback)
                isHideable = false
                // The peek height equals the full height and the sheet can't be hidden, so
                // dragging down never leaves a partly shown or vanished sheet.
                peekHeight = it.layoutParams.height
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal path: item taps, the cancel button and system dismissals.
        onDismiss?.invoke()
    }

    fun setOnDismiss(callback: () -> Unit): HouseVerifyListSheet {
        this.onDismiss = callback
        return this
    }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Snaps back to expanded on any state change, for example after a drag. `behavior` is
            // assigned in `onStart` before this callback is registered.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
}
