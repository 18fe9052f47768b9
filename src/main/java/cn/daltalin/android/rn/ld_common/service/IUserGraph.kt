/*
 * Declares a service that supplies an integer id for the feedback graph.
 */
package cn.daltalin.android.rn.ld_common.service

import com.torrezo.lib_base.service.ServiceManager

interface IUserGraph {
    fun provideFeedbackGraph(): Int
    companion object {
        fun get() = ServiceManager.load(IUserGraph::class.java)
    }
}
