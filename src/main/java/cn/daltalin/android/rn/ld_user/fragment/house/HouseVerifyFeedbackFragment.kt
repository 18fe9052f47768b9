/*
 * Shows the review status of a house application and offers follow-up actions. The application is
 * read once from the fragment arguments and fills the status text, the admin contact and a list of
 * action rows chosen by status. Each row's type decides its click: reapply through the add-house
 * sheet, open the feedback form, or delete the application. Reapplying and deleting both post the
 * "retry" fragment result and then pop back, so the previous screen can refresh.
 */
package cn.daltalin.android.rn.ld_user.fragment.house

import android.graphics.drawable.GradientDrawable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.ApplyingHouseInfo
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.HouseApi
import cn.daltalin.android.rn.ld_user.data.HouseVerifyFeedbackInfo
import cn.daltalin.android.rn.ld_user.databinding.FragmentHouseVerifyFeedbackBinding
import cn.daltalin.android.rn.ld_user.enumerate.FeedbackType
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.getDp
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import kotlinx.coroutines.launch
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

class HouseVerifyFeedbackFragment : RouterFragment<FragmentHouseVerifyFeedbackBinding>() {

    /**
     * Prefers the parcelable under "applyInfo" and falls back to parsing the JSON in "applyStr".
     * If neither is present it stays null, the texts are built from empty strings and the list has
     * no rows.
     */
    private val applyInfo: ApplyingHouseInfo? by lazy {
        arguments?.getParcelable("applyInfo")
            ?: arguments?.getString("applyStr")?.run {
                MoshiUtils.getInstance().fromJson(this, ApplyingHouseInfo::class.java)
            }
    }

    private val houseImpl by lazy {
        // The result is used with a safe call, so when it is null, reapplying does nothing.
        IHouse.get()
    }

    override fun initView() {
        // Any status other than "ABANDON", including null, shows the auditing text.
        binding.tvState.text =
            if (applyInfo?.status == "ABANDON") getString(R.string.apply_fail) else getString(R.string.apply_auditing)
        binding.tvTips.text =
            (applyInfo?.projectName ?: "") + (applyInfo?.unitName ?: "") + (applyInfo?.roomNumber
                ?: "") + " 房屋管理员"
        binding.tvContact.text = (applyInfo?.adminName ?: "") + "\n" + (applyInfo?.encryptPhoneStr ?: "")

        val models = mutableListOf<HouseVerifyFeedbackInfo>()

        // Other status values add no rows and leave the icon unchanged.
        when (applyInfo?.status) {
            "WAIT" -> {
                // These type numbers must match the click handler below. "WAIT" gets feedback and
                // delete; "ABANDON" also gets reapply (0) first.
                models.add(HouseVerifyFeedbackInfo(1))
                models.add(HouseVerifyFeedbackInfo(2))
                binding.ivSuccess.setImageResource(R.drawable.ic_house_verify_wait)
            }
            "ABANDON" -> {
                models.add(HouseVerifyFeedbackInfo(0))
                models.add(HouseVerifyFeedbackInfo(1))
                models.add(HouseVerifyFeedbackInfo(2))
                binding.ivSuccess.setImageResource(R.drawable.ic_house_verify_fail)
            }
        }

        // The divider is an empty drawable 15dp tall, used only as spacing between rows.
        binding.rv.linear().divider {
            setDrawable(GradientDrawable().apply {
                setSize(0, 15.getDp())
            })
        }.setup {
            addType<HouseVerifyFeedbackInfo>(R.layout.item_house_verify_feedback)
            onClick(R.id.item_btn) {
                // 0: apply again, 1: send feedback, 2: delete the application
                when ((getModel<HouseVerifyFeedbackInfo>()).type) {
                    0 -> retryAgain()
                    1 -> navigate(Router.FEEDBACK_POST, bundleOf("type" to FeedbackType.FEEDBACK.value))
                    2 -> {
                        applyInfo?.apply {
                            // Copies the application's own id for the coroutine.
                            val id = id
                            lifecycleScope.launch {
                                showLoading()

                                // On failure the error is shown and the code continues, so the
                                // result is set and the screen closes either way.
                                delete(id).tryAwait { show(it) }

                                dismissLoading()

                                // A caller listening for the "retry" key receives true.
                                setFragmentResult("retry", bundleOf("retry" to true))

                                popBackStack()
                            }
                        }

                    }
                }
            }
        }.models = models
    }

    private fun retryAgain() {
        applyInfo?.let { m ->
            houseImpl?.showAddHouseSheet(this, m) {
                setFragmentResult("retry", bundleOf("retry" to true))
                popBackStack()
            }
        }
    }

    private fun delete(applyId: Long): Await<Boolean> {
        // The API takes a list of string ids, and this sends a one-element list.
        return HouseApi.deleteApply(listOf(applyId.toString()))
    }
}
