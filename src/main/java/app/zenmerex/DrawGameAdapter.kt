/*
 * Shows one row per draw-game ticket variant, each with its own grid of numbers, and lets the user
 * edit, clear or randomly fill a variant. The game type decides the number pool, the grid layout
 * and whether a variant shows two tickets (4+4). Clearing and random fill replace the variant in
 * the shared list, redraw every row, then pass that list to the reset listener, while editing
 * passes it to the edit listener. Each button tap also logs an analytics event labelled with the
 * game type.
 */
package app.zenmerex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListScreenBinding2
import com.milavo.android.models.DrawGameVariant
import com.milavo.android.models.ZenmeRexNumber
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.core.enums.DrawGameType
import app.numbers.NumberSelector

class DrawGameAdapter : RecyclerView.Adapter<DrawGameAdapter.VariantViewHolder>() {

    private val variants = mutableListOf<DrawGameVariant>()
    /**
     * Defaults to BESDE_BES until setGameType runs; every bind reads this value.
     */
    private var gameType = DrawGameType.BESDE_BES
    /**
     * Reassigned on every bind, so it refers to the selector of the row bound most recently.
     */
    private var selector: NumberSelector? = null
    private var editListener: (id: Int, variants: List<DrawGameVariant>) -> Unit = { _, _ -> }
    private var resetListener: (variants: List<DrawGameVariant>, isSingleReset: Boolean) -> Unit = { _, _ -> }

    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * Each position gets its own view type, so RecyclerView never reuses a holder from one
     * position for another.
     */
    override fun getItemViewType(position: Int): Int = position
    override fun getItemCount(): Int = variants.size

    fun createNumbers(): List<ZenmeRexNumber> {
        // Example: EXPRESS_KENO gives 1 through 80; any type not listed gives an empty list, so
        // random picks come back empty too.
        val range = when (gameType) {
            DrawGameType.BESDE_BES -> 1..36
            DrawGameType.FOUR_PLUS_FOUR -> 1..20
            DrawGameType.EXPRESS_KENO -> 1..80
            DrawGameType.SUPER_KENO -> 1..70
            else -> emptyList<Int>()
        }
        return range.toList().map { ZenmeRexNumber(it) }
    }

    /**
     * Does not notify the adapter, so refresh must be called afterwards for the rows to show the
     * new type and items.
     */
    fun setGameType(type: DrawGameType, items: List<DrawGameVariant>) {
        gameType = type
        variants.clear()
        variants += items
    }

    // 4+4 draws numbers for both tickets at once
    fun pickRandomNumbers(count: Int): List<Int> {
        // Example: 4+4 with count 4 draws 8 distinct numbers from 1..20, while other games draw
        // count. If n exceeds the pool, take returns the whole shuffled pool.
        val n = if (gameType == DrawGameType.FOUR_PLUS_FOUR) count * 2 else count
        return createNumbers().map { it.number }
            .toMutableList().shuffled()
            .take(n)
            .toList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        val itemBinding =
            ListScreenBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return VariantViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        holder.bind(variants[position], position)
    }

    fun refresh() {
        notifyDataSetChanged()
    }
    private fun sendAnalytics(action: String) {
        val label = when (gameType) {
            DrawGameType.BESDE_BES -> "Beste_bes"
            DrawGameType.FOUR_PLUS_FOUR -> "4+4"
            DrawGameType.EXPRESS_KENO -> "Express_keno"
            DrawGameType.SUPER_KENO -> "Super_keno"
            else -> ""
        }
        // Types not listed are logged with an empty label.
        AnalyticsTracker.trackEvent("Draw_games", action, label)
    }
    fun setItems(items: List<DrawGameVariant>) {
        variants.clear()
        variants.addAll(items)
        notifyDataSetChanged()
    }

    fun setEditListener(listener: (id: Int, variants: List<DrawGameVariant>) -> Unit) {
        editListener = listener
    }

    fun setResetListener(listener: (variants: List<DrawGameVariant>, isSingleReset: Boolean) -> Unit) {
        resetListener = listener
    }

    /**
     * Replaces the item in place, so listeners called afterwards already see the new item;
     * notifyDataSetChanged then rebinds every row.
     */
    fun updateVariant(position: Int, newItem: DrawGameVariant) {
        variants[position] = newItem
        selector?.setNumbers(newItem.numbers)
        notifyDataSetChanged()
    }

    inner class VariantViewHolder(private var binding: ListScreenBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context

        fun bind(item: DrawGameVariant, position: Int) {
            bindNumbers(item)
            bindTicketLayout(gameType, context, item.combination)
            binding.viewPagerTitle.text = item.id.toString()
            bindButtons(item, position)
        }

        fun bindNumbers(item: DrawGameVariant) {
            // A fresh selector is made on each bind and stored in the adapter field before it
            // becomes this row's grid adapter. For 4+4 both tickets' numbers are joined one after
            // the other.
            selector = NumberSelector()
            val numbers =
                if (gameType == DrawGameType.FOUR_PLUS_FOUR) item.pairNumbers.first + item.pairNumbers.second
                else item.numbers
            selector?.setNumbers(numbers)
            binding.viewPagerList.adapter = selector
        }

        fun bindButtons(item: DrawGameVariant, position: Int) {
            // Both the selector callback and the drawer button hand the full variant list to the
            // edit listener together with this item's id.
            selector?.setOnSelectionChanged {
                editListener(item.id, variants)
            }

            binding.drawerButton.setOnClickListener {
                editListener(item.id, variants)
                sendAnalytics("Duzenleme_button_click")

            }

            binding.backIcon.setOnClickListener {
                val layoutSize = item.combination
                // Example: combination 5 gives [0, 0, 0, 0, 0], and the same list fills both
                // halves of the pair.
                val emptyNumbers = MutableList(layoutSize) { 0 }
                val newItem = DrawGameVariant(
                    item.combination, item.id, emptyNumbers,
                    Pair(emptyNumbers, emptyNumbers)
                )
                updateVariant(position, newItem)
                // true marks a single-variant clear; random fill passes false.
                resetListener(variants, true)
                sendAnalytics("Sil_button_click")
            }

            binding.searchIcon.setOnClickListener {
                val combination = item.combination
                val randomPairs =
                    if (gameType == DrawGameType.FOUR_PLUS_FOUR) {
                        // Both tickets take their numbers from one random draw: the first
                        // ticket from its start, the second from its end.
                        val drawn = pickRandomNumbers(combination)
                        // With combination 4 the draw holds 8 distinct numbers, so take and
                        // takeLast split it into two tickets that share no number.
                        Pair(
                            drawn.take(combination),
                            drawn.takeLast(combination)
                        )
                    } else Pair(emptyList<Int>(), emptyList<Int>())

                val newItem =
                    DrawGameVariant(item.combination, item.id, pickRandomNumbers(combination), randomPairs)

                updateVariant(position, newItem)
                resetListener(variants, false)
                sendAnalytics("Tesadufi_button_click")

            }
        }

        fun setColumns(count: Int, context: Context) {
            binding.viewPagerList.layoutManager = GridLayoutManager(context, count)
        }

        fun bindTicketLayout(
            gameType: DrawGameType,
            context: Context,
            combination: Int,
        ) {
            // 4+4 shows the two extra views and uses one column per number in the combination;
            // every other game uses a fixed five-column grid.
            when (gameType) {

                DrawGameType.FOUR_PLUS_FOUR -> {
                    binding.exit.visibility = View.VISIBLE
                    binding.logoutIcon.visibility = View.VISIBLE
                    setColumns(combination, context)
                }

                else -> {
                    binding.exit.visibility = View.GONE
                    binding.logoutIcon.visibility = View.GONE
                    setColumns(5, context)
                }
            }
        }
    }
}
