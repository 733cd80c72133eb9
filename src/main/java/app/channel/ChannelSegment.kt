/*
 * A segment of c_2.b slots, where each slot has an element cell and a state cell in one
 * AtomicReferenceArray. The element is stored with lazySet, while the state is changed by get,
 * set, getAndSet or compare-and-set. On cancellation, onCancellation moves a slot's state to a
 * marker by CAS and clears its element. It then reports the cleanup through onSlotCleaned and, for
 * senders, passes the element to w_2.b.
 */
package app.channel

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import kc.h1_2
import app.channel.b_2
import app.channel.c_2
import app.channel.v_2
import pc.B_2
import pc.w_2

internal class ChannelSegment<E>(id: Long, prev: ChannelSegment<E>?, channel: b_2<E>?, pointers: Int) : B_2<ChannelSegment<E>>(id, prev, pointers) {
    private val channelOrNull: b_2<E>? = channel
    /**
     * Element and state are interleaved, so slot i uses cells 2*i and 2*i+1. For example, slot 3
     * uses cells 6 and 7.
     */
    private val data = AtomicReferenceArray<Any?>(c_2.b * 2)
    override val maxSlots get() = c_2.b

    /**
     * Throws NullPointerException if the segment was built with a null channel.
     */
    val channel: b_2<E>
        get() = channelOrNull!!

    @Suppress("NOTHING_TO_INLINE")
    inline fun getAndSetState(index: Int, update: Any?) = data.getAndSet(index * 2 + 1, update)

    @Suppress("NOTHING_TO_INLINE")
    inline fun casState(index: Int, expect: Any?, update: Any?) = data.compareAndSet(index * 2 + 1, expect, update)

    @Suppress("NOTHING_TO_INLINE")
    inline fun getElement(index: Int): Any? = data.get(index * 2)

    @Suppress("NOTHING_TO_INLINE")
    inline fun getState(index: Int): Any? = data.get(index * 2 + 1)

    @Suppress("NOTHING_TO_INLINE")
    inline fun setState(index: Int, value: Any?) { data.set(index * 2 + 1, value) }

    @Suppress("NOTHING_TO_INLINE")
    inline fun storeElement(index: Int, value: Any?) { setElementLazy(index, value) }

    @Suppress("NOTHING_TO_INLINE")
    inline fun setElementLazy(index: Int, value: Any?) { data.lazySet(index * 2, value) }

    @Suppress("NOTHING_TO_INLINE")
    inline fun clearSlot(index: Int) { setElementLazy(index, null) }

    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // Sender cancellations arrive with the index shifted by the segment size.
        val isSender = index >= c_2.b
        // For example, index c_2.b + 3 is sender slot 3, and index 3 is receiver slot 3.
        val slot = if (isSender) index - c_2.b else index
        // The element is read before the loop so that w_2.b can still receive it after clearSlot
        // nulls the cell.
        val element = getElement(slot)
        while (true) {
            val state = getState(slot)
            if (state is h1_2 || state is v_2) {
                // Senders get c_2.j() and receivers get c_2.i(). If the CAS loses to a concurrent
                // change, the loop rereads the state and decides again.
                if (!casState(slot, state, if (isSender) c_2.j() else c_2.i())) continue
                clearSlot(slot)
                onSlotCleaned(slot, !isSender)
                if (isSender) {
                    channel.b?.let { w_2.b(it, element, context) }
                }
                return
            }
            // The state already holds one of the markers, so only the element is cleared.
            // onSlotCleaned is not called again.
            if (state === c_2.j() || state === c_2.i()) {
                clearSlot(slot)
                if (isSender) {
                    channel.b?.let { w_2.b(it, element, context) }
                }
                return
            }
            // Loops until the state leaves c_2.p() or c_2.q().
            if (state === c_2.p() || state === c_2.q()) continue
            // c_2.f(), c_2.d and c_2.z() end the handler with the slot untouched. Any other state
            // throws IllegalStateException.
            if (state !== c_2.f() && state !== c_2.d && state !== c_2.z()) {
                error("unexpected state: $state")
            }
            return
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun retrieveElement(index: Int): Any? = getElement(index).also { clearSlot(index) }

    fun onSlotCleaned(index: Int, isReceiver: Boolean) {
        // For receivers, the index passed to N0 spans all segments: id 2, slot 5 gives 2 * c_2.b +
        // 5.
        if (isReceiver) channel.N0(id * c_2.b + index)
        onSlotCleaned()
    }

}
