/*
 * Binds a list of author comments into MatchDetailBinding4 rows. Market and outcome labels come
 * from the VeldeRio config captured when the adapter is built, while the sport icon comes from the
 * config fetched fresh on each bind. setItems replaces the whole list and redraws it, and
 * setCommentListener sets the callback that a tap on the outcome area hands the tapped comment to.
 * Every config lookup sits in a try/catch that logs a warning and falls back to an empty string,
 * the server-sent outcome name, or the default sport icon, so one failed lookup still leaves the
 * row bound.
 */
package app.authors

import app.common.ResultCallback
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadImage
import app.extensions.orDefault
import app.resources3.DrawableResources
import app.ui.binding.MatchDetailBinding4
import app.util.DateUtils
import app.util.FormatUtils
import com.milavo.android.models.MarketType
import com.milavo.android.models.VeldeRioConfig
import com.milavo.android.network.responses.MisliAuthorCommentsResponse
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists an author's comments. Each velderio lookup is wrapped so that a failure logs a warning
 * and falls back instead of breaking the bind.
 */
class AuthorCommentsAdapter : RecyclerView.Adapter<AuthorCommentsAdapter.CommentViewHolder>() {

    private var items = listOf<MisliAuthorCommentsResponse>()
    private val configManager = VeldeRioManager.getInstance()
    /**
     * Read once at construction, so the title and outcome builders keep using this config object
     * even if the manager later holds a different one.
     */
    private var veldeRioConfig: VeldeRioConfig? = configManager.config
    private val favoritesManager = CouponManager.getInstance()
    /**
     * The default does nothing, so before setCommentListener is called a tap only toggles the
     * selection state.
     */
    private var commentListener: ResultCallback<MisliAuthorCommentsResponse> =
        { _: MisliAuthorCommentsResponse ->
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommentViewHolder {
        val binding =
            MatchDetailBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Builds the market key from type and subtype, with nulls replaced via orDefault. Returns ""
     * when the config is null, the market is missing, or any exception is thrown.
     */
    private fun buildMarketTitle(
        marketType: Int?,
        marketSubType: Int?,
        special: String?
    ): String {
        return try {
            val config = veldeRioConfig?.getMarket(
                MarketType(
                    marketType.orDefault(), marketSubType.orDefault()
                ).key
            )

            // A null special value is passed to getName as "0".
            val text = config?.getName(special.orDefault("0"))

            text.orEmpty()
        } catch (e: Exception) {
            Log.w("AuthorsCommentsAdapter", "Error getting market description: ${e.message}")
            ""
        }
    }

    private fun buildTitle(data: MisliAuthorCommentsResponse): SpannableString {

        val title = buildMarketTitle(
            data.marketType,
            data.marketSubType,
            data.multiSpecialOddValue
        )
        // Null when there is no config or the lookup throws, which lets the line below fall back
        // to the outcome name sent with the comment.
        val betName = try {
            veldeRioConfig?.getOutcomeName(
                MarketType(
                    data.marketType.orDefault(),
                    data.marketSubType.orDefault()
                ).key, data.outcomeNo.orDefault()
            )
        } catch (e: Exception) {
            Log.w("AuthorsCommentsAdapter", "Error getting outcome name: ${e.message}")
            null
        }

        // For example, market title "A" with no config outcome name and outcomeName "B" gives "A:
        // B". If the market lookup yields "", the text starts with ": ".
        return SpannableString(title + ": " + betName.orDefault(data.outcomeName.orEmpty()))
    }

    /**
     * Uses the same lookup and fallback as buildTitle, but returns only the outcome name.
     */
    private fun buildOutcomeText(data: MisliAuthorCommentsResponse): String {

        val betName = try {
            veldeRioConfig?.getOutcomeName(
                MarketType(
                    data.marketType.orDefault(), data.marketSubType.orDefault()
                ).key, data.outcomeNo.orDefault()
            )
        } catch (e: Exception) {
            Log.w("AuthorsCommentsAdapter", "Error getting outcome name: ${e.message}")
            null
        }

        return betName.orDefault(data.outcomeName.orEmpty())
    }

    /**
     * Joins the day name and an HH:mm time in a Turkish locale, using the device time zone. A null
     * startDate becomes 0L for the day name. A new SimpleDateFormat is made per call, so no
     * formatter instance is shared.
     */
    private fun buildDateText(pair: MisliAuthorCommentsResponse): String {
        return DateUtils.formatDayName(Date(pair.startDate ?: 0L)) + " " +
                SimpleDateFormat("HH:mm", Locale("TR", "tr")).format(
                    pair.startDate.orDefault()
                )
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CommentViewHolder(val binding: MatchDetailBinding4) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MisliAuthorCommentsResponse) {

            // Set first, so a recycled row whose new item has no sport type hides the icon left
            // from an earlier item.
            binding.logoImage.visibility =
                if (data.sportType.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!data.sportType.isNullOrEmpty()) {
                // A missing config, an empty icon path and a thrown exception all end with the
                // default sport icon.
                try {
                    val manager =
                        VeldeRioManager.getInstance()
                    val config = manager.config
                    if (config != null) {
                        val sport = config.getSport(data.sportType)
                        val icon = sport.getIcon(0)
                        val path = icon.iconCouponPath
                        if (path != null && path.isNotEmpty()) {
                            binding.logoImage.loadImage(path)
                        } else {
                            binding.logoImage.setImageResource(DrawableResources.defaultSportIcon)
                        }
                    } else {
                        binding.logoImage.setImageResource(DrawableResources.defaultSportIcon)
                    }
                } catch (e: Exception) {
                    binding.logoImage.setImageResource(DrawableResources.defaultSportIcon)
                    Log.w("AuthorsCommentsAdapter", "Error loading sport icon: ${e.message}")
                }
            }

            // View names do not match their content here: eventName goes into dateText, leagueName
            // into timeText, and the formatted start date into subtitleText.
            binding.dateText.text = data.eventName.orEmpty()
            binding.titleText.text = data.content.orEmpty()
            binding.statusText.text = buildTitle(data)
            // Hidden when the server sent no outcome name, even if the config could supply one.
            binding.toolbarLayout.visibility =
                if (data.outcomeName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.awayNameText.text = buildOutcomeText(data)
            // A null odd is shown as the formatted 0.0.
            binding.homeNameText.text = FormatUtils.formatCommaDecimal(data.outcomeOdd?.toFloat() ?: 0.0f)
            binding.scoreText.visibility =
                if (data.multiSpecialOddValue.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.scoreText.text = data.multiSpecialOddValue.toString()
            binding.timeText.text = data.leagueName.toString()
            binding.subtitleText.text = buildDateText(data)
            // Re-read from CouponManager on every bind, so a recycled row shows the current
            // selection and not the one it had before.
            binding.toolbarLayout.isSelected =
                favoritesManager.isSameOutcomeSelected(data.eventId, data.marketId, data.outcomeNo)
            binding.toolbarLayout.setOnClickListener {

                // Toggles locally before notifying the listener. The next bind derives the state
                // from CouponManager again.
                binding.toolbarLayout.isSelected = !binding.toolbarLayout.isSelected
                commentListener.invoke(data)
            }
        }
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    fun setItems(list: List<MisliAuthorCommentsResponse>) {
        items = list
        notifyDataSetChanged()
    }

    fun setCommentListener(listener: ResultCallback<MisliAuthorCommentsResponse>) {
        commentListener = listener
    }
}
