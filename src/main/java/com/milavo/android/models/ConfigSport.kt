/*
 * Gson-mapped sport entry with short JSON keys, holding a priority and three icon paths for each
 * of the pre-match, live and long-term cases. sportCount is excluded from serialization and is set
 * separately. Icons are built only from preSelectedPath. seoFriendlyName turns sportName into a
 * lowercase, hyphenated form.
 */
package com.milavo.android.models

import com.milavo.android.utils.Utils
import com.google.gson.annotations.SerializedName
import java.util.Locale

class ConfigSport {

    @SerializedName("s")
    var sport: String? = null

    @SerializedName("i")
    var id = 0

    @JvmField
    @SerializedName("sp")
    var sportName: String? = null

    @JvmField
    @SerializedName("pr")
    var prePriority = 0

    @SerializedName("ps")
    var preSelectedPath: String? = null

    @JvmField
    @SerializedName("pu")
    var preUnSelectedPath: String? = null

    @SerializedName("pc")
    var preCouponSelectedPath: String? = null

    @SerializedName("l")
    var livePriority = 0

    @SerializedName("li")
    var liveSelectedPath: String? = null

    @SerializedName("lu")
    var liveUnSelectedPath: String? = null

    @SerializedName("lc")
    var liveCouponSelectedPath: String? = null

    @SerializedName("lo")
    var longTermPriority = 0

    @SerializedName("lt")
    var longTermSelectedPath: String? = null

    @SerializedName("lp")
    var longTermUnSelectedPath: String? = null

    @SerializedName("la")
    var longTermCouponSelectedPath: String? = null

    /**
     * Gson skips transient fields, so this stays null after parsing until code assigns it.
     */
    @Transient
    var sportCount: SportEventCount? = null

    /**
     * liveState is ignored, so the result is the same as the icon property.
     */
    fun getIcon(liveState: Int): SportMenuIcon {
        return buildIcon()
    }

    /**
     * All three icon fields get preSelectedPath, so the other paths in this class are not used
     * here.
     */
    private fun buildIcon(): SportMenuIcon {
        val menuIcon = SportMenuIcon()
        menuIcon.iconPath = preSelectedPath
        menuIcon.iconSelectedPath = preSelectedPath
        menuIcon.iconCouponPath = preSelectedPath
        return menuIcon
    }

    /**
     * Builds a new SportMenuIcon on every access.
     */
    val icon: SportMenuIcon
        get() = buildIcon()

    val seoFriendlyName: String
        get() {
            val locale = Locale("AZ")
            // Returns an empty string when sportName is null or blank.
            val sportName = this.sportName.takeIf { !it.isNullOrBlank() } ?: return ""

            val safeSportNameLower = sportName.lowercase(locale)
            val sportNameAscii = Utils.toAsciiLower(safeSportNameLower).lowercase(locale)

            // Only spaces are replaced, so "a b" becomes "a-b".
            return sportNameAscii.replace(" ", "-")
        }
}
