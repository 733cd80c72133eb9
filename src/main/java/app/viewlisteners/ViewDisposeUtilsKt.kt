/*
 * Stores a lazily created ViewListenerHolder in each view's tag, and a separate disposed flag in
 * another tag. The dispose functions here do not set that flag.
 */
package app.viewlisteners

import android.view.View
import android.view.ViewGroup
import com.milavo.android.R.id as ViewTagIds
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children

val listenersTagKey = ViewTagIds.listenerHolder

val disposedTagKey = ViewTagIds.disposedFlag

fun addDisposeListener(view: View, listener: DisposeListener) {
    getOrCreateListeners(view).addListener(listener)
}

fun disposeViewTree(view: View) {
    // Each view from view.allViews gets its listeners notified. Holders stay attached, so a later
    // call notifies the same listeners again.
    view.allViews.forEach { v ->
        getOrCreateListeners(v).notifyDisposed()
    }
}

fun disposeChildren(group: ViewGroup) {
    // Only direct children are notified; neither the group nor deeper descendants are.
    group.children.forEach { view ->
        getOrCreateListeners(view).notifyDisposed()
    }
}

fun getOrCreateListeners(view: View): ViewListenerHolder {
    return view.getTag(listenersTagKey) as ViewListenerHolder? ?: run {
        ViewListenerHolder().also { view.setTag(listenersTagKey, it) }
    }
}

fun isDisposed(view: View): Boolean {
    // A missing or non-Boolean tag reads as false.
    return view.getTag(disposedTagKey) as? Boolean ?: false
}

fun hasDisposedParent(view: View): Boolean {
    // Non-View parents are skipped, and the view's own flag is not checked.
    return view.ancestors.any {
        it is View && isDisposed(it)
    }
}

fun removeDisposeListener(view: View, listener: DisposeListener) {
    getOrCreateListeners(view).removeListener(listener)
}

fun setDisposed(view: View, disposed: Boolean) {
    view.setTag(disposedTagKey, disposed)
}
