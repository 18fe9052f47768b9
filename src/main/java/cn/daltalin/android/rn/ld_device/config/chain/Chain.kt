/*
 * Contract for one node in a doubly linked sequence of steps, each carrying its own state, request
 * and result and started or stopped by its caller.
 */
package cn.daltalin.android.rn.ld_device.config.chain

/**
 * 设备配网过程中的链条节点（多个链条使用责任链模式进行串联）
 */
interface Chain {

    /** 获取链条的状态信息*/
    val stateInfo : ChainStateInfo

    var preChain : Chain?
    var nextChain : Chain?

    var chainRequest : ChainRequest?
    var chainResult : ChainResult?

    /** 开始执行当前链条的内容*/
    suspend fun startHandle(chainRequest : ChainRequest?, preChainResult: ChainResult?)
            : ChainResult?

    /** 停止链条的运行*/
    fun stopHandle()

    /**
     * 链条运行状态（等待中、进行中、成功、失败）
     */
    enum class State {
        WAITING,
        IN_PROGRESS,
        SUCCESS,
        FAILED
    }
}
