/*
 * Plain immutable holder for a stake, type, price, optional time text and tag.
 */
package app.injection.activities

data class BannerTypeModel(
    val stake: Float,
    val type: Int,
    val price: Float,
    val time: String?,
    val tag: Int,
)
