// Stand-in for com.obsalio.callbacks.NMUpdateUserListener (Obsalio SDK, served by no registry).
package com.obsalio.callbacks

interface NMUpdateUserListener {
    fun onSuccess()
    fun onFailure(error: String?)
}
