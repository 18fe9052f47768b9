/*
 * Adapts the door SDK listener to the fragment by writing results into the fragment's state. For
 * each open result, it first stamps the end time and uploads a log, and only then runs the
 * caller's callback. Each scan report replaces the fragment's scan list.
 */
package cn.daltalin.android.rn.ld_security.fragment

import com.torrezo.lib_bluetooth.DoorSdk
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.ScanResult

/**
 * 开门监听器
 */
class DoorOpenListenerImpl(
    private val fragment: SecurityCommunityFragment,
    private val callback: (DoorOpenResult) -> Unit
) : DoorSdk.DoorOpenListener {

    override fun onResult(result: DoorOpenResult) {
        // 记录开门结束时间
        fragment.mEndTime = System.currentTimeMillis()
        // 上传日志
        fragment.postLog(result)

        // The callback sees the result only after mEndTime and postLog have run.
        callback.invoke(result)
    }

    override fun onScanList(list: List<ScanResult>) {
        // 刷新扫描结果
        fragment.mScanList.clear()
        // Clearing first means the list holds only the latest scan, with no duplicates carried
        // over.
        fragment.mScanList.addAll(list)
    }
}
