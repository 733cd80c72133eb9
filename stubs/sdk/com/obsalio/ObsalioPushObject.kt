// Stand-in for com.obsalio.ObsalioPushObject (Obsalio SDK, served by no registry).
package com.obsalio

class ObsalioPushObject(val deepLink: String? = null)
