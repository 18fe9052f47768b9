/*
 * Performs the action chosen by the clicked service item's serviceId. The visitor, door QR code
 * and door face ids each navigate to their matching Router page. Every other id shows the
 * stay_tuned warning.
 */
package cn.daltalin.android.rn.ld_security.fragment

import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.data.ProjectService
import com.torrezo.lib_ui.widget.toast.showWarning
import com.drake.brv.BindingAdapter

/**
 * 服务项点击后的动作
 */
internal class ServiceClickAction(
    private val holder: BindingAdapter.BindingViewHolder,
    private val fragment: SecurityCommunityFragment
) : () -> Unit {

    override fun invoke() {
        // The holder's model must be a ProjectService, or the cast throws. For example,
        // "service_door_qrcode" routes to SECURITY_QR, while an unlisted id such as
        // "service_parking" falls to the warning.
        when ((holder.model as ProjectService).serviceId) {
            "service_visitor" -> fragment.navigate(Router.SECURITY_VISITOR)
            "service_door_qrcode" -> fragment.navigate(Router.SECURITY_QR)
            "service_door_face" -> fragment.navigate(Router.SECURITY_FACE)
            else -> fragment.getString(R.string.stay_tuned).showWarning()
        }
    }
}
