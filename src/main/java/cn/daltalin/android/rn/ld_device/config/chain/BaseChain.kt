/*
 * Base node for a sequence of steps: startHandle stores the request, seeds the result and marks
 * the node in progress, then returns null so subclasses decide whether to call the next node.
 * Outcomes are reported through setSuccess or setFailed, each notifying stateInfo.
 */
package cn.daltalin.android.rn.ld_device.config.chain

abstract class BaseChain : Chain {

    private val TAG = BaseChain::class.java.simpleName

    override var preChain: Chain? = null
    override var nextChain: Chain? = null

    override var chainRequest: ChainRequest? = null
    override var chainResult: ChainResult? = null
    override val stateInfo: ChainStateInfo = ChainStateInfo()

    override suspend fun startHandle(chainRequest : ChainRequest?, preChainResult: ChainResult?): ChainResult? {
        this.chainRequest = chainRequest
        // A missing previous result becomes a fresh ChainResult, so chainResult is non-null after
        // this call.
        this.chainResult = preChainResult ?: ChainResult()

        stateInfo.isStartHandle = true
        stateInfo.state = Chain.State.IN_PROGRESS
        stateInfo.notifyChange()
        // 下一个链条的执行交由子类实现
        return null
    }

    /**
     * Only clears the started flag; state keeps its last value.
     */
    override fun stopHandle() {
        stateInfo.isStartHandle = false
    }

    /**
     * 设置成功状态
     */
    protected fun setSuccess() {
        stateInfo.state = Chain.State.SUCCESS
        stateInfo.notifyChange()
    }

    /**
     * 设置失败状态
     */
    protected fun setFailed() {
        stateInfo.state = Chain.State.FAILED
        stateInfo.notifyChange()
    }

}
