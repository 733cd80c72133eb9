/*
 * Queues nodes whose observers must be re-run and, once per batch of applied changes, walks their
 * subtrees to find the ElementNodes observing each queued callback. The enqueue methods add a node
 * and its callback at the same index of paired lists and register one flush with the Owner. flush
 * drains detached entries before dirty ones, then notifies every node it reached. visitSubtree
 * walks depth-first with an explicit stack. It prunes branches lacking the masked kind and stops
 * below any InvalidationNode whose filter matches the callback.
 */
package ui.invalidation

import app.compose.Modifier
import ui.collection.ArrayVector
import ui.node.DelegatingNode
import ui.node.ElementNode
import ui.node.LayoutNode
import ui.node.NodeKind
import ui.node.Owner
import ui.node.delegateOf
import ui.node.popLastOrNull
import ui.node.pushChildren
import ui.util.illegalState

internal class NodeInvalidator(private val owner: Owner) {
    /**
     * True while a flush is registered, so many enqueues in one batch register it once.
     */
    private var scheduled = false
    /**
     * Index i here pairs with index i of dirtyNodeCallbacks; both lists are appended and cleared
     * together.
     */
    private val dirtyNodes = mutableListOf<ElementNode>()
    private val dirtyNodeCallbacks = mutableListOf<ScopedAction>()
    private val detachedNodes = mutableListOf<LayoutNode>()
    private val detachedNodeCallbacks = mutableListOf<ScopedAction>()

    fun enqueue(node: ElementNode, callback: ScopedAction) {
        dirtyNodes.add(node)
        dirtyNodeCallbacks.add(callback)
        scheduleFlush()
    }

    fun enqueueDetached(node: ElementNode, callback: ScopedAction) {
        // Stores the LayoutNode from delegateOf, not the element itself; flush reaches the
        // modifier node through delegate.node.
        detachedNodes.add(node.delegateOf())
        detachedNodeCallbacks.add(callback)
        scheduleFlush()
    }

    fun requestNodeUpdate(node: ElementNode, callback: ScopedAction) {
        dirtyNodes.add(node)
        dirtyNodeCallbacks.add(callback)
        scheduleFlush()
    }

    fun scheduleFlush() {
        if (!scheduled) {
            scheduled = true
            owner.onEndApplyChanges { flush() }
        }
    }

    fun flush() {
        // Reset first, so an enqueue made during this flush can register a fresh one.
        scheduled = false

        // We want each of the target nodes to only be notified once
        val invalidatedNodes = HashSet<ElementNode>()
        // Detached entries run first; both passes share invalidatedNodes, so a node reached from
        // several entries is notified once. Entries no longer attached are dropped unvisited.
        for (i in detachedNodes.indices) {
            val node = detachedNodes[i]
            val callback = detachedNodeCallbacks[i]
            if (node.delegate.node.isAttached) {
                visitSubtree(node.delegate.node, callback, invalidatedNodes)
            }
        }
        detachedNodes.clear()
        detachedNodeCallbacks.clear()

        for (i in dirtyNodes.indices) {
            val node = dirtyNodes[i]
            val callback = dirtyNodeCallbacks[i]
            if (node.isAttached) {
                visitSubtree(node, callback, invalidatedNodes)
            }
        }
        dirtyNodes.clear()
        dirtyNodeCallbacks.clear()

        // Notification happens only after both queues have been walked and cleared.
        invalidatedNodes.forEach { it.notifyInvalidated() }
    }

    /**
     * Throws via illegalState unless the start node is attached. The start node itself is never
     * checked: the walk begins at its child, or at its children when it has none.
     */
    fun visitSubtree(node: Modifier.Node, callback: ScopedAction, reached: MutableSet<ElementNode>) {
        val mask = NodeKind.mask(32)
        if (!node.node.isAttached) {
            illegalState("visitSubtreeIf called on an unattached node")
        }
        // Stack backed by a 16-slot array, starting empty.
        val stack = ArrayVector(arrayOfNulls<Modifier.Node>(16), 0)
        val child = node.node.child
        if (child == null) {
            stack.pushChildren(node.node)
        } else {
            stack.add(child)
        }

        outer@ while (stack.isNotEmpty()) {
            val branch = stack.removeAt(stack.size - 1)
            // The chain is scanned only when this branch's aggregate mask has the wanted kind; its
            // children are still pushed at the end.
            if (branch.aggregateChildMask and mask != 0) {
                var current: Modifier.Node? = branch
                while (current != null) {
                    if (current.kindSet and mask != 0) {
                        // found child(ren) with relevant node(s)
                        var next: Modifier.Node? = current
                        var stashedDeferredChildren: ArrayVector<Modifier.Node>? = null

                        while (next != null) {
                            if (next is InvalidationNode) {
                                if (next is ElementNode) {
                                    // Reached only when the target is an ObserverTarget that lists
                                    // this callback; reached is a set, so repeats collapse.
                                    if (next.targetNode is ObserverTarget && callback in next.observers) {
                                        reached.add(next)
                                    }
                                }
                                // the subtree below a node whose filter matches is not visited
                                if (next.invalidationFilter().matches(callback)) {
                                    // Also skips pushChildren(branch), so neither the rest of this
                                    // chain nor the branch's children are visited.
                                    continue@outer
                                }
                            } else if (next.kindSet and mask != 0 && next is DelegatingNode) {
                                var delegate = next.delegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and mask != 0) {
                                        count++
                                        if (count == 1) {
                                            next = delegate
                                        } else {
                                            if (stashedDeferredChildren == null) {
                                                stashedDeferredChildren =
                                                        ArrayVector(arrayOfNulls<Modifier.Node>(16), 0)
                                            }
                                            if (next != null) {
                                                stashedDeferredChildren.add(next)
                                                next = null
                                            }
                                            stashedDeferredChildren.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // Example: delegates A and C match, B does not; A becomes next,
                                // then C stashes A and C, count ends at 2, and the pops visit C
                                // before A.
                                if (count == 1) {
                                    continue
                                }
                            }

                            // we need to continue depth-first traversal of the tree, which means
                            // if the node had more than one child that had the relevant mask, we
                            // should keep track of this so we can return to search this other
                            // child.
                            next = stashedDeferredChildren.popLastOrNull()
                        }
                    }
                    // Once the inner scan ends, the walk moves on along this branch's own child
                    // chain.
                    current = current.child
                }
            }
            // Children go on the stack after the chain, so the walk stays depth-first.
            stack.pushChildren(branch)
        }
    }
}
