/*
 * Groups homepage banner lists by section, each read from a fixed JSON key, and unlike its sibling
 * responses does not extend BaseModel.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.Banner
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every list is nullable, so a section missing from the payload arrives as null, not empty.
 */
data class MainBannersResponse(
    @SerializedName("MOBILE_HOMEPAGE_IXNOZO")
    val ixnozoBanners: ArrayList<Banner>?,
    @SerializedName("MOBILE_HOMEPAGE_KESF_ET")
    val discoverBanners: ArrayList<Banner>?,
    @SerializedName("MOBILE_HOMEPAGE_VIRTUAL_IDMAN")
    val virtualIdmanBanners: ArrayList<Banner>?,
    @SerializedName("MOBILE_HOMEPAGE_EPOZ_QAZAN")
    val epozBanners: ArrayList<Banner>?,
    @SerializedName("MOBILE_HOMEPAGE_EIGHTH_SECTION")
    val eightSectionBanners: ArrayList<Banner>?
)
