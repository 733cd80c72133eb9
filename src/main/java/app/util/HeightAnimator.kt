package app.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

/**
 * Utility that smoothly animates a view's height instead of teleporting it.
 *
 * Usage:
 *
 *   // Show with animation
 *   HeightAnimator.showWithAnimation(view, startHeightPx)
 *
 *   // Animate from the current measured height to a target height
 *   HeightAnimator.animateHeightTo(view, 0)
 *
 *   // Animate between two explicit values
 *   HeightAnimator.animateHeight(view, fromPx, toPx)
 */
abstract class HeightAnimator {

    companion object {

        private const val DEFAULT_DURATION = 400L

        /**
         * Animates [view] from [startHeight] to [endHeight] pixels.
         * The view's height is adjusted frame-by-frame so the collapse/expand
         * is visually smooth.
         */
        fun animateHeight(view: View, startHeight: Int, endHeight: Int) {
            val animator = ValueAnimator.ofInt(startHeight, endHeight)
            animator.duration = DEFAULT_DURATION
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener { animation -> setAnimatedHeight(view, animation) }
            // onAnimationEnd also runs after a cancel, so endHeight is applied even when the
            // animation is cut short.
            animator.addListener(HeightAnimationEndListener(view, endHeight))
            animator.start()
        }

        /**
         * Animates from the view's current measured height to [targetHeight].
         */
        fun animateHeightTo(view: View, targetHeight: Int) {
            // measuredHeight comes from the last measure pass; it is 0 for a view that has not
            // been measured yet.
            animateHeight(view, view.measuredHeight, targetHeight)
        }

        /**
         * Shows a view with a height animation.
         *
         * 1. Measures the view at its natural height.
         * 2. Sets the height to 0 and makes it VISIBLE.
         * 3. Animates from [expectedHeight] to the measured height.
         * 4. Pins the height to the measured height when done.
         */
        fun showWithAnimation(view: View, expectedHeight: Int) {
            // Measure the view to find its natural height
            val parentWidth = (view.parent as? View)?.width ?: 0
            val widthSpec = if (parentWidth > 0) {
                View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            val naturalHeight = view.measuredHeight

            // Height 0 before VISIBLE keeps the view from being laid out at full height before the
            // animation takes over.
            view.layoutParams.height = 0
            view.visibility = View.VISIBLE

            // The first frame jumps to expectedHeight; pass 0 to grow from nothing.
            animateHeight(view, expectedHeight, naturalHeight)
        }

        private fun setAnimatedHeight(view: View, animation: ValueAnimator) {
            // ofInt in animateHeight yields Int values, which this cast depends on.
            val value = animation.animatedValue as Int
            view.layoutParams.height = value
            // Changing layoutParams.height shows only after the next layout pass, hence the
            // request on every frame.
            view.requestLayout()
        }

        /**
         * When the animation finishes, sets the height to the final target.
         */
        private class HeightAnimationEndListener(
            private val view: View,
            private val endHeight: Int
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                view.layoutParams.height = endHeight
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        }
    }
}
