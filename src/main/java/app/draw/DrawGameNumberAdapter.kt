/*
 * Shows a grid of draw-game numbers that the user taps to pick, up to a limit, and remembers the
 * order of the picks. configure supplies the numbers, the limit and the game type. It must run
 * before views are created, because onCreateViewHolder styles each cell by game type, and it does
 * not notify the adapter itself. Picks live on the ZenmeRexNumber objects through their selected
 * and index fields, so the caller's list is changed in place. selectNumbers restores picks from
 * outside, getSelectedNumbers reads them back in pick order, and the listener hears each toggled
 * number.
 */
package app.draw

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources3.DimenResources
import app.resources3.DrawableResources
import app.ui.binding.TitledFrameBinding
import com.milavo.android.models.ZenmeRexNumber
import com.milavo.core.enums.DrawGameType

class DrawGameNumberAdapter() :
    RecyclerView.Adapter<DrawGameNumberAdapter.NumberViewHolder>() {

    private var numbers = emptyList<ZenmeRexNumber>()
    private var maxSelectable = 5

    private var selectedNumbers = mutableListOf<ZenmeRexNumber>()
    private var drawGameType = DrawGameType.BESDE_BES
    /**
     * Defaults to a no-op, so taps before setListener only toggle the cell.
     */
    private var onNumberSelectedListener: ((Int) -> Unit) = ::noOpSelection
    /**
     * Holds the last index given to or taken from a tapped number; canSelectMore keeps its own
     * local count instead.
     */
    private var selectedCount = 0

    fun setListener(listener: (Int) -> Unit) {
        onNumberSelectedListener = listener
    }

    fun configure(max: Int, numbers: List<ZenmeRexNumber>, gameType: DrawGameType) {
        maxSelectable = max
        this.numbers = numbers
        drawGameType = gameType
    }

    private fun noOpSelection(id: Int) {
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        holder.bind(numbers[position])
    }

    override fun getItemCount(): Int {
        return numbers.size
    }

    /**
     * Marks each item whose number is in the list and gives it that number's position in the list,
     * or 0 otherwise; for [8, 2], 8 gets index 0 and 2 gets index 1, so getSelectedNumbers returns
     * [8, 2]. Every cell is redrawn afterwards.
     */
    fun selectNumbers(numbers: List<Int>) {
        this.numbers.forEachIndexed { index, number ->
            number.selected = numbers.contains(number.number)
            number.index = if (numbers.contains(number.number)) numbers.indexOf(number.number) else 0
        }
        this.notifyDataSetChanged()
    }

    fun getSelectedNumbers(): List<Int> {
        // The comparator orders by index and sortedWith is stable, so picks come back in the order
        // they were made; picking 17 before 3 gives [17, 3].
        return numbers.filter { it.selected }.sortedWith(NumberIndexComparator())
            .map { it.number }
    }

    inner class NumberViewHolder(val binding: TitledFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ZenmeRexNumber) {

            binding.titleText.text = data.number.toString()
            binding.root.isSelected = data.selected
            binding.titleText.isSelected = data.selected

            // The view's own isSelected state, not the data, decides whether a tap selects or
            // deselects, and both views are flipped together at the end.
            binding.root.setOnClickListener { v ->
                if (v.isSelected) {
                    data.selected = false
                    selectedCount = data.index
                    data.index = selectedCount
                } else {
                    // At the limit the tap is dropped, with no state change and no listener call;
                    // with max 5 and five numbers picked, a sixth tap does nothing.
                    if (canSelectMore()) {
                        data.selected = true
                        // One past the highest index in use, so the third pick gets index 3.
                        selectedCount = (numbers.filter { it.selected && it !== data }
                            .maxOfOrNull { it.index } ?: 0) + 1
                        // Gaps are not filled: with indices 1 and 3 left after a removal, the next
                        // pick gets 4 and still sorts last.
                        data.index = selectedCount
                    } else return@setOnClickListener
                }
                // Fires on both select and deselect, and passes the number's value rather than its
                // adapter position.
                onNumberSelectedListener(data.number)
                binding.titleText.isSelected = !binding.titleText.isSelected
                v.isSelected = !v.isSelected
            }
        }

        /**
         * Counts selected flags across all numbers, not just the cells on screen.
         */
        fun canSelectMore(): Boolean {
            val selectedCount = numbers.filter { it.selected }.size
            val canSelect = selectedCount < maxSelectable
            return canSelect
        }
    }

    class NumberIndexComparator : Comparator<ZenmeRexNumber> {
        override fun compare(a: ZenmeRexNumber, b: ZenmeRexNumber): Int {
            return compareValues(a.index, b.index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val binding = TitledFrameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Each listed game type gets its own background; BESDE_BES has its own height and margin
        // dimens, the other three share one pair, and any other type keeps the inflated layout.
        // Styling happens once per view holder, so changing the game type later does not restyle
        // existing cells.
        when (drawGameType) {
            DrawGameType.BESDE_BES -> {
                binding.root.setBackgroundResource(DrawableResources.besdeBesNumberBackground)
                // The cast works only while the RecyclerView uses a GridLayoutManager, because
                // inflating with the parent lets the layout manager supply these params.
                val params = binding.root.layoutParams as GridLayoutManager.LayoutParams
                params.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                // getDimension returns pixels as a float, and toInt truncates them.
                params.height = parent.context.resources.getDimension(DimenResources.dimenRes09)
                    .toInt()
                val margin = parent.context.resources.getDimension(DimenResources.dimenRes11).toInt()
                params.setMargins(margin, margin, margin, margin)
                binding.root.layoutParams = params

            }
            DrawGameType.EXPRESS_KENO -> {
                binding.root.setBackgroundResource(DrawableResources.expressKenoNumberBackground)
                val params = binding.root.layoutParams as GridLayoutManager.LayoutParams
                params.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                params.height = parent.context.resources.getDimension(DimenResources.dimenRes05)
                    .toInt()
                val margin = parent.context.resources.getDimension(DimenResources.dimenRes04).toInt()
                params.setMargins(margin, margin, margin, margin)
                binding.root.layoutParams = params
            }
            DrawGameType.SUPER_KENO -> {
                binding.root.setBackgroundResource(DrawableResources.superKenoNumberBackground)
                val params = binding.root.layoutParams as GridLayoutManager.LayoutParams
                params.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                params.height = parent.context.resources.getDimension(DimenResources.dimenRes05)
                    .toInt()
                val margin = parent.context.resources.getDimension(DimenResources.dimenRes04).toInt()
                params.setMargins(margin, margin, margin, margin)
                binding.root.layoutParams = params
            }
            DrawGameType.FOUR_PLUS_FOUR -> {
                binding.root.setBackgroundResource(DrawableResources.rendaTecNumberBackground)
                val params = binding.root.layoutParams as GridLayoutManager.LayoutParams
                params.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                params.height = parent.context.resources.getDimension(DimenResources.dimenRes05)
                    .toInt()
                val margin = parent.context.resources.getDimension(DimenResources.dimenRes04).toInt()
                params.setMargins(margin, margin, margin, margin)
                binding.root.layoutParams = params
            }
            else -> {}
        }
        return NumberViewHolder(binding)
    }
}
