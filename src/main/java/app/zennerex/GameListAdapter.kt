/*
 * Displays a flat list of game entries, each row showing an image and a title, and reports taps
 * through one replaceable callback. At tap time the holder passes the game's id, provider and link
 * to whatever listener setListener last stored, so the listener can be swapped without rebinding
 * rows.
 */
package app.zennerex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadImage
import app.extensions.orDefault
import app.ui.binding.MatchHeaderBinding2
import com.milavo.presentation.remote.model.jalsano.ZenneRexGameUiModel

class GameListAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var games: List<ZenneRexGameUiModel>? = emptyList()
    /**
     * Defaults to a no-op, so a tap before setListener is called does nothing instead of failing.
     */
    private var listener: (gameId: String, gameProvider: String, gameUrl: String?) -> Unit = { _, _, _ -> }

    inner class GameViewHolder(private val binding: MatchHeaderBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ZenneRexGameUiModel) {
            binding.imageView.loadImage(item.imageUrl.orEmpty())
            binding.titleText.text = item.gameName.orEmpty()
            // A null id or provider becomes an empty string before the callback, while the link is
            // passed on as nullable.
            binding.root.setOnClickListener {
                listener.invoke(
                    item.gameId.orEmpty(),
                    item.provider.orEmpty(),
                    item.link
                )
            }
        }
    }

    private fun bindItem(holder: GameViewHolder, position: Int) {
        games?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding = MatchHeaderBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GameViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return games?.size.orDefault()
    }

    fun setListener(listener: (gameId: String, gameProvider: String, gameUrl: String?) -> Unit) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as GameViewHolder, position)
    }
}
