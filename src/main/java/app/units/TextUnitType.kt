/*
 * Tags text units by a Long; Sp and Em hold 1 and 2 shifted left 32 bits, matching their TYPES
 * positions.
 */
package app.units

@JvmInline
value class TextUnitType(val packedValue: Long) {
  override fun toString(): String =
    when (this) {
      Unspecified -> "Unspecified"
      Sp -> "Sp"
      Em -> "Em"
      else -> "Invalid"
    }

  companion object {
    val Unspecified = TextUnitType(0)
    val Sp = TextUnitType(4294967296)
    val Em = TextUnitType(8589934592)
  }
}
