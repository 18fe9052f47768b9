/*
 * Runs a search screen over face records the navigation graph's view model already holds. When the
 * keyboard's search action fires, the term is matched by substring against each member's phone,
 * name and face fields. The matches are listed, and each row shows a coloured status badge that
 * opens an upload or status screen. Past terms are stored with SecurityKV under "face" and shown
 * as chips. saveHistory edits the shared `histories` list in place and notifies the chip adapter
 * so the chips stay in the same order.
 */
package cn.daltalin.android.rn.ld_security.fragment.face

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_common.R as CommonR
import cn.daltalin.android.rn.ld_security.data.MemberFace
import cn.daltalin.android.rn.ld_security.data.MemberFaceGroup
import cn.daltalin.android.rn.ld_security.databinding.FragmentFaceSearchBinding
import cn.daltalin.android.rn.ld_security.model.face.FaceVM
import cn.daltalin.android.rn.ld_security.persistence.SecurityKV
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_ui.utils.Keyboard
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.utils.statusBarHeight
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.flexbox.FlexboxLayoutManager
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class FaceSearchFragment : RouterFragment<FragmentFaceSearchBinding>() {
    /**
     * Scoped to graph_security_face, so the other screens in that graph share this FaceVM
     * instance. search only filters its already loaded memberGroups.
     */
    override val vm by navGraphViewModels<FaceVM>(R.id.graph_security_face)
    /**
     * Read from SecurityKV once, on first access. The history chips and saveHistory both work on
     * this same list, most recent term first.
     */
    private val histories: MutableList<String> by lazy { SecurityKV.get("face").toMutableList() }
    /**
     * Holds the last term sent from the keyboard. search takes its own parameter of the same name,
     * which shadows this field.
     */
    private var fuzzy = ""

    /**
     * Because this is always true, every face row's badge is visible and clickable, whatever
     * `isMe` is.
     */
    private val isOwner = true

    override fun initView() {
        //处理状态栏
        binding.etSearch.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The top margin adds the status bar height to 15dp so the field sits below the
                // status bar.
                setMargins(getDp(15), requireContext().statusBarHeight() + getDp(15), 0, 0)
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // History reappears only when the field is cleared. Typing a term does not
                    // hide it; only search hides it.
                    if (s.isNullOrEmpty()) {
                        binding.clHistory.visibility = if (histories.isEmpty()) View.GONE else View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        Keyboard.hide(v) //收起键盘
                        // A blank term, such as only spaces, still hides the keyboard and consumes
                        // the action but runs no search.
                        fuzzy = binding.etSearch.text.toString()
                        if (fuzzy.isNotBlank()) {
                            search(fuzzy)
                        }
                        true
                    }
                    else -> false
                }
            }
        }
        binding.tvCancel.clickWithDebounce { popBackStack() }
        //历史
        binding.clHistory.visibility = if (histories.isEmpty()) View.GONE else View.VISIBLE
        binding.rvHistory.layoutManager = FlexboxLayoutManager(requireContext())
        binding.rvHistory.setup {
            addType<String>(R.layout.item_history_search)
            // Tapping a chip reruns search with that term, which refills the field and moves the
            // chip to the front.
            onClick(R.id.item_root) { search(getModel<String>()) }
        }.models = histories
        binding.state.onEmpty {
            findViewById<TextView>(CommonR.id.tv).setText(R.string.no_search_result)
        }
        initRv(binding.rvResult)
    }

    private fun initRv(rv: RecyclerView) {
        rv.linear().setup {
            addType<MemberFaceGroup>(R.layout.item_member_face_group)
            addType<MemberFace>(R.layout.item_member_face)
            onBind {
                // Group header rows get no extra binding here; only face rows are filled in.
                if (itemViewType == R.layout.item_member_face) {
                    val data = getModel<MemberFace>()
                    // userSex 1 picks the female default avatar, and any other value picks the
                    // male one.
                    val defaultAvatar = if (data.member.userSex == 1) {
                        CommonR.drawable.default_avatar_female
                    } else {
                        CommonR.drawable.default_avatar_male
                    }
                    // With no face or no imageUrl, the default drawable is loaded directly. A
                    // failed URL load also falls back to it.
                    findView<ImageView>(R.id.iv).load(data.face?.imageUrl ?: defaultAvatar) {
                        transformations(CircleCropTransformation())
                        error(defaultAvatar)
                    }
                    val tvName = findView<TextView>(R.id.tv_name)
                    // A non-empty ownerTelephone marks the face as set, and then the proposer name
                    // is shown, or "--" when it is null. Otherwise the member's own userName is
                    // shown.
                    if (!data.face?.ownerTelephone.isNullOrEmpty()) {
                        tvName.text = data.face?.proposerName ?: "--"
                    } else {
                        tvName.text = data.member.userName
                    }

                    val tvType = findView<TextView>(R.id.tv_type)
                    // Not set: the badge offers an upload on a primary-colour pill. Set: the badge
                    // reports the audit state.
                    if (data.face?.ownerTelephone.isNullOrEmpty()) {
                        // 未设置时 设置权限只有管理员或是本人可设置
                        tvType.setVisible(isOwner || data.isMe)
                        tvType.text = getString(R.string.upload_face)
                        tvType.setTextColor(getColor(tvType.context, android.R.color.white))
                        val bgUpload = GradientDrawable().apply {
                            cornerRadius = getDp(50F)
                            setColor(getColor(tvType.context, CommonR.color.colorPrimary))
                        }
                        tvType.background = bgUpload
                    } else {
                        tvType.visibility = View.VISIBLE
                        //已设置 所有人都可以查看审核状态
                        val bg = GradientDrawable().apply {
                            cornerRadius = getDp(50F)
                        }
                        // auditState 0 or 2 shows failed and 1 shows audited. Any other value,
                        // including null, shows auditing.
                        when (data.face?.auditState) {
                            //failed
                            0, 2 -> {
                                tvType.text = getString(R.string.audit_failed)
                                tvType.setTextColor(getColor(tvType.context, CommonR.color.color_ff5e48))
                                bg.setColor(getColor(tvType.context, CommonR.color.color_fef2f0))
                                tvType.background = bg
                            }
                            //audited
                            1 -> {
                                tvType.text = getString(R.string.check_face)
                                tvType.setTextColor(
                                    getColor(
                                        tvType.context,
                                        CommonR.color.colorPrimary
                                    )
                                )
                                bg.setColor(getColor(tvType.context, CommonR.color.color_eff7f9))
                                tvType.background = bg
                            }
                            //other state -- auditing
                            else -> {
                                tvType.text = getString(R.string.auditing)
                                tvType.setTextColor(getColor(tvType.context, CommonR.color.color_ff5e48))
                                bg.setColor(getColor(tvType.context, CommonR.color.color_fef2f0))
                                tvType.background = bg
                            }
                        }
                    }
                    // Swiping is turned off for every face row, so its swipe menu cannot open from
                    // here.
                    findView<SwipeMenuLayout>(R.id.swipe).setSwipeEnable(false)
                }
            }
            onClick(R.id.tv_type) {
                val data = getModel<MemberFace>()
                // Routing follows the badge. With no ownerTelephone the tap opens the upload
                // screen, otherwise the state screen, and both get the row's MemberFace under
                // "memberFace".
                if (isOwner || data.isMe) {
                    if (data.face?.ownerTelephone.isNullOrEmpty()) {
                        navigate(
                            R.id.nav_security_face_upload,
                            bundleOf("memberFace" to data)
                        )
                    } else {
                        navigate(
                            R.id.nav_security_face_state,
                            bundleOf("memberFace" to data)
                        )
                    }
                }
            }
        }
    }

    private fun search(fuzzy: String) {
        // 回填搜索词并将光标移到末尾
        binding.etSearch.setText(fuzzy)
        // setText fires onTextChanged with non-empty text, so history is not shown again, and the
        // next line hides it.
        binding.etSearch.setSelection(fuzzy.length)
        binding.clHistory.visibility = View.GONE
        // The term is saved before filtering, so a search with no matches still records it.
        saveHistory(fuzzy)
        val result = mutableListOf<MemberFace>()
        // The match is a case-sensitive substring test on five fields, and missing face fields
        // count as "". A member listed in two groups would be added twice.
        vm.memberGroups.forEach {
            it.list.forEach { memberFace ->
                if (memberFace.member.userPhone.contains(fuzzy)
                    || memberFace.member.userName.contains(fuzzy)
                    || memberFace.face?.proposerName.orEmpty().contains(fuzzy)
                    || memberFace.face?.telephone.orEmpty().contains(fuzzy)
                    || memberFace.face?.ownerTelephone.orEmpty().contains(fuzzy)
                ) {
                    result.add(memberFace)
                }
            }
        }
        // The state view switches to the empty message set in initView when nothing matches.
        if (result.isEmpty()) {
            binding.state.showEmpty()
        } else {
            binding.state.showContent()
        }
        // Results are a flat list of MemberFace with no group headers, though the adapter also
        // accepts MemberFaceGroup.
        binding.rvResult.setModels(result)
    }

    private fun saveHistory(fuzzy: String) {
        // Example: histories ["a","b","c"] and a search for "c" give index 2. "c" moves to the
        // front, giving ["c","a","b"], and items 0 to 2 are refreshed. The list has no size limit.
        val index = histories.indexOf(fuzzy)
        if (index > -1) {
            histories.add(0, histories.removeAt(index))
            binding.rvHistory.bindingAdapter.notifyItemRangeChanged(0, index + 1)
        } else {
            // A new term is prepended, and only the inserted slot at position 0 is announced to
            // the adapter.
            histories.add(0, fuzzy)
            binding.rvHistory.bindingAdapter.notifyItemInserted(0)
        }
        // The whole list is written back after every search, in its new order.
        SecurityKV.save("face", histories)
    }
}
