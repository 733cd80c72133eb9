/*
 * Internal wrappers forward to private checks: whether two a_2 values match, checks on an n_2
 * node's configuration keys, the node's layout direction, and whether it sits under a popup. The
 * popup check walks H_2 parents with PopupNodeFilter.
 */
package app.semantics

import G0.a_2
import G0.j_2
import G0.k_2
import G0.n_2
import G0.q_2
import U0.v_2
import z0.H_2

internal fun keysMatch(action: a_2<*>, other: Any?): Boolean = checkKeysMatch(action, other)

internal fun isHiddenNode(node: n_2): Boolean = isNonTraversable(node)

internal fun isPopupRoot(node: n_2): Boolean = isPopupNode(node)

internal fun findParentNode(layoutNode: H_2, predicate: (H_2) -> Boolean): H_2? =
    findAncestorNode(layoutNode, predicate)

internal fun isRtlNode(node: n_2): Boolean = isRtlLayout(node)

internal fun hasUnmatchedProperty(node: n_2, config: j_2): Boolean = 
    hasUnmatchedEntry(node, config)

private fun checkKeysMatch(action: a_2<*>, other: Any?): Boolean =
    when {
        action === other -> true
        // Needs equal b() values, and a() must be null on both or non-null on both; for example,
        // action.a() null with other.a() non-null fails the first clause and gives false.
        other is a_2<*> -> action.b() == other.b() && (action.a() != null || other.a() == null) && (action.a() == null || other.a() != null)
        else -> false
    }

private fun isNonTraversable(node: n_2): Boolean = !node.n().e(q_2.a_5.f())

private fun isPopupNode(node: n_2): Boolean {
    val config = node.w()
    // Checks the node itself first, then the closest ancestor matched by PopupNodeFilter.
    return (config.e(q_2.a_5.g()) && k_2.a(config, q_2.a_5.i()) != true) ||
        findAncestorNode(node.q(), PopupNodeFilter)?.let { ancestor ->
            ancestor.I()?.let { ancestorConfig ->
                k_2.a(ancestorConfig, q_2.a_5.i()) != true
            } ?: true
        } ?: false
}

private fun findAncestorNode(layoutNode: H_2, predicate: (H_2) -> Boolean): H_2? {
    // Starts from the parent, so layoutNode itself is never tested; returns null when no parent
    // matches.
    var parent = layoutNode.l0()
    while (parent != null) {
        if (predicate(parent)) {
            return parent
        }
        parent = parent.l0()
    }
    return null
}

private fun isRtlLayout(node: n_2): Boolean = node.p().layoutDirection == v_2.Rtl

private fun hasUnmatchedEntry(node: n_2, config: j_2): Boolean {
    // An empty config yields false.
    for (entry in config) {
        if (!node.n().e(entry.key)) {
            return true
        }
    }
    return false
}
