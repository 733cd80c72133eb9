package app.extensions

import com.milavo.android.network.base.ServiceErrorModel

fun ArrayList<ServiceErrorModel>.joinErrorMessages(): String {
    // Every message, including the last, is followed by " \n"; an empty list gives "".
    val res = StringBuilder("")
    this.forEach { error ->
        res.append(error.message + " \n")
    }
    return res.toString()
}
