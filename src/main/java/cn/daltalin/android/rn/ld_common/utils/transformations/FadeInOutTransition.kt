/*
 * A Coil transition that swaps images in two steps on the target's view: it fades the view out,
 * sets the new result, then fades the view in.
 */
package cn.daltalin.android.rn.ld_common.utils.transformations

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.Transition
import coil.transition.TransitionTarget

/**
 * Fades the old image out and the new one in, each half of [durationMillis].
 */
class FadeInOutTransition(private val durationMillis: Int) : Transition.Factory {

    override fun create(target: TransitionTarget, result: ImageResult): Transition =
        object : Transition {
            override fun transition() {
                val view = target.view
                // Integer division: 301 ms gives 150 ms for each half.
                val half = durationMillis / 2L
                // Cancelling stops a fade that is still running. The cancelled fade's end action
                // then does not apply its result over the newer one.
                view.animate().cancel()
                // The new drawable is set only once the view is fully transparent, so the swap
                // itself cannot be seen.
                view.animate().alpha(0f).setDuration(half).withEndAction {
                    when (result) {
                        is SuccessResult -> target.onSuccess(result.drawable)
                        is ErrorResult -> target.onError(result.drawable)
                    }
                    view.animate().alpha(1f).setDuration(half).start()
                }.start()
            }
        }
}
