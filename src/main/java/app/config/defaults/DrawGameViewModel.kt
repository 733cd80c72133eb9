/*
 * Holds the per-game state and rules for a draw game's ticket screen, switched on the mutable
 * gameType. initVariants fills the variant list for a tab, setVariant and getVariant read and
 * replace entries by index, and padVariants turns the list into fixed-length copies. The other
 * methods map gameType, and sometimes the selected variant or tab, to number pools, pick limits,
 * validation flags, random quick picks and display text. gameType should be set before
 * initVariants, since it picks the branch that builds the list.
 */
package app.config.defaults

import android.content.Context
import androidx.lifecycle.ViewModel
import app.resources3.LayoutIds
import com.milavo.android.models.DrawGameVariant
import com.milavo.android.models.ZenmeRexNumber
import com.milavo.core.enums.DrawGameType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DrawGameViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts empty, so setVariant and getVariant throw for any index until initVariants has added
     * entries.
     */
    private var variants: ArrayList<DrawGameVariant> = ArrayList()
    var gameType = DrawGameType.BESDE_BES

    /**
     * Appends to the list: tab 5 (or tab 4 for FOUR_PLUS_FOUR) adds four variants with indices 1
     * to 4, other tabs add a single variant. Keno games always use 10 in place of tabId. Other
     * game types add nothing.
     */
    fun initVariants(tabId: Int) {
        when (gameType) {
            DrawGameType.EXPRESS_KENO, DrawGameType.SUPER_KENO -> {
                for (i in 1..4) {
                    variants.add(DrawGameVariant(10, i, emptyList()))
                }
            }
            DrawGameType.BESDE_BES -> {
                if (tabId == 5) {
                    for (i in 1..4) {
                        variants.add(DrawGameVariant(tabId, i, emptyList()))
                    }
                } else {
                    variants.add(DrawGameVariant(tabId, 1, emptyList()))
                }
            }
            DrawGameType.MEGA_FIVE_THIRTY_SIX, DrawGameType.MEGA_FIVE -> {
                if (tabId == 5) {
                    for (i in 1..4) {
                        variants.add(DrawGameVariant(tabId, i, emptyList()))
                    }
                } else {
                    variants.add(DrawGameVariant(tabId, 1, emptyList()))
                }
            }
            DrawGameType.FOUR_PLUS_FOUR -> {
                if (tabId == 4) {
                    for (i in 1..4) {
                        variants.add(DrawGameVariant(tabId, i, emptyList()))
                    }
                } else {
                    variants.add(DrawGameVariant(tabId, 1, emptyList()))
                }
            }
            else -> {}
        }
    }

    fun setVariant(variantData: DrawGameVariant, variantIndex: Int) {
        variants[variantIndex] = variantData
    }

    fun getVariant(variantIndex: Int): DrawGameVariant {
        return variants[variantIndex]
    }

    /**
     * Gives each variant a numbers list of the expected size; if the stored size doesn't fit, the
     * list is replaced by numbersCount zeros. For example, an EXPRESS_KENO variant holding 3
     * numbers passes the check and is padded with 7 zeros to 10.
     */
    fun padVariants(numbersCount: Int): List<DrawGameVariant?> {
        return variants.map { variant ->
            val variantId = variant.combination
            val variantIndex = variant.id

            val numbers = if (isCountMatching(variant.numbers.size, numbersCount)) {
                padNumbers(variant.numbers)
            } else {
                MutableList(numbersCount) { 0 }
            }

            val pairNumbers = padPairNumbers(numbersCount, variant.pairNumbers)
            return@map DrawGameVariant(variantId, variantIndex, numbers, pairNumbers)
        }
    }

    /**
     * Only FOUR_PLUS_FOUR keeps pair lists: each side is kept when its size equals numbersCount
     * and is otherwise replaced by that many zeros. Other games get two empty lists.
     */
    private fun padPairNumbers(numbersCount: Int, pairNumbers: Pair<List<Int>, List<Int>>): Pair<List<Int>, List<Int>> {
        return when (gameType) {
            DrawGameType.FOUR_PLUS_FOUR -> {
                val besde: List<Int>
                if (numbersCount == pairNumbers.first.size) {
                    besde = pairNumbers.first
                } else {
                    besde = MutableList(numbersCount) { 0 }
                }
                val four: List<Int>
                if (numbersCount == pairNumbers.second.size) {
                    four = pairNumbers.second
                } else {
                    four = MutableList(numbersCount) { 0 }
                }
                return Pair(besde, four)
            }
            else -> Pair(emptyList(), emptyList())
        }
    }

    /**
     * Pads EXPRESS_KENO lists with zeros up to 10. This expects at most 10 numbers, because a
     * negative count makes List throw.
     */
    private fun padNumbers(numbers: List<Int>): List<Int> {
        return when (gameType) {
            DrawGameType.EXPRESS_KENO -> {
                val nullCount = 10 - numbers.size
                numbers + List(nullCount) { 0 }
            }
            else -> numbers
        }
    }

    /**
     * EXPRESS_KENO accepts any non-empty list because padNumbers fills in the rest. Other games
     * need an exact size match.
     */
    private fun isCountMatching(numbersCount: Int, count: Int): Boolean {
        return when (gameType) {
            DrawGameType.EXPRESS_KENO -> numbersCount >= 1
            else -> numbersCount == count
        }
    }

    /**
     * Games without a branch here, such as the MEGA types, get an empty pool.
     */
    fun getAvailableNumbers(): List<ZenmeRexNumber> {
        val numbers = when (gameType) {
            DrawGameType.EXPRESS_KENO -> IntRange(1, 80).toList()
            DrawGameType.BESDE_BES -> IntRange(1, 36).toList()
            DrawGameType.SUPER_KENO -> IntRange(1, 70).toList()
            DrawGameType.FOUR_PLUS_FOUR -> IntRange(1, 20).toList()
            else -> emptyList()
        }

        return numbers.map { number ->
            ZenmeRexNumber(number)
        }
    }

    fun getSelectionLimit(selectedVariant: Int): Int {
        return when (gameType) {
            DrawGameType.EXPRESS_KENO -> 10
            // For these games the variant number itself is the limit.
            DrawGameType.BESDE_BES, DrawGameType.FOUR_PLUS_FOUR -> selectedVariant
            DrawGameType.SUPER_KENO -> 10
            else -> 0
        }
    }

    /**
     * Returns false for variant 4 on the multi-variant tab (5, or 4 for FOUR_PLUS_FOUR) and for
     * variant 1 on any other tab. Keno games reject only variant 4.
     */
    fun isValidVariant(selectedVariant: Int, tabId: Int): Boolean {
        return when (gameType) {
            DrawGameType.EXPRESS_KENO -> selectedVariant != 4
            DrawGameType.BESDE_BES -> if (tabId == 5) selectedVariant != 4 else selectedVariant != 1
            DrawGameType.SUPER_KENO -> selectedVariant != 4
            DrawGameType.FOUR_PLUS_FOUR -> if (tabId == 4) selectedVariant != 4 else selectedVariant != 1
            else -> true
        }
    }

    fun isMultiPick(selectedVariant: Int): Boolean {
        return when (gameType) {
            DrawGameType.EXPRESS_KENO -> selectedVariant != 1
            DrawGameType.BESDE_BES -> selectedVariant != 1
            DrawGameType.SUPER_KENO -> selectedVariant != 1
            DrawGameType.FOUR_PLUS_FOUR -> selectedVariant != 1
            else -> true
        }
    }

    /**
     * Builds a random quick pick from the game's pool. For FOUR_PLUS_FOUR, variant 4 picks 8
     * numbers from 1 to 20.
     */
    fun pickNumbers(isOdd: Boolean?, selectedVariant: Int): List<Int> {
        var limit = selectedVariant

        if (gameType == DrawGameType.FOUR_PLUS_FOUR) {
            limit *= 2
        }

        var numbers = getAvailableNumbers().map { number -> number.number }

        // Null keeps every number. If the filtered pool is smaller than the limit, take returns
        // fewer numbers; for example, the odd numbers in 1 to 20 give at most 10.
        numbers = numbers.filter {
            when (isOdd) {
                true -> it % 2 != 0
                false -> it % 2 == 0
                else -> true
            }
        }

        return numbers.shuffled().take(limit).toMutableList()
    }

    /**
     * Returns an empty string when there is no Context. Selections below 3 use the "few" string
     * and all others use the "many" string. The total is 10 for keno, tabId for BESDE_BES tab 5,
     * and twice the tab for FOUR_PLUS_FOUR.
     */
    fun getSelectionText(resources: Context?, selectedVariant: Int, tabId: Int): String {
        resources ?: return ""

        return when (gameType) {
            DrawGameType.EXPRESS_KENO -> {
                val text = if (selectedVariant < 3) LayoutIds.selectedOfTotalFew else LayoutIds.selectedOfTotalMany
                resources.getString(text, selectedVariant, 10)
            }
            DrawGameType.BESDE_BES -> {
                if (tabId == 5) {
                    val text = if (selectedVariant < 3) LayoutIds.selectedOfTotalFew else LayoutIds.selectedOfTotalMany
                    resources.getString(text, selectedVariant, tabId)
                } else {
                    resources.getString(LayoutIds.selectCount, tabId)
                }
            }
            DrawGameType.SUPER_KENO -> {
                val text = if (selectedVariant < 3) LayoutIds.selectedOfTotalFew else LayoutIds.selectedOfTotalMany
                resources.getString(text, selectedVariant, 10)
            }
            DrawGameType.FOUR_PLUS_FOUR -> {
                val text = if (selectedVariant < 3) LayoutIds.selectedOfTotalFew else LayoutIds.selectedOfTotalMany
                resources.getString(text, selectedVariant, tabId * 2)
            }
            else -> ""
        }
    }

    fun getPickCount(): Int {
        return when (gameType) {
            DrawGameType.EXPRESS_KENO -> 10
            DrawGameType.BESDE_BES -> 6
            DrawGameType.SUPER_KENO -> 10
            DrawGameType.FOUR_PLUS_FOUR -> 10
            else -> 0
        }
    }
}
