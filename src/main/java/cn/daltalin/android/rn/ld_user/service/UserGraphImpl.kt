/*
 * Supplies the feedback navigation graph resource id to callers of the shared user-graph
 * interface.
 */
package cn.daltalin.android.rn.ld_user.service

import cn.daltalin.android.rn.ld_common.service.IUserGraph
import cn.daltalin.android.rn.ld_user.R

class UserGraphImpl : IUserGraph {
    override fun provideFeedbackGraph(): Int {
        return R.navigation.graph_feedback
    }
}
