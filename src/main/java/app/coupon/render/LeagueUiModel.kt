/*
 * Holds one league's id, name, optional country name and flag, and collapse flag.
 */
package app.coupon.render

/**
 * Equality and copy() cover all five fields.
 */
data class LeagueUiModel(val id: Int, val name: String, val countryName: String?, val flag: String?, val isCollapse: Boolean)
