// Stand-in for com.obsalio.callbacks.NMWebWidgetCallbacks (Obsalio SDK, served by no registry).
package com.obsalio.callbacks

interface NMWebWidgetCallbacks {
    fun onWebWidgetShown(url: String)
    fun onWebWidgetDismiss(url: String)
    fun onDeeplinkTriggered(deeplink: String)
    fun onOpenUrlTriggered(url: String)
}
