/*
 * Shows groups of games as rows, each with a title and a two-column grid of that group's games.
 * setItems replaces the list and redraws. On bind, the items are sorted by their index field and
 * the entry at the row position is shown, so row order follows index rather than list order. Each
 * bound row builds its own GameListAdapter and forwards that adapter's clicks to the listener set
 * through setOnGameClickListener.
 */
package app.zennerex

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerListBinding3
import com.milavo.android.models.ZenneRexMain

class ZenneRexAdapter(val context: Context) :
    RecyclerView.Adapter<ZenneRexAdapter.ZenneRexViewHolder>() {


    private var items: MutableList<ZenneRexMain> = mutableListOf()
    /**
     * Each bind overwrites this field with the new row's adapter, so it refers only to the most
     * recently bound row.
     */
    var gameAdapter: GameListAdapter? = null
    /**
     * The default lambda ignores its arguments, so clicks do nothing until a listener is set.
     */
    private var gameListener: (String, String, String?) -> Unit = { id, matchId, matchName -> }

    /**
     * The list reference is stored as given, and every row is redrawn.
     */
    fun setItems(items: MutableList<ZenneRexMain>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    fun setOnGameClickListener(listener: (String, String, String?) -> Unit) {
        this.gameListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZenneRexViewHolder {
        return ZenneRexViewHolder(
            RecyclerListBinding3.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ZenneRexViewHolder, position: Int) {
        holder.bindGame(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Sorting runs on each bind and produces a new list, leaving items unchanged. For example,
     * items with index 2, 0, 1 appear at positions 0, 1, 2 as the entries with index 0, 1, 2.
     */
    private fun ZenneRexViewHolder.bindGame(index: Int) {
        this.bindSportGame(items.sortedWith { o1, o2 ->
            compareValues(o1.index, o2.index)
        }[index])
    }

    inner class ZenneRexViewHolder(private val binding: RecyclerListBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindSportGame(sportGame: ZenneRexMain) {
            binding.titleText.text = sportGame.title
            binding.titleText.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // A recycled row gets a fresh adapter and game list here, so it never keeps the
            // previous group's games.
            gameAdapter = GameListAdapter()
            gameAdapter?.games = sportGame.zenneRexGameList
            binding.itemList.layoutManager = GridLayoutManager(context, 2)
            binding.itemList.adapter = gameAdapter
            // gameId and providerSlug are declared non-null here, so orEmpty returns them as they
            // are. gameType passes through and may be null.
            gameAdapter?.setListener { gameId: String, providerSlug: String, gameType: String? ->
                gameListener.invoke(gameId.orEmpty(), providerSlug.orEmpty(), gameType)
            }
        }
    }

}
