/*
 * Shows EventTallaRaUiModel rows in a RecyclerView, each with a header, a title and a play-count
 * label that is hidden when empty. setList replaces the whole list and rebinds every row. The
 * title combines a market name and an outcome name from VeldeRioManager's config. When the config
 * has no outcome name, it falls back to the event's own market list, and the outcome part is drawn
 * highlighted and bold.
 */
package app.eventlive

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.toSpanned
import app.extensions.orDefault
import app.resources3.StringResources
import app.ui.binding.TextRowBinding3
import com.milavo.android.MyApplication
import com.milavo.android.models.EventTallaRaUiModel
import com.milavo.android.models.MarketType
import com.milavo.android.utils.manager.VeldeRioManager

class TallaRaAdapter(
) : RecyclerView.Adapter<TallaRaAdapter.TallaRaViewHolder> () {

    /**
     * Replaced only as a whole; assigning it directly skips the redraw that setList triggers.
     */
    var items: List<EventTallaRaUiModel> = emptyList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TallaRaViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return TallaRaViewHolder(
            binding = TextRowBinding3.inflate(layoutInflater, parent, false)
        )

    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TallaRaViewHolder, position: Int) {
        holder.bind(items[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<EventTallaRaUiModel>) {
        items = list
        notifyDataSetChanged()
    }

    class TallaRaViewHolder(val binding: TextRowBinding3): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EventTallaRaUiModel) {
            with(binding) {
                // An empty play count hides the label with GONE, so it takes no space in the row.
                rightLabel.visibility = if (item.playCountText.length > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                textView.text = item.headerText
                leftLabel.text = buildTitle(item)
                rightLabel.text = item.playCountText.toSpanned()
            }
        }

        /**
         * Null market type or subtype becomes a default through orDefault before the key is built;
         * returns an empty string when the config, the market or its name is missing.
         */
        fun getMarketName(model: EventTallaRaUiModel): String{
            val config = VeldeRioManager.getInstance().config

            val newOddTitle = config
                ?.getMarket( MarketType(model.marketType.orDefault(), model.marketSubType.orDefault()).key )
                ?.getName(model.specialOddValue.orEmpty())

            return newOddTitle.orEmpty()
        }
        fun buildTitle(model: EventTallaRaUiModel): SpannableString {
            val config = VeldeRioManager.getInstance().config

            var newOddTitle = getMarketName(model);
            var outComeName = config?.getOutcomeName(
                MarketType(model.marketType.orDefault(), model.marketSubType.orDefault()).key,
                model.outcomeNo
            )

            // Falls back to the outcome name of the event's own market when the config has none
            runCatching {
                if (outComeName.isNullOrEmpty()) {
                    // find returns null when no market matches, but first throws when no outcome
                    // matches; runCatching swallows that and outComeName keeps its earlier null or
                    // empty value.
                    outComeName = model.event?.marketList?.find {
                        it.id == model.marketId
                    }?.outcomes?.first {
                        it.no == model.outcomeNo
                    }?.name
                }
            }

            // E.g. market name "Total" and outcome "Over" give "Total: Over"; with no outcome name
            // the text is just the market name.
            val spannable = SpannableString(
                if (!outComeName.isNullOrEmpty()) "$newOddTitle: $outComeName" else newOddTitle
            )

            kotlin.runCatching {
                // Both spans start after the ": " separator: for "Total: Over" they cover indices
                // 7 to 11, i.e. "Over". With no outcome name the start runs past the end, setSpan
                // throws, and the runCatching leaves the title unstyled.
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(MyApplication.currentActivity, StringResources.outcomeHighlight)),
                    newOddTitle.length + 2,
                    newOddTitle.length
                            + outComeName?.length.orDefault() + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    getMarketName(model).length + 2,
                    getMarketName(model).length + outComeName?.length.orDefault() + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return spannable
        }
    }
}
