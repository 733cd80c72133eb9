package lottery

/**
 * One played panel of a draw ticket: its 0-based position and its numbers.
 */
typealias VariantNumber = Pair<Int, ArrayList<Int>>
