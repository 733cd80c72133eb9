/*
 * Shows one section per ZenneRexMain entry, ordered by each entry's index, and each section holds
 * a title and a nested grid of its games. Every bind builds a new SolriDexAdapter for that
 * section's game list and hands it the AvatarPickerView and the listener held at that moment. For
 * this reason setListener must be called before the sections bind, or their taps will not reach
 * the new listener.
 */
package app.zennerex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.credentials.AvatarPickerView
import app.ui.binding.RecyclerListBinding3
import com.milavo.android.models.ZenneRexMain

class ZenneRexMainAdapter(
    val context: Context,
    private val dynamicLinksManager: AvatarPickerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var games: List<ZenneRexMain> = ArrayList()

    private var listener: (gameId: String, gameProvider: String) -> Unit = {_, _ -> }

    /**
     * Sorts in ascending order of index using compareValues.
     */
    class SportIndexComparator : Comparator<ZenneRexMain> {
        override fun compare(item1: ZenneRexMain, item2: ZenneRexMain): Int {
            return compareValues(item1.index, item2.index)
        }
    }

    inner class SportGameViewHolder(private val binding: RecyclerListBinding3) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sportGame: ZenneRexMain) {
            binding.titleText.text = sportGame.title
            val gamesAdapter = SolriDexAdapter(context, dynamicLinksManager)
            gamesAdapter.games = sportGame.zenneRexGameList
            // A section titled exactly "Futbol" uses three columns, and every other section uses
            // two.
            if (sportGame.title == "Futbol") {
                binding.itemList.layoutManager = GridLayoutManager(context, 3)
            } else {
                binding.itemList.layoutManager = GridLayoutManager(context, 2)
            }
            binding.itemList.adapter = gamesAdapter
            gamesAdapter.setListener(listener)
        }
    }

    private fun bindItem(holder: SportGameViewHolder, position: Int) {
        // The list is sorted again on each bind, so position refers to index order rather than the
        // order of games. getItemCount uses the unsorted size, which still matches because sorting
        // keeps every element.
        val sortedGames = games.sortedWith(SportIndexComparator())
        holder.bind(sortedGames[position])
    }

    override fun getItemCount(): Int {
        return games.size
    }

    fun setListener(listener: (gameId: String, gameProvider: String) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportGameViewHolder {
        val binding = RecyclerListBinding3.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SportGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as SportGameViewHolder, position)
    }
}
