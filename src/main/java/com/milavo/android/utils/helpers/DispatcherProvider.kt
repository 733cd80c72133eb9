package com.milavo.android.utils.helpers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher the view models launch their network calls on.
 */
object DispatcherProvider {
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
