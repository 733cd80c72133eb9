package app.units

// Width in the upper 32 bits, height in the lower 32 bits
@JvmInline
value class IntSize(val packedValue: Long) {
  val height: Int
    get() = (packedValue and 4294967295).toInt()

  val width: Int
    get() = (packedValue shr 32).toInt()

  override fun toString(): String =
    "$width x $height"

  companion object {
    val Zero = IntSize(0)
  }
}
