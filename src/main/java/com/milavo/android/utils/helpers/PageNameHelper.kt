package com.milavo.android.utils.helpers

import app.coupon.period.HomepageSection

/**
 * The page name under which a home page section's announcement is published: the section's own
 * name, for example "EPOZ_QAZAN_HOMEPAGE".
 */
object PageNameHelper {
    fun getPageName(section: HomepageSection): String = section.name
}
