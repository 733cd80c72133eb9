/*
 * Appends each error's message followed by a space and a newline, so the result ends with one; an
 * empty list gives an empty string.
 */
@file:JvmName("ErrorExtKt")

package app.extensions

import com.milavo.domain.model.ServiceErrorModel

fun ArrayList<ServiceErrorModel>.joinErrorMessages(): String {
    val res = StringBuilder("")
    this.forEach { error ->
        res.append(error.message + " \n")
    }
    return res.toString()
}
