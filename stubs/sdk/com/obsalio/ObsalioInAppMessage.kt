// Stand-in for com.obsalio.ObsalioInAppMessage (Obsalio SDK, served by no registry).
package com.obsalio

class ObsalioInAppMessage(val id: String? = null)
