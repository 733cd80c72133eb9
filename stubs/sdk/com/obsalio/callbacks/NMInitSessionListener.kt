// Stand-in for com.obsalio.callbacks.NMInitSessionListener (Obsalio SDK, served by no registry).
package com.obsalio.callbacks

interface NMInitSessionListener {
    fun onSuccess()
    fun onFailure(message: String?)
}
