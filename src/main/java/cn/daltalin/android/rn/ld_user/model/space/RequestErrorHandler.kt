/*
 * Reports any request error through the shared show extension and does nothing else.
 */
package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.network.show

internal object RequestErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.show()
    }
}
