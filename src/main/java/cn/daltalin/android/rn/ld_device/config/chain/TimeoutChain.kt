/*
 * Adds a countdown to a chain step. Starting the step runs a one-second timer that writes the
 * remaining time as mm:ss into the observable state info. Stopping the step cancels that timer.
 * When time runs out, the step is marked timed out and onTimeout is called only if handling had
 * started and the state is not SUCCESS. Setting timeout builds a new timer, so the new duration
 * applies only to the next start.
 */
package cn.daltalin.android.rn.ld_device.config.chain

import android.os.CountDownTimer
import com.torrezo.lib_base.base.RouterFragment

abstract class TimeoutChain : BaseChain() {
    var fragment: RouterFragment<*>? = null
    private val TAG = "TimeoutChain"
    private var isTimeout = false
    protected fun isTimeout(): Boolean {
        return isTimeout
    }

    protected fun setTimeout(timeout: Boolean) {
        isTimeout = timeout
    }

    var timeout: Long = 60
        set(value) {
            field = value
            countDownTimer = object : CountDownTimer(value * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Example: 125000 ms left is 125 s, which gives 5 seconds and 2 minutes, shown
                    // as 02:05s; the minute value wraps past an hour.
                    val remainSeconds: Int = (millisUntilFinished / 1000 % 60).toInt()
                    val remainMinutes = (millisUntilFinished / 1000 / 60 % 60).toInt()
                    val secondStr = if (remainSeconds < 10) "0$remainSeconds" else remainSeconds.toString()
                    val minuteStr = if (remainMinutes < 10) "0$remainMinutes" else remainMinutes.toString()
                    stateInfo.remainTime = "${minuteStr}:${secondStr}s"
                    stateInfo.notifyChange()
                }

                override fun onFinish() {
                    setTimeout(true)
                    // A step that already succeeded, or never started handling, is only flagged as
                    // timed out and gets no onTimeout call.
                    if ((stateInfo.isStartHandle && stateInfo.state != Chain.State.SUCCESS))
                        onTimeout()
                }

            }
        }


    abstract fun onTimeout()

    /**
     * This initializer runs after timeout has its default, so the first timer lasts 60 seconds
     * until the timeout setter replaces it.
     */
    private var countDownTimer: CountDownTimer = object : CountDownTimer(timeout * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val remainSeconds: Int = (millisUntilFinished / 1000 % 60).toInt()
            val remainMinutes = (millisUntilFinished / 1000 / 60 % 60).toInt()
            val secondStr = if (remainSeconds < 10) "0$remainSeconds" else remainSeconds.toString()
            val minuteStr = if (remainMinutes < 10) "0$remainMinutes" else remainMinutes.toString()
            stateInfo.remainTime = "${minuteStr}:${secondStr}s"
            stateInfo.notifyChange()
        }

        override fun onFinish() {
            setTimeout(true)
            if ((stateInfo.isStartHandle && stateInfo.state != Chain.State.SUCCESS))
                onTimeout()
        }
    }

    private fun startCountDown() {
        countDownTimer.start()
    }

    private fun stopCountDown() {
        countDownTimer.cancel()
    }

    override suspend fun startHandle(chainRequest: ChainRequest?, preChainResult: ChainResult?): ChainResult? {
        super.startHandle(chainRequest, preChainResult)
        // The countdown starts only after the base handling has run, and this method always
        // returns null.
        startCountDown()
        return null
    }

    override fun stopHandle() {
        super.stopHandle()
        stopCountDown()
    }
}
