package app.semantics

import G0.q_2
import z0.H_2

/** Matches layout nodes whose configuration merges descendants and contains the property that [isPopupRoot] checks. */
object PopupNodeFilter : (H_2) -> Boolean {
    /**
     * A node with no config never matches. o() must hold as well as the g() key.
     */
    override fun invoke(node: H_2): Boolean {
        val config = node.I()
        return config != null && config.o() && config.e(q_2.a_5.g())
    }
}
