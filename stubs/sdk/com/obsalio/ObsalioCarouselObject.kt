// Stand-in for com.obsalio.ObsalioCarouselObject (Obsalio SDK, served by no registry).
package com.obsalio

class ObsalioCarouselObject
