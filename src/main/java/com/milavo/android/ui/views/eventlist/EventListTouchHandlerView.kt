/*
 * Sits over an event list and takes horizontal drags away from its children, leaving vertical
 * drags to them. onInterceptTouchEvent watches each gesture from ACTION_DOWN. Once movement passes
 * the touch slop with more horizontal than vertical travel, it claims the gesture. onTouchEvent
 * then reports each horizontal step to scrollListener, and on release it hands the start offset,
 * total drag and horizontal velocity to releaseListener. A VelocityTracker lives for one gesture
 * and is recycled at its end, and resetTouchState clears the flags and lets the parent intercept
 * again.
 */
package com.milavo.android.ui.views.eventlist

import scroll.ScrollCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class EventListTouchHandlerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var scrollCallbacks: ScrollCallbacks? = null

    /**
     * Slop is at least 12 px, even where the platform value is smaller.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.coerceAtLeast(12)
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    private var scrolling = false
    private var startOffset = 0
    private var accumulatedDx = 0f
    private var velocityTracker: VelocityTracker? = null

    fun resetTouchState() {
        scrolling = false
        dragging = false
        parent.requestDisallowInterceptTouchEvent(false)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
                scrolling = false
                accumulatedDx = 0f
                // Recycles any tracker left over from a gesture whose end did not reach this view.
                velocityTracker?.recycle()
                velocityTracker = VelocityTracker.obtain()?.apply { addMovement(ev) }
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(ev)

                // dragging is set once the slop is passed. If that drag was judged vertical, later
                // moves skip the check, so the gesture stays with the children.
                if (dragging) return false

                val dx = ev.x - downX
                val dy = ev.y - downY

                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragging = true
                    // Equal travel on both axes counts as vertical.
                    if (abs(dx) > abs(dy)) {
                        scrolling = true
                        // Offset at the start of the drag, taken from offsetProvider or 0 when
                        // there is none; it is passed on to onRelease.
                        startOffset = scrollCallbacks?.offsetProvider?.let { it() } ?: 0
                        // lastX starts at the down point, so the first delta in onTouchEvent
                        // includes the slop distance. For example, a touch down at x=100, claimed
                        // at x=120, with the next move at x=125 gives dx 25.
                        lastX = downX
                        parent.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                velocityTracker = null
                dragging = false
                scrolling = false
                return false
            }

            else -> return false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Gestures that were not claimed as horizontal get the default FrameLayout handling.
        if (!scrolling) {
            return super.onTouchEvent(ev)
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(ev)

                val currentX = ev.x
                val dx = currentX - lastX
                lastX = currentX
                accumulatedDx += dx

                scrollCallbacks?.scrollListener?.let { it(dx) }
                return true
            }

            MotionEvent.ACTION_UP -> {
                // 1000 gives the velocity in pixels per second.
                velocityTracker?.computeCurrentVelocity(1000)
                val xVelocity = velocityTracker?.xVelocity ?: 0f

                velocityTracker?.recycle()
                velocityTracker = null

                scrollCallbacks?.releaseListener
                    ?.onRelease(startOffset, accumulatedDx, xVelocity, minFlingVelocity)

                // Also lets the parent intercept touches again, undoing the request made when the
                // drag was claimed.
                resetTouchState()
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                velocityTracker = null
                resetTouchState()
                return true
            }

            else -> return true
        }
    }
}
