package util.codec

import app.io.e_2
import app.io.h_2

/**
 * Returns the number of UTF-16 chars that precede the code point at index [limit] in this UTF-8
 * data, or the UTF-16 length of all of it if it holds fewer code points.
 */
internal fun ByteArray.utf8Size(limit: Int): Int {
  return utf8SizeOfPrefix(this, limit)
}

/** Converts a single hex digit to int. Valid hex digits: 0-9, A-F, a-f. */
internal fun Char.hexDigitToInt() = parseHexDigit(this)

/**
 * Returns the number of UTF-16 chars that precede the code point at index [limit] in the UTF-8
 * encoded [bytes], or the UTF-16 length of all of [bytes] if they hold fewer code points.
 *
 * Returns `-1` if, before that code point is reached, the bytes hold an incomplete or invalid
 * multibyte sequence, a multibyte representation of a non-minimal codepoint, a surrogate rune
 * `U+D800..U+DFFF`, a code point above `U+10FFFF`, a control character other than `\n` and `\r`,
 * or `U+FFFD`.
 */
internal fun utf8SizeOfPrefix(bytes: ByteArray, limit: Int): Int {
  val end = bytes.size
  var result = 0
  var pos = 0
  var codePointCount = 0
  loop@ while (pos < end) {
    val size: Int
    val minimum: Int
    val b0 = bytes[pos].toInt()
    size = when {
      b0 >= 0 -> {
        // The limit is checked before counting, so a limit of 0 returns 0 and bytes past the limit
        // never cause a -1.
        if (codePointCount == limit) return result
        codePointCount++
        if (b0 != LINE_FEED && b0 != CARRIAGE_RETURN && (b0 in 0x00..0x1F || b0 in 0x7F..0x9F) || b0 == REPLACEMENT_CHARACTER)
          return -1
        result += utf16Length(b0)
        pos++
        while (pos < end) {
          val b = bytes[pos].toInt()
          // A non-ASCII byte is left unconsumed so that the outer loop decodes it as a multibyte
          // lead.
          if (b < 0) continue@loop
          pos++
          if (codePointCount == limit) return result
          codePointCount++
          if (b != LINE_FEED && b != CARRIAGE_RETURN && (b in 0x00..0x1F || b in 0x7F..0x9F) || b == REPLACEMENT_CHARACTER)
            return -1
          result += utf16Length(b)
        }
        return result
      }
      // Bytes are sign-extended, so a 110xxxxx lead shifts to -2. For example, 0xC3 is -61, and
      // -61 shr 5 is -2.
      b0 shr 5 == -2 -> {
        minimum = 0x80
        2
      }
      b0 shr 4 == -2 -> {
        minimum = 0x800
        3
      }
      b0 shr 3 == -2 -> {
        minimum = 0x10000
        4
      }
      else -> {
        if (codePointCount == limit) return result
        return -1
      }
    }
    if (pos + size > end) {
      if (codePointCount == limit) return result
      return -1
    }
    for (i in 1 until size) {
      val b = bytes[pos + i].toInt()
      if (b and 0xc0 != 0x80) {
        if (codePointCount == limit) return result
        return -1
      }
    }
    // Strips the UTF-8 marker bits, including those that the sign extension of the bytes spreads.
    val codePoint = when (size) {
      // For example, C3 A9 gives 0xFFFFFFA9 xor 0xF80 xor 0xFFFFF0C0, which is 0xE9 (é).
      2 -> bytes[pos + 1].toInt() xor 0xf80 xor (b0 shl 6)
      3 -> bytes[pos + 2].toInt() xor -0x1e080 xor (bytes[pos + 1].toInt() shl 6) xor (b0 shl 12)
      else -> bytes[pos + 3].toInt() xor 0x381f80 xor (bytes[pos + 2].toInt() shl 6) xor
        (bytes[pos + 1].toInt() shl 12) xor (b0 shl 18)
    }
    // Rejects overlong forms. For example, C0 80 decodes to 0, which is below the 0x80 minimum.
    if (codePoint < minimum) {
      if (codePointCount == limit) return result
      return -1
    } else if (codePoint in 0xD800..0xDFFF) {
      if (codePointCount == limit) return result
      return -1
    } else if (codePoint > 0x10FFFF) {
      if (codePointCount == limit) return result
      return -1
    }
    if (codePointCount == limit) return result
    codePointCount++
    if (codePoint != LINE_FEED && codePoint != CARRIAGE_RETURN && (codePoint in 0x00..0x1F
      || codePoint in 0x7F..0x9F) || codePoint == REPLACEMENT_CHARACTER
    ) {
      return -1
    }
    result += utf16Length(codePoint)
    pos += size
  }
  return result
}

/**
 * Code points from U+10000 need a surrogate pair in UTF-16.
 */
@Suppress("NOTHING_TO_INLINE") private inline fun utf16Length(codePoint: Int): Int =
  if ((codePoint < 0x10000)) 1 else 2
private const val REPLACEMENT_CHARACTER = '\ufffd'.code
private const val CARRIAGE_RETURN = '\r'.code
private const val LINE_FEED = '\n'.code

/** Copies [byteCount] bytes of this byte string from [offset] into [buffer]. */
internal fun h_2.copyToBuffer(
  buffer: e_2,
  offset: Int,
  byteCount: Int,
) {
  buffer.m0(this.m(), offset, byteCount)
}

/** Returns the value of the hex digit [c]; throws for any other char. */
internal fun parseHexDigit(c: Char) = when (c) {
    in '0'..'9' -> c.code - '0'.code
    in 'a'..'f' -> c.code - 'a'.code + 10
    in 'A'..'F' -> c.code - 'A'.code + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $c")
}
/**
 * Lowercase, with each index equal to the value of its digit.
 */
internal val HEX_DIGITS = charArrayOf ('0' , '1' , '2' ,  '3' , '4' , '5' ,   '6' , '7' , '8' , '9' ,   'a' , 'b' , 'c' , 'd' ,   'e' , 'f' )
