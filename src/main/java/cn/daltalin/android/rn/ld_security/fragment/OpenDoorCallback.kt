/*
 * Receives the door-open result, moves to the main thread, and always hides the loading dialog
 * before reporting the result.
 */
package cn.daltalin.android.rn.ld_security.fragment

import cn.daltalin.android.rn.ld_security.databinding.FragmentSecurityCommunityBinding
import com.torrezo.lib_base.utils.UIHandler
import com.torrezo.lib_bluetooth.constant.ResultCode
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_ui.widget.toast.showSuccess

/**
 * 开门结果：关闭加载框，成功时提示开门成功，失败时弹出带原因的“开门失败”，可重试
 */
internal class OpenDoorCallback(
    private val fragment: SecurityCommunityFragment,
    private val binding: FragmentSecurityCommunityBinding
) : (DoorOpenResult) -> Unit {

    override fun invoke(result: DoorOpenResult) = UIHandler.runOnUiThread {
        // The result may come from a Bluetooth thread; the screen is touched on the main thread.
        fragment.dismissLoading()
        // Only STATE_SUCCESS counts as success; every other code goes to the failure branch, with
        // the text from codeToMeans as the dialog message.
        if (result.code == ResultCode.STATE_SUCCESS) {
            ResultCode.codeToMeans(result.code).showSuccess()
        } else if (fragment.isAdded) {
            // A detached fragment gets no dialog, yet the success toast above does not check
            // isAdded.
            fragment.showOpenDoorDialog(
                title = "开门失败",
                message = ResultCode.codeToMeans(result.code),
                positive = "重试",
                positiveCallback = OpenDoorFailedRetryCallback(binding)
            )
        }
    }
}
