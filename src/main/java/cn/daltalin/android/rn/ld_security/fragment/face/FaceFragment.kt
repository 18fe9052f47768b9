/*
 * Shows the household's members in groups, each member row with an avatar, a name, a status pill
 * and a swipe-to-delete menu for face recognition info. Pulling to refresh calls
 * vm.getMemberFaces(). The memberGroupRsp observer then stops the spinner and replaces the list.
 * Row binding and both click handlers branch the same way: a member counts as having face info
 * only when face.ownerTelephone is non-empty. Ownership is read once and decides who may add
 * members, see pills and swipe to delete.
 */
package cn.daltalin.android.rn.ld_security.fragment.face

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import cn.daltalin.android.rn.ld_common.R as CommonR
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.data.FaceInfo
import cn.daltalin.android.rn.ld_security.data.MemberFace
import cn.daltalin.android.rn.ld_security.data.MemberFaceGroup
import cn.daltalin.android.rn.ld_security.databinding.FragmentFaceBinding
import cn.daltalin.android.rn.ld_security.model.face.FaceVM
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class FaceFragment : RouterFragment<FragmentFaceBinding>() {

  /**
   * Scoped to the graph_security_face navigation graph, so destinations inside that graph share
   * this instance.
   */
  override val vm: FaceVM by navGraphViewModels(R.id.graph_security_face)

  private val houseImpl by lazy { IHouse.get() }

  /**
   * Computed once on first use and false when the house service or current house is null; later
   * house switches are not picked up.
   */
  private val isOwner by lazy { houseImpl?.currentHouse?.value?.isOwner() == true }

  override fun initView() {
    binding.apply {
      // 查询
      actionBar.setOnAction { navigate(R.id.nav_security_face_search) }
      // 关闭提示
      ivClose.clickWithDebounce { clTips.visibility = View.GONE }
      // 新增成员权限 户主
      flAddMember.setVisible(isOwner)
      btnAddMember.clickWithDebounce { navigate(R.id.nav_security_face_upload) }
      // 刷新、列表
      pager.setEnableLoadMore(false)
      // autoRefresh fires the refresh callback at once, so the first load starts here and its
      // result arrives through memberGroupRsp.
      pager.onRefresh { vm.getMemberFaces() }.autoRefresh()
      initRv(rv)
    }
  }

  /**
   * Group headers are bound by layout alone; only member rows get custom binding in onBind.
   */
  private fun initRv(rv: RecyclerView) {
    rv.linear().setup {
      addType<MemberFaceGroup>(R.layout.item_member_face_group)
      addType<MemberFace>(R.layout.item_member_face)
      onBind {
        if (itemViewType == R.layout.item_member_face) {
          val model = getModel<MemberFace>()
          // userSex 1 selects the female placeholder; any other value, 0 included, gets the male
          // one.
          val isFemale = model.member.userSex == 1
          val placeholder = if (isFemale) {
            CommonR.drawable.default_avatar_female
          } else {
            CommonR.drawable.default_avatar_male
          }
          // 头像
          findView<ImageView>(R.id.iv).apply {
            Coil.imageLoader(context).enqueue(
              ImageRequest.Builder(context)
                .data(model.face?.imageUrl ?: placeholder)
                .target(this)
                .transformations(CircleCropTransformation())
                .error(placeholder)
                .build()
            )
          }
          // 姓名
          findView<TextView>(R.id.tv_name).apply {
            val ownerTelephone = model.face?.ownerTelephone
            // A face record with a null or empty ownerTelephone is treated exactly like no record,
            // so the member's own name is shown.
            if (ownerTelephone.isNullOrEmpty()) {
              text = model.member.userName
            } else {
              // With face info the submitter's name is shown, or "--" if it is null.
              text = model.face?.proposerName ?: "--"
            }
          }
          // 右侧内容
          findView<TextView>(R.id.tv_type).apply {
            val ownerTelephone = model.face?.ownerTelephone
            if (ownerTelephone.isNullOrEmpty()) {
              // 无信息默认样式
              setVisible(model.isMe || isOwner)
              // 添加人脸信息
              text = getString(R.string.upload_face)
              // 文案颜色
              setTextColor(getColor(context, android.R.color.white))
              // 文案背景
              val bg = GradientDrawable()
              bg.cornerRadius = 50F.dp
              bg.setColor(getColor(context, CommonR.color.colorPrimary))
              background = bg
            } else {
              // Set explicitly because a recycled view may have been hidden by the other branch.
              visibility = View.VISIBLE
              val bg = GradientDrawable()
              bg.cornerRadius = 50F.dp
              // 1 shows the view-face style, 0 and 2 show audit failed, and null or any other
              // value shows auditing.
              when (model.face?.auditState) {
                1 -> {
                  text = getString(R.string.check_face) // 查看人脸
                  setTextColor(getColor(context, CommonR.color.colorPrimary))
                  bg.setColor(getColor(context, CommonR.color.color_eff7f9))
                }
                0, 2 -> {
                  text = getString(R.string.audit_failed) // 审核失败
                  setTextColor(getColor(context, CommonR.color.color_ff5e48))
                  bg.setColor(getColor(context, CommonR.color.color_fef2f0))
                }
                else -> {
                  text = getString(R.string.auditing) // 审核中
                  setTextColor(getColor(context, CommonR.color.color_ff5e48))
                  bg.setColor(getColor(context, CommonR.color.color_fef2f0))
                }
              }
              background = bg
            }
          }
          // 滑动内容
          findView<SwipeMenuLayout>(R.id.swipe).apply {
            val ownerTelephone = model.face?.ownerTelephone
            if (ownerTelephone.isNullOrEmpty()) {
              // Rows without face info have nothing to delete.
              isSwipeEnable = false
            } else {
              // 仅户主可以删除人脸信息
              isSwipeEnable = isOwner
            }
          }
        }
      }
      // 无信息 上传人脸，有信息 查看人脸状态
      onClick(R.id.tv_type) {
        val model = getModel<MemberFace>()
        // Same rule as the pill's visibility, so taps on other members' rows do nothing for
        // non-owners.
        if (isOwner || model.isMe) {
          val ownerTelephone = model.face?.ownerTelephone
          if (ownerTelephone.isNullOrEmpty()) {
            navigate(R.id.nav_security_face_upload, bundleOf("memberFace" to model))
          } else {
            navigate(R.id.nav_security_face_state, bundleOf("memberFace" to model))
          }
        }
      }
      //已有信息，删除
      onClick(R.id.tv_delete) {
        // Swipe is already disabled for rows without face info; this return also guards against a
        // null record.
        val info = getModel<MemberFace>().face ?: return@onClick
        showDeleteDialog(info) {
          // The row is dropped locally after a successful delete, with no refetch.
          notifyItemRemoved(modelPosition)
          (adapter.models as ArrayList<Any?>).removeAt(modelPosition)
        }
      }
    }
  }

  override fun initObserver() {
    super.initObserver()
    vm.memberGroupRsp.observe(viewLifecycleOwner) { list ->
      binding.pager.finishRefresh()
      // Each emission replaces the whole model list rather than merging.
      binding.rv.models = list
    }
    // Any emission reloads the list through the same refresh path as a pull.
    vm.refresh.observe(viewLifecycleOwner) {
      binding.pager.autoRefresh()
    }
  }

  private fun showDeleteDialog(info: FaceInfo, onSuccess: () -> Unit) {
    TorrezoDialog(requireContext())
      .requireTitle("删除成员")
      .requireMessage("确定删除该成员相关信息？\n删除后如需“刷脸”，请重新提交审核!")
      .requireNegative {
        it?.dismiss()
      }
      .requirePositive {
        // The dialog closes before the request, and onSuccess runs only inside the view model's
        // success callback.
        it?.dismiss()
        vm.deleteFaceInfo(info.id) {
          showSuccess(getString(CommonR.string.delete_success))
          onSuccess.invoke()
        }
      }
      .show(parentFragmentManager, null)
  }

}
