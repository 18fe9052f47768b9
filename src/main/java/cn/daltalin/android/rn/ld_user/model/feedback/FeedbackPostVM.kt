/*
 * Backs a feedback or suggestion form: it loads the business types for the current house's
 * project, tracks the chosen type, text and phone, and posts the report. submit checks the form,
 * then on an IO coroutine decodes and base64-uploads each photo, collecting the returned URIs into
 * a JSON array. It then builds a FeedbackReq from the user, house and form values and sends it on
 * the main thread. requestBusinessTypes must finish before setSelectedType can match anything.
 */
package cn.daltalin.android.rn.ld_user.model.feedback

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.daltalin.android.rn.ld_common.CommonApi
import cn.daltalin.android.rn.ld_common.data.BusinessType
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.ImageUtils
import cn.daltalin.android.rn.ld_common.utils.TextUtils
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.FeedbackApi
import cn.daltalin.android.rn.ld_user.data.req.FeedbackReq
import cn.daltalin.android.rn.ld_user.enumerate.FeedbackType

import com.torrezo.lib_base.base.BaseViewModel
import com.torrezo.lib_base.ext.getString
import com.torrezo.lib_base.utils.AppUtils
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.torrezo.lib_ui.widget.toast.showWarning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray

import rxhttp.awaitResult
import rxhttp.tryAwait

class FeedbackPostVM(val type:FeedbackType) : BaseViewModel() {

    /**
     * May be null; the project uid and the house fields in the request then fall back to an empty
     * string or null.
     */
    private val houseImpl by lazy { IHouse.get() }

    /**
     * Cache that requestBusinessTypes fills and setSelectedType searches.
     */
    val businessTypes:MutableList<BusinessType> = mutableListOf()
    private  val _selectedType = MutableLiveData<BusinessType>()
    val selectedType: LiveData<BusinessType>
        get() = _selectedType

    /**
     * Read once at submit time and passed to checkIsValid.
     */
    val input = MutableLiveData<String>()
    val phone = MutableLiveData<String>()

    companion object {
        fun provideFactory(type: FeedbackType): FeedbackPostVF {
            return FeedbackPostVF(type)
        }
    }

    suspend fun requestBusinessTypes(): List<BusinessType> {
        val projectUid = houseImpl?.currentHouse?.value?.projectUid ?: ""
        // tryAwait shows the error and yields null on failure.
        val response = FeedbackApi.getBusinessTypes(projectUid, 20).tryAwait { it.show() }

        // On failure the earlier cache is left as it was.
        if (null == response) {
            return emptyList()
        }

        // Clearing first keeps repeated loads from stacking duplicates; the returned list is the
        // cache itself.
        businessTypes.clear()
        businessTypes.addAll(response.list)
        return businessTypes
    }

    fun setSelectedType(typeId:Int) {
        // An id with no match sets the value to null, which checkIsValid then rejects.
        _selectedType.value = businessTypes.find { it.businessTypeId == typeId }
    }

    fun submit(cxt: Context?, photos: MutableList<String>, onSuccess: () -> Unit) {
        // With no context it returns without showing loading.
        cxt?:return

        val input = input.value
        val phone = phone.value
        if (!checkIsValid(cxt, input, phone)) return
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val losses = JSONArray()
            // Blank entries are skipped and uploads run one after another; a failed upload adds
            // nothing, so three photos with the second failing leave two URIs.
            photos.filter { it.isNotEmpty() }.forEach { uri ->
                val bitmap = cxt.contentResolver.openInputStream(Uri.parse(uri)).use { BitmapFactory.decodeStream(it) }
                val imgBase64 = ImageUtils.bitmapToBase64(bitmap, 100)

                withContext(Dispatchers.Main){
                    CommonApi.uploadBase64(imgBase64, 11, "jpg").tryAwait {
                        dismissLoading()
                        it.show()
                    }?.let { losses.put(it.uri) }
                }
            }

            val user = IUser.get()?.user?.value
            val house = houseImpl?.currentHouse?.value
            // The type is read here, after validation passed.
            val data = FeedbackReq(
                    businessType = selectedType.value?.businessTypeId,
                    operatorId = user?.customerId,
                    source = getString(cxt, cn.daltalin.android.rn.ld_common.R.string.app_name),
                    projectCode = house?.projectUid,
                    content = input,
                    projectName = house?.projectName,
                    operatorName = user?.personalInfo?.userName,
                    userPhone = phone,
                    type = type.value,
                    version = "Android-${AppUtils.getVersionName()}",
                    uploadImg = losses.toString()
            )
            withContext(Dispatchers.Main) {
                // The success toast and onSuccess run only on success, and a failure shows its
                // error; loading is dismissed in both cases.
                FeedbackApi.addFeedback(data).awaitResult({
                    showSuccess(getString(cxt, R.string.thanks_for_your_feedback))

                    onSuccess()
                }).onFailure { e -> e.show() }

                dismissLoading()
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows a warning and returns false.
     */
    private fun checkIsValid(cxt: Context, input: String?, phone: String?): Boolean {
        if (null == selectedType.value) {
                showWarning(getString(cxt, when (type) {
                FeedbackType.SUGGEST -> R.string.select_suggest_type_pls
                FeedbackType.FEEDBACK -> R.string.select_problem_type_pls
            }))
            return false
        }

        // Needs at least 10 characters, so a 9-character text is rejected.
        if (null == input || input.length < 10) {
            showWarning(getString(cxt, R.string.feedback_tips))
            return false
        }

        if (TextUtils.containsEmoji(input)) {
            showWarning("反馈内容不可包含表情")
            return false
        }

        // Only the length is checked: exactly 11 characters, digits or not.
        if (null == phone || phone.length != 11) {
            showWarning(getString(cxt, cn.daltalin.android.rn.ld_common.R.string.input_correct_phone_pls))
            return false
        }

        return true
    }
}
