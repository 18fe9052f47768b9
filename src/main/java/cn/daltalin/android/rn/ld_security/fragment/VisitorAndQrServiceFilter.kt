/*
 * Wraps an Await so that it keeps only the visitor and QR-code door services from the source.
 * Matching items are appended to a caller-owned collection, and that same collection is returned.
 */
package cn.daltalin.android.rn.ld_security.fragment

import cn.daltalin.android.rn.ld_security.data.ProjectService
import rxhttp.wrapper.coroutines.Await

/**
 * 仅允许显示“访客邀约”和“二维码开门”的包装
 */
class VisitorAndQrServiceFilter(
    private val awaitSource: Await<Collection<ProjectService>>,
    private val destination: MutableCollection<ProjectService>
) : Await<Collection<ProjectService>> {

    /**
     * The destination is not cleared, so it keeps earlier contents and each await appends again.
     * If awaitSource throws, nothing is added.
     */
    override suspend fun await(): Collection<ProjectService> =
        awaitSource.await().forEach {
            // For a source of [visitor, face, qrcode], visitor and qrcode are added in source
            // order and face is skipped.
            if (it.serviceId == "service_visitor" || it.serviceId == "service_door_qrcode") {
                destination.add(it)
            }
        }.let { destination }
}
