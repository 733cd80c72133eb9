/*
 * Renders a grid of game tiles in three layouts, chosen from each entry's type string, and routes
 * taps to one of three destinations. getItemViewType and onBindViewHolder map the same type
 * strings to the same holders, so the holder cast in binding matches the layout created in
 * onCreateViewHolder. Every tile's click goes to openGame, which starts JalsaNoActivity, calls the
 * listener, or passes the link to the AvatarPickerView.
 */
package app.zennerex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadImage
import app.extensions.orDefault
import app.events.credentials.AvatarPickerView
import app.resources3.DimenResources
import app.resources3.DrawableResources
import app.resources3.StringResources
import app.ui.binding.CardBinding2
import app.ui.binding.MaterialCardItemBinding
import app.ui.binding.ImageTitleBinding
import com.milavo.android.ui.scenes.jalsano.JalsaNoActivity
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.jalsano.ZenneRexGameUiModel

class SolriDexAdapter(
    val context: Context,
    private val dynamicLinksManager: AvatarPickerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var games: List<ZenneRexGameUiModel>? = emptyList()
    /**
     * A no-op default, so taps that reach the listener before setListener is called are dropped.
     */
    private var listener: (gameId: String, gameProvider: String) -> Unit = {_, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HotGameViewHolder(MaterialCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> GameCardViewHolder(CardBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> CompactGameViewHolder(ImageTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Picks a route from the link. If the link is null or empty, an entry with a non-empty gameId
     * opens the activity and any other entry is ignored. A link containing the configured
     * provider-link string goes to the listener. Any other link goes to setAvatarName. For
     * example, a null link with gameId "abc" starts JalsaNoActivity with type "ABC".
     */
    private fun openGame(model: ZenneRexGameUiModel) {

        if (model.link.isNullOrEmpty()) {
            if (!model.gameId.isNullOrEmpty()) {
                openJalsaNo(model.gameId, model.provider.orEmpty())
            }
            return
        }

        // The non-null assertion holds because the null-or-empty case has already returned above.
        if (model.link!!.contains(Utils.getResourceString(StringResources.solriDexProviderLink))) {
            // The provider fills the first parameter and the gameId the second. Nothing is invoked
            // when provider is null.
            model.provider?.let { listener.invoke(it, model.gameId.orEmpty()) }
            return
        }

        dynamicLinksManager.setAvatarName(model.link.orEmpty())
    }

    override fun getItemCount(): Int {
        return games?.size.orDefault()
    }

    /**
     * Must stay in step with the when in onBindViewHolder. The two listed type strings map to
     * layouts 0 and 1, and every other type maps to layout 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (games?.get(position)?.type) {
            "ANDROID_VI_ONE_CIKANLAR" -> 0
            "ANDROID_VI_FUTBOL" -> 1
            else -> 2
        }
    }

    /**
     * Puts the upper-cased type and the provider into a Bundle under the keys solriDexType and
     * provider, then starts JalsaNoActivity through Utils.
     */
    private fun openJalsaNo(type: String?, provider: String?) {

        Bundle().apply {
            putString("solriDexType", type?.uppercase())
            putString("provider", provider.orEmpty())
        }.let {
            Utils.startActivityWithFlags(JalsaNoActivity::class.java, it, false)
        }
    }

    fun setListener(listener: (gameId: String, gameProvider: String) -> Unit) {
        this.listener = listener
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sportGame = games?.get(position)
        when (sportGame?.type) {
            "ANDROID_VI_ONE_CIKANLAR" -> {
                val gameViewHolder = holder as HotGameViewHolder
                gameViewHolder.bind(sportGame)
            }
            "ANDROID_VI_FUTBOL" -> {
                val gameViewHolder = holder as GameCardViewHolder
                gameViewHolder.bind(sportGame)
            }
            else -> {
                val gameViewHolder = holder as CompactGameViewHolder
                gameViewHolder.bind(sportGame!!)
            }
        }
    }

    inner class HotGameViewHolder(private val binding: MaterialCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ZenneRexGameUiModel) {
            binding.secondImage.loadImage(item.imageUrl.orEmpty())
            binding.labelText.text = item.gameName.orEmpty()
            // A hotIcon of "1" sets the hot stroke width and shows the first image. Any other
            // non-null value uses the default stroke and hides that image. A null hotIcon leaves
            // both as they were.
            item.hotIcon?.let {
                if (it == "1") {
                    binding.cardView.strokeWidth =
                        context.resources.getDimensionPixelSize(DimenResources.hotStrokeWidth)
                    binding.firstImage.visibility = View.VISIBLE
                } else {
                    binding.cardView.strokeWidth =
                        context.resources.getDimensionPixelSize(DimenResources.defaultStrokeWidth)
                    binding.firstImage.visibility = View.GONE
                }
            }
            binding.root.setOnClickListener {
                openGame(item)
            }
        }
    }

    inner class CompactGameViewHolder(private val binding: ImageTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ZenneRexGameUiModel) {
            binding.image.loadImage(item.imageUrl.orEmpty())
            binding.title.text = item.gameName.orEmpty()
            // The count is shown only above 10: 11 shows "11", while 10 hides the container. A
            // null count leaves the container unchanged.
            item.onlinePlayers?.let {
                if (it > 10) {
                    binding.container.visibility = View.VISIBLE
                    binding.label.text = it.toString()
                } else {
                    binding.container.visibility = View.GONE
                }
            }
            binding.root.setOnClickListener {
                openGame(item)
            }
        }
    }

    inner class GameCardViewHolder(private val binding: CardBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ZenneRexGameUiModel) {
            binding.endIcon.loadImage(item.imageUrl.orEmpty())
            binding.titleText.text = item.gameName
            item.onlinePlayers?.let {
                if (it > 10) {
                    binding.container.visibility = View.VISIBLE
                    binding.statusText.text = it.toString()
                } else {
                    binding.container.visibility = View.GONE
                }
            }
            // Two badge values each pick a drawable and show the start icon. Any other value hides
            // the icon, and a null badge leaves it unchanged.
            item.badge?.let {
                when (it) {
                    "yeni" -> {
                        binding.startIcon.setImageResource(DrawableResources.badgeNew)
                        binding.startIcon.visibility = View.VISIBLE
                    }
                    "favori" -> {
                        binding.startIcon.setImageResource(DrawableResources.badgeFavorite)
                        binding.startIcon.visibility = View.VISIBLE
                    }
                    else -> binding.startIcon.visibility = View.GONE
                }
            }

            binding.root.setOnClickListener {
                openGame(item)
            }

        }
    }
}
