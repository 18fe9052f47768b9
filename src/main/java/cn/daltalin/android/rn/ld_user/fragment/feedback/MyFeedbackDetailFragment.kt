/*
 * Shows one feedback thread and lets the user append a follow-up message with photos. initView
 * wires the widgets, and initData loads the thread through loadDetail, which fills the details
 * list shown by the outer list; each row there holds its own photo strip set up by
 * initRvDetailPic. The add button and the keyboard listener toggle the submit panel, and
 * isAddShown lets onResume restore it. submit uploads each picked photo as Base64, posts the
 * message with fields taken from the parent record, then empties and reloads the thread and calls
 * resetUI.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import android.Manifest
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.ImageUtils
import cn.daltalin.android.rn.ld_common.utils.SelectPhotoContract
import cn.daltalin.android.rn.ld_common.utils.TakePhotoContract
import cn.daltalin.android.rn.ld_common.CommonApi
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.FeedbackApi
import cn.daltalin.android.rn.ld_user.data.FeedbackRecordDetail
import cn.daltalin.android.rn.ld_user.data.req.FeedbackReq
import cn.daltalin.android.rn.ld_user.databinding.FragmentMyFeedbackDetailBinding
import cn.daltalin.android.rn.ld_user.enumerate.FeedbackType
import cn.daltalin.android.rn.ld_user.utils.FeedbackTimeUtils
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_base.utils.AppUtils
import com.torrezo.lib_base.utils.KeyboardListener
import com.torrezo.lib_ui.utils.Keyboard
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.TorrezoItemsSheet
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.torrezo.lib_ui.widget.toast.showWarning
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.permissionx.guolindev.PermissionX
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import rxhttp.awaitResult
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await
import java.net.URLEncoder
import java.util.regex.Pattern

class MyFeedbackDetailFragment : RouterFragment<FragmentMyFeedbackDetailBinding>() {
    /**
     * Picks the title, button text and hint in initView. The cast throws on first use if the
     * "type" argument is missing or of another type.
     */
    private val feedbackType: FeedbackType by lazy {
        arguments?.getSerializable("type") as FeedbackType
    }

    /**
     * Null only when the fragment has no arguments, because Bundle.getInt yields 0 for an absent
     * key. The value goes both to the detail request and to the follow-up's parentId.
     */
    private val parentId: Int? by lazy {
        arguments?.getInt("parentId")
    }

    /**
     * Backing list of the thread list. submit clears it before reloading, and its first isParent
     * entry supplies sn, type and businessType for a follow-up.
     */
    private val details = arrayListOf<FeedbackRecordDetail>()
    /**
     * Photo URIs for the follow-up; the 3-photo limit, deletion, upload and resetUI all read this
     * list.
     */
    private val photos = arrayListOf<String>()

    /**
     * A cancelled pick returns null and leaves the strip unchanged; otherwise the URI string is
     * added as a new strip entry.
     */
    private val albumResultLauncher = registerForActivityResult(SelectPhotoContract()){
        if(it == null) return@registerForActivityResult
        binding.rvPic.addModels(listOf(it.toString()))
    }

    /**
     * Same handling as the album result, for a photo taken with the camera.
     */
    private val takePhotoContract = registerForActivityResult(TakePhotoContract()){
        if(it == null) return@registerForActivityResult
        binding.rvPic.addModels(listOf(it.toString()))
    }

    override fun initView() {
        binding.actionBar.setTitle(getString(when(feedbackType) {
            FeedbackType.SUGGEST -> R.string.improve_suggest
            FeedbackType.FEEDBACK -> R.string.problem_for_help
        }))
        initRvDetail(binding.rvDetail)
        binding.btn.setText(when(feedbackType) {
            FeedbackType.SUGGEST -> R.string.continue_supplement
            FeedbackType.FEEDBACK -> R.string.problem_not_solve
        })
        // Records that a follow-up was requested so onResume can reshow the panel; showing the
        // keyboard then triggers keyBoardShow, which reveals the submit panel.
        binding.btn.clickWithDebounce {
            isAddShown = true
            Keyboard.show(binding.etInput)
        }
        binding.etInput.setHint(when(feedbackType) {
            FeedbackType.SUGGEST -> R.string.continue_supplement
            FeedbackType.FEEDBACK -> R.string.still_has_problem
        })
        binding.ivPic.clickWithDebounce {
            // Blocks a fourth photo before the picker sheet opens.
            if (photos.size >= 3) {
                showWarning(getString(R.string.max_3_pic))
                return@clickWithDebounce
            }
            showPicItems()
        }
        // Editable strip of picked photos: each URI is loaded into its cell with Coil and shows a
        // delete icon, and tapping a cell opens the image viewer with that one URI.
        binding.rvPic.linear(RecyclerView.HORIZONTAL).setup {
            addType<String>(R.layout.item_feedback_pic)
            onBind {
                val item = getModel<String>()
                findView<ImageView>(R.id.iv_pic).let {
                    coil.Coil.imageLoader(it.context)
                        .enqueue(ImageRequest.Builder(it.context)
                            .data(item)
                            .target(it)
                            .build())
                }
                findView<View>(R.id.iv_delete).isVisible = true
            }
            onClick(R.id.iv_delete) {
                notifyItemRemoved(modelPosition)
                photos.removeAt(modelPosition)
            }
            onClick(R.id.item_root) {
                val item = getModel<String>()
                navigate(R.id.image_show, Bundle().apply {
                    putStringArrayList("urls", arrayListOf(item))
                })
            }
        }.setModels(photos)

        binding.btnSubmit.clickWithDebounce { submit() }
        // The submit panel follows the keyboard. On show it moves up by the keyboard height, so a
        // 300 px keyboard gives translationY -300, and it replaces the add button; on hide both
        // are reset.
        KeyboardListener.setListener(binding.root, viewLifecycleOwner, object :
            KeyboardListener.OnKeyBoardChangeListener {
            override fun keyBoardHide(height: Int) {

                binding.clSubmit.translationY = 0f
                binding.clSubmit.isVisible = false
                binding.btn.isVisible = true
            }

            override fun keyBoardShow(height: Int) {

                binding.clSubmit.translationY = -height.toFloat()
                binding.clSubmit.isVisible = true
                binding.btn.isGone = true
            }
        })
    }

    /**
     * Thread list: each row shows its text with clickable links, an optional photo strip and a
     * formatted time.
     */
    private fun initRvDetail(rv: RecyclerView) {
        rv.linear().setup {
            addType<FeedbackRecordDetail>(R.layout.item_my_feedback_detail)
            // The nested photo strip is configured once per created row, so onBind only has to
            // swap its models.
            onCreate {
                initRvDetailPic(findView(R.id.rv_detail_pic))
            }
            onBind {
                val item = getModel<FeedbackRecordDetail>()
                findView<TextView>(R.id.tv_content).apply {
                    movementMethod = LinkMovementMethod.getInstance()
                    // Reply rows show replyContent; other rows show their own content.
                    text = createContent(if (item.isReply) item.replyContent else item.content)
                }
                findView<RecyclerView>(R.id.rv_detail_pic).apply {
                    // Rows without uploaded images hide the strip entirely instead of showing an
                    // empty one.
                    if (item.uploadImg.isNotEmpty()) {
                        isVisible = true
                        setModels(item.uploadImg)
                    } else {
                        isGone = true
                    }
                }
                findView<TextView>(R.id.tv_time).apply {
                    text = FeedbackTimeUtils.getTimeStr(item.createTime)
                }
            }
        }.setModels(details)
    }

    /**
     * Read-only version of the photo strip: no delete icon and scrolling turned off, but a tap
     * still opens the image viewer.
     */
    internal fun initRvDetailPic(rv: RecyclerView) {
        rv.linear(RecyclerView.HORIZONTAL, scrollEnabled = false).setup {
            addType<String>(R.layout.item_feedback_pic)
            onBind {
                val item = getModel<String>()
                findView<ImageView>(R.id.iv_pic).let {
                    coil.Coil.imageLoader(it.context)
                        .enqueue(
                            ImageRequest.Builder(it.context)
                                .data(item)
                                .target(it)
                                .build()
                        )
                }
                findView<View>(R.id.iv_delete).isGone = true
            }
            onClick(R.id.item_root) {
                val item = getModel<String>()
                navigate(R.id.image_show, Bundle().apply {
                    putStringArrayList("urls", arrayListOf(item))
                })
            }
        }
    }

    override fun initData() {

        lifecycleScope.launch {
            loadDetail()
        }
    }

    /**
     * True once the user asks to add a follow-up, until resetUI runs. onResume uses it to reshow
     * the submit panel when the fragment comes back to the foreground.
     */
    private var isAddShown = false
    /**
     * Fetches the thread and appends its records to the thread list. onSuccess runs only after a
     * successful load, and failures are shown to the user instead of being thrown.
     */
    internal suspend fun loadDetail(onSuccess: (()->Unit)? = null) {
        val feedbackDetail = FeedbackApi.getFeedbackDetail(parentId)
        // Shows the global loading indicator while the request is running
        object : Await<List<FeedbackRecordDetail>> {
            override suspend fun await(): List<FeedbackRecordDetail> {
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                // runCatching ensures the loading event is switched off again even when the
                // request fails. getOrThrow then rethrows the error so awaitResult can report it.
                val result = runCatching { feedbackDetail.await() }
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                return result.getOrThrow()
            }
        }.awaitResult {
            // A record whose parentId equals its own feedbackId is the thread's opening entry;
            // submit looks it up by this flag.
            it.forEach { item ->
                item.isParent = item.parentId == item.feedbackId
            }
            // addModels appends, which is why submit empties the list before calling this again.
            binding.rvDetail.addModels(it)
            onSuccess?.invoke()
        }.onFailure {
            it.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Brings back the submit panel after returning to this screen if a follow-up was in
        // progress, since otherwise only keyboard events drive the panel.
        if (isAddShown) {
            binding.clSubmit.isVisible = true
            binding.btn.isGone = true
        }
    }

    /**
     * Turns each URL found by pullLinks into a tappable span in the primary color, with no
     * underline, that opens the web route with the URL-encoded address. Spans are placed at the
     * first occurrence found by indexOf, so a URL that appears twice gets both spans on its first
     * copy.
     */
    internal fun createContent(content: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(content)
        pullLinks(content)
            .forEach { url ->
                val index = content.indexOf(url)
                if (index >= 0) {
                    spannable.setSpan(object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = getColor(requireContext(), cn.daltalin.android.rn.ld_common.R.color.colorPrimary)
                            ds.isUnderlineText = false
                        }

                        override fun onClick(widget: View) {
                            navigate(Router.WEB, bundleOf("url" to URLEncoder.encode(url, "UTF-8")))
                        }
                    }, index, index + url.length, 0)
                }
            }
        return spannable
    }

    private fun pullLinks(text: String): ArrayList<String> {
        val links = ArrayList<String>()
        val regex =
            "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            var urlStr = matcher.group()
            if (urlStr.startsWith("(") && urlStr.endsWith(")")) {
                urlStr = urlStr.substring(1, urlStr.length - 1)
            }
            links.add(urlStr)
        }
        return links
    }

    /**
     * Bottom sheet with two choices: value 0 opens the camera and any other value opens the album.
     * The sheet closes after either choice, and the negative button only closes it.
     */
    private fun showPicItems() {
        TorrezoItemsSheet(requireContext())
            .withItems(
                listOf(
                    TorrezoItemsSheet.Item("拍照", 0),
                    TorrezoItemsSheet.Item("从相册选择照片", 1)
                )
            ) { dialog, item ->
                if (item.value == 0) {
                    takePhoto()
                } else {
                    openAlbum()
                }
                dialog?.dismiss()
            }
            .requireNegative("取消") { it?.dismiss() }
            .show(parentFragmentManager, null)
    }

    /**
     * The camera is launched only once PermissionX reports the CAMERA permission as granted; a
     * refusal just shows a warning.
     */
    private fun takePhoto() {

        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    takePhotoContract.launch(null)
                } else {
                    showWarning("需要相机权限")
                }
            }
    }

    private fun openAlbum() {
        albumResultLauncher.launch(null)
    }

    /**
     * Sends the typed text plus photos as a follow-up to parentId. Empty text is rejected before
     * any work starts.
     */
    private fun submit() {
        val content = binding.etInput.text.toString()
        if (content.isEmpty()) {
            showWarning(getString(R.string.input_your_question_pls))
            return
        }
        showLoading()
        // Decoding runs on the IO dispatcher, while each upload and the final request switch to
        // Main, where the rxhttp calls and UI callbacks run.
        lifecycleScope.launch(Dispatchers.IO) {
            val jsonAry = JSONArray()
            photos.filter {
                it.isNotEmpty()
            }.forEach { item ->
                val input = requireActivity().contentResolver.openInputStream(
                    Uri.parse(item)
                )
                // The stream is closed in finally even if decoding throws.
                val bmp = try {
                    BitmapFactory.decodeStream(input)
                } finally {
                    input?.close()
                }
                val base64 = ImageUtils.bitmapToBase64(bmp, 100)

                withContext(Dispatchers.Main) {
                    // A failed upload hides the loading indicator and shows the error; its address
                    // is left out of jsonAry, and the loop carries on with the next photo. Each
                    // successful upload adds its returned uri.
                    CommonApi.uploadBase64(
                        base64, 11, "jpg"
                    ).tryAwait {
                        dismissLoading()
                        it.show()
                    }?.let {
                        jsonAry.put(it.uri)
                    }
                }
            }

            val userInfo = IUser.get()?.user?.value
            val houseInfo = IHouse.get()?.currentHouse?.value
            // The thread's opening record supplies sn, type and businessType; if no record is
            // marked, these are sent as null.
            val detail = details.firstOrNull {
                it.isParent
            }
            withContext(Dispatchers.Main) {
                // uploadImg carries the uploaded addresses as a JSON array string, such as
                // ["a","b"] for two photos or "[]" when there are none.
                FeedbackApi.addFeedback(FeedbackReq(
                    parentId = parentId,
                    operatorId = userInfo?.customerId,
                    source = getString(cn.daltalin.android.rn.ld_common.R.string.app_name),
                    sn = detail?.sn,
                    projectCode = houseInfo?.projectUid,
                    content = content,
                    projectName = houseInfo?.projectName,
                    operatorName = userInfo?.personalInfo?.userName,
                    type = detail?.type,
                    businessType = detail?.businessType,
                    version = "Android-${AppUtils.getVersionName()}",
                    userPhone = userInfo?.personalInfo?.userPhone,
                    uploadImg = jsonAry.toString()
                ))
                    .tryAwait {
                        dismissLoading()
                        it.show()
                    }?.let {
                        // Clearing and rebinding first empties the list, because loadDetail only
                        // appends and would otherwise show the thread twice.
                        details.clear()
                        binding.rvDetail.setModels(details)
                        // The success toast and resetUI wait until the reload has succeeded.
                        loadDetail {
                            showSuccess(getString(R.string.thanks_for_your_feedback))
                            resetUI()
                        }
                        // Runs right after loadDetail returns, whether or not the reload
                        // succeeded.
                        dismissLoading()
                    }
            }
        }
    }

    /**
     * Returns the add area to its initial state after a successful submit.
     */
    internal fun resetUI() {
        isAddShown = false
        Keyboard.hide(binding.etInput)
        binding.etInput.setText("")
        // The removal range is read from photos before the list is cleared; after clear the count
        // would be 0, and the strip would not be told of any removal.
        binding.rvPic.bindingAdapter.notifyItemRangeRemoved(0, photos.size)
        photos.clear()
    }
}
