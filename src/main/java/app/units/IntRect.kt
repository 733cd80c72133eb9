/*
 * Holds an immutable integer rectangle by its four edges, with translation, an emptiness check and
 * packing of the top-left corner into one Long.
 */
package app.units

data class IntRect(
  val left: Int,
  val top: Int,
  val right: Int,
  val bottom: Int,
) {
  val height: Int
    get() = bottom - top

  // Top-left corner packed into a single Long
  fun packTopLeft(): Long = IntPairPacking.pack(left, top)

  /**
   * Zero or negative width or height counts as empty, so ZERO is empty.
   */
  fun isEmpty(): Boolean =
    left >= right || top >= bottom

  fun translate(
    dx: Int,
    dy: Int,
  ): IntRect =
    IntRect(
      left + dx,
      top + dy,
      right + dx,
      bottom + dy,
    )

  override fun toString(): String =
    """IntRect.fromLTRB($left, $top, $right, $bottom)"""

  companion object {
    val ZERO =
      IntRect(
        0,
        0,
        0,
        0,
      )
  }
}
