/*
 * Keeps dispose listeners in the order they were added and calls them newest first; a listener
 * added twice is called twice.
 */
package app.viewlisteners

class ViewListenerHolder {
    private val listeners = mutableListOf<DisposeListener>()

    fun addListener(listener: DisposeListener) {
        this.listeners.add(listener)
    }

    fun notifyDisposed() {
        for (i in listeners.indices.reversed()) {
            listeners[i].onDisposed()
        }
    }

    fun removeListener(listener: DisposeListener) {
        this.listeners.remove(listener)
    }
}
