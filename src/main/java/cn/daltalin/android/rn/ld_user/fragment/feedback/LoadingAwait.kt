/*
 * Wraps a request so a sticky loading event is posted true before awaiting it and false
 * afterwards.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_user.data.QuestionInfo
import cn.daltalin.android.rn.ld_user.data.VoRsp
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import rxhttp.wrapper.coroutines.Await

class LoadingAwait(private val newAwait: Await<VoRsp<ListRsp<QuestionInfo>>>) :
    Await<VoRsp<ListRsp<QuestionInfo>>> {
    override suspend fun await(): VoRsp<ListRsp<QuestionInfo>> {
        val flow = SharedFlowBus.withSticky(LoadingEvent::class.java)
        flow.tryEmit(LoadingEvent(true))
        try {
            return newAwait.await()
        } finally {
            // In finally, so loading is turned off even when the request throws or the coroutine
            // is cancelled.
            flow.tryEmit(LoadingEvent(false))
        }
    }
}
