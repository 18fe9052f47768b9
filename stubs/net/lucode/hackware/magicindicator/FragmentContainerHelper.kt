// Stand-in for MagicIndicator (not served): drives MagicIndicators from page selections made in code, sliding from
// the page selected before to the new one.
package net.lucode.hackware.magicindicator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.floor

class FragmentContainerHelper {
    private val indicators = mutableListOf<MagicIndicator>()
    private var lastIndex = 0
    private var animator: ValueAnimator? = null

    fun attachMagicIndicator(indicator: MagicIndicator) {
        indicators.add(indicator)
    }

    fun handlePageSelected(selectedIndex: Int, smooth: Boolean = true) {
        if (selectedIndex == lastIndex) return
        animator?.cancel()
        // A cut-short slide restarts from the page selected before; the library's helper resumes
        // from the animated value reached.
        val from = lastIndex
        lastIndex = selectedIndex
        indicators.forEach { it.onPageSelected(selectedIndex) }
        if (!smooth) {
            indicators.forEach { it.onPageScrolled(selectedIndex, 0f, 0) }
            return
        }
        indicators.forEach { it.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_SETTLING) }
        animator = ValueAnimator.ofFloat(from.toFloat(), selectedIndex.toFloat()).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                val position = floor(value).toInt()
                indicators.forEach { indicator -> indicator.onPageScrolled(position, value - position, 0) }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    indicators.forEach { it.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE) }
                }
            })
            start()
        }
    }
}
