/*
 * Builds a CoroutineExceptionHandler that shows an uncaught coroutine exception through showError
 * and then logs it; each call returns a new handler, meant to be added to a coroutine context.
 */
package com.milavo.android.utils.helpers

import android.util.Log
import app.extensions.showError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

abstract class ExceptionHelper {

    companion object {

        fun createExceptionHandler(): CoroutineExceptionHandler {
            return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    exception.showError()
                    Log.e("ExceptionHelper", "handlerException: $exception")
                }
            }
        }
    }
}
