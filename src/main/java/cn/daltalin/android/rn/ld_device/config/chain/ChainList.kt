/*
 * Holds nodes in order but starts processing by calling only the first, relying on each node to
 * forward to nextChain itself. The Builder links nodes both ways as they are added, and stopHandle
 * walks those links to find the running node.
 */
package cn.daltalin.android.rn.ld_device.config.chain

/**
 * 链条列表，管理所有的设备配网链条
 */
class ChainList<T : Chain> : ArrayList<T>() {

    private val TAG = ChainList::class.java.simpleName

    /**
     * 开始进行链条处理
     */
    suspend fun startHandle(request : ChainRequest?, preChainResult: ChainResult?): ChainResult {
        if (isEmpty()) {
            return ChainResult()
        }

        val firstHandler = first()
        // A null from the node, as BaseChain returns, becomes an empty ChainResult.
        return firstHandler.startHandle(request, preChainResult) ?: ChainResult()
    }

    /**
     * 停止链条处理
     */
    fun stopHandle(handler : Chain?) {
        val selectHandler = findHandlerInSelectHandler(handler) ?: return
        selectHandler.stopHandle()
    }

    /**
     * 查找当前正在处理的处理器
     */
    private fun findHandlerInSelectHandler(handler: Chain?): Chain? {
        if (null == handler) {
            return null
        }

        // Finds the first node from the given one onward whose started flag is set; for A, B, C
        // with only B started, passing A yields B.
        if (handler.stateInfo.isStartHandle) {
            return handler
        }

        if (null != handler.nextChain) {
            return findHandlerInSelectHandler(handler.nextChain!!)
        }
        return null
    }

    class Builder<T : Chain> {

        private val list : MutableList<T> = mutableListOf()

        var head : Chain?  = null
        var tail : Chain? = null

        fun addChain(chain : T) : Builder<T> {
            if (list.isEmpty()) {
                head = chain
            } else  {
                // Adding A, B, C sets head to A and links A↔B, B↔C.
                list.last().nextChain = chain
                chain.preChain = list.last()
            }
            list.add(chain)
            return this
        }

        fun build() : ChainList<T> {
            if (list.isNotEmpty()) {
                // tail is set only here, so it stays null before build and for an empty builder.
                tail = list.last()
            }
            return ChainList<T>().also {
                it.addAll(list)
            }
        }
    }
}
