/*
 * Shows an app-update prompt built from an UpdateInfo, reports show and click events through
 * BuryPointUtils, and passes the download, install and ignore actions to VersionManager. After the
 * view is created, a coroutine collects VersionManager.state and maps each WorkInfo state onto the
 * upgrade button's numeric state: 1 while running, 2 after success and 0 after failure. The click
 * handler reads that state to choose between installing and downloading. A forced update hides the
 * close and ignore controls and makes the dialog non-cancelable.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import cn.daltalin.android.rn.ld_common.data.NativeBuryPoint
import cn.daltalin.android.rn.ld_user.data.UpdateInfo
import cn.daltalin.android.rn.ld_user.databinding.DialogUpdateBinding
import cn.daltalin.android.rn.ld_user.utils.VersionManager
import cn.daltalin.android.rn.lib_umeng.utils.BuryPointUtils
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.toast.showWarning
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 版本更新弹窗
 */
class UpdateDialog(private val info: UpdateInfo) : DialogFragment() {

  lateinit var binding: DialogUpdateBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // For a forced update, the back key and outside taps cannot dismiss the dialog.
    isCancelable = !info.forceUpdate()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    BuryPointUtils.bury(
      NativeBuryPoint(
        "update_show",
        "show_type",
        if (info.forceUpdate()) "force" else "normal"
      )
    )
    // A transparent window background leaves only the inflated layout visible.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    binding = DialogUpdateBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.ivClose.setVisible(!info.forceUpdate())
    binding.ivClose.clickWithDebounce {
      BuryPointUtils.bury(NativeBuryPoint("update_click", "click_name", "close"))
      dismiss()
    }

    // Integer division by 1024*1024 truncates, so 5,500,000 becomes 5. A String that is not an
    // integer, or a value of any other type, gives null, and the size is then left out of the
    // label.
    val fileSize: Int? = when (info.fileSize) {
      is Int -> info.fileSize/(1024*1024)
      is String -> info.fileSize.toIntOrNull()?.let{it/(1024*1024)}
      else -> null
      }
    // For example, "v1.2.0 | 5MB", or just "v1.2.0" when the size is null.
    binding.tvVersionInfo.text = "v${info.version}" + if (fileSize != null) " | ${fileSize}MB" else ""
    binding.tvContent.text = info.description

    binding.tvForce.setVisible(info.forceUpdate())
    binding.tvForce.text = info.forceDescription

    binding.tvIgnore.setVisible(!info.forceUpdate())
    binding.tvIgnore.clickWithDebounce {
      BuryPointUtils.bury(NativeBuryPoint("update_click", "click_name", "ignor"))
      VersionManager.saveIgnoreVersion(info.version)
      dismiss()
    }

    binding.btnUpgrade.setCurrentText("立即升级")

    // Any state other than 2, including 1 during a running download, makes a click call download
    // again.
    binding.btnUpgrade.clickWithDebounce {
      // 状态 2：下载完成
      if (binding.btnUpgrade.state == 2) {
        VersionManager.install(requireActivity())
        BuryPointUtils.bury(NativeBuryPoint("update_click", "click_name", "install"))
      } else {
        VersionManager.download(requireActivity(), info)
        BuryPointUtils.bury(NativeBuryPoint("update_click", "click_name", "upgrade"))
      }
    }

    // The collector runs in the fragment's lifecycleScope, and binding is already set by
    // onCreateView.
    lifecycleScope.launch {
      VersionManager.state.collect {
        when (it?.state) {
          WorkInfo.State.RUNNING -> {
            // Progress is read from the work's progress data under the key "progress", with 0 as
            // the default.
            val progress = it?.progress?.getInt("progress", 0) ?: 0
            binding.btnUpgrade.state = 1
            binding.btnUpgrade.setCurrentText("下载中:$progress%")
            binding.btnUpgrade.setProgress(progress)
          }

          WorkInfo.State.SUCCEEDED -> {
            binding.btnUpgrade.state = 2
            binding.btnUpgrade.setCurrentText("立即安装")
          }

          WorkInfo.State.FAILED -> {
            // Resetting to 0 lets the next click start a new download.
            binding.btnUpgrade.state = 0
            binding.btnUpgrade.setCurrentText("立即升级")

            showWarning("网络已断开，请检查网络后重试")
          }
          else -> {}
        }
      }
    }
  }

  override fun onStart() {
    super.onStart()

    dialog?.let {
      val metrics = DisplayMetrics()
      activity
        ?.windowManager
        ?.defaultDisplay
        ?.getMetrics(metrics) // 获取屏幕的分辨率
      //宽度为屏幕的85%，高度自适应
      it.window?.setLayout((metrics.widthPixels * 0.85).roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
  }

  override fun show(manager: FragmentManager, tag: String?) {
    try {
      val ft = manager.beginTransaction()
      // The dialog fragment is added directly so that the commit below can allow state loss. An
      // IllegalStateException from the transaction is caught and ignored, and the dialog is then
      // not shown.
      ft.add(this, tag)
      // 提交事务并允许状态丢失
      ft.commitAllowingStateLoss()
    } catch (e: IllegalStateException) {
    }
  }
}
