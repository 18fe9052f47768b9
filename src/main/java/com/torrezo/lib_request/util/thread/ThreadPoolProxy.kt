package com.torrezo.lib_request.util.thread

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A thread pool of corePoolSize..maximumPoolSize threads over an unbounded queue, created on first
 * use; tasks run in submission order when corePoolSize is 1.
 */
class ThreadPoolProxy(private val corePoolSize: Int, private val maximumPoolSize: Int) {

    private val executor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(corePoolSize, maximumPoolSize, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
    }

    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
