/*
 * Decodes a Long that packs a unit type index with a float's raw bits, and exposes the type, the
 * value and a readable form.
 */
package app.units

// Unit type in bits 32..39, float value bits in the lower 32 bits
@JvmInline
value class TextUnit(val packedValue: Long) {
  val typeMask: Long
    get() = packedValue and 1095216660480

  /**
   * The shifted type field indexes TYPES, so only 0 to 2 are valid; any larger field throws an
   * index exception.
   */
  val type: TextUnitType
    get() =
      TYPES[(typeMask ushr 32).toInt()]

  val value: Float
    get() = Float.fromBits((packedValue and 4294967295).toInt())

  override fun toString(): String =
    when (type) {
      TextUnitType.Unspecified -> "Unspecified"
      TextUnitType.Sp -> "${value}.sp"
      TextUnitType.Em -> "${value}.em"
      else -> "Invalid"
    }

  companion object {
    val TYPES =
      arrayOf(
        TextUnitType.Unspecified,
        TextUnitType.Sp,
        TextUnitType.Em,
      )
    val Unspecified = TextUnit(TextUnitPacking.pack(0, Float.NaN))
  }
}
