package app.viewlisteners

/** Told when the view it was added to is disposed. */
fun interface DisposeListener {
    fun onDisposed()
}
