/*
 * Step that waits for the timeout on the IO dispatcher, marks itself successful, stops, then hands
 * the original request and previous result to the next node.
 */
package cn.daltalin.android.rn.ld_device.config.chain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 设备准备链条
 */
class ChainReady : TimeoutChain() {

    private val TAG = "ChainReady"

    override fun onTimeout() {
        // do nothing，超时不取消链条执行
    }

    override suspend fun startHandle(
        chainRequest : ChainRequest?,
        preChainResult: ChainResult?
    ): ChainResult? {
        super.startHandle(chainRequest, preChainResult)

        withContext(Dispatchers.IO) {
            // delay takes milliseconds, so a timeout of 3 waits 3000 ms.
            delay(timeout * 1000)
            setSuccess()           // 手动标记当前链条执行成功
        }

        // 停止当前链条执行
        stopHandle()

        val next = nextChain ?: return null
        return next.startHandle(chainRequest, preChainResult)        // 执行下一个链条的内容
    }

    override fun stopHandle() {
        super.stopHandle()
    }

}
