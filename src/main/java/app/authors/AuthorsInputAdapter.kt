/*
 * Binds rows that each combine an author header, an optional comment with its outcome and odd, and
 * an optional nested list of that author's coupons. Tapping the comment's outcome stores the
 * comment and COMMENT_BUTTON in BetSlipCache and then calls the bet listener. Tapping a coupon in
 * the nested AuthorsCouponsAdapter stores the coupon and its type there and then calls
 * couponListener. Unlike the comments adapter, the config lookups here are not wrapped in
 * try/catch, so an exception from them propagates out of the bind. setList replaces the data and
 * redraws.
 */
package app.authors

import callbacks.BannerClickListener
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache2.BetSlipCache
import app.cache2.ButtonType
import app.coupon.period.ProfileTab
import app.extensions.loadImage
import app.extensions.orDefault
import app.ui.binding.LeagueListBinding
import app.util.FormatUtils
import com.milavo.android.models.MarketType
import com.milavo.android.models.VeldeRioConfig
import com.milavo.android.network.responses.MisliAuthorCommentsResponse
import com.milavo.android.network.responses.MisliAuthorsInputResponse
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager

class AuthorsInputAdapter : RecyclerView.Adapter<AuthorsInputAdapter.InputViewHolder>() {

    private var items = listOf<MisliAuthorsInputResponse>()
    private val favoritesManager = CouponManager.getInstance()
    /**
     * Captured once at construction and used by every market and outcome lookup in this adapter.
     */
    private var veldeRioConfig: VeldeRioConfig? = VeldeRioManager.getInstance().config
    private var betListener: BannerClickListener =
        BannerClickListener { _, _, _, _, _ ->
        }
    /**
     * Receives the list and button type from a nested coupon click.
     */
    private var couponListener: (List<*>, ButtonType?) -> Unit =
        { _: List<*>, _: ButtonType? ->
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputViewHolder {
        val binding =
            LeagueListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InputViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns "" when there is no config or no matching market. A null special value becomes an
     * empty string.
     */
    private fun buildMarketTitle(
        marketType: Int?,
        marketSubType: Int?,
        special: String?
    ): String {
        val config = veldeRioConfig?.getMarket(
            MarketType(
                marketType.orDefault(), marketSubType.orDefault()
            ).key
        )

        val text = config?.getName(special.orDefault(""))

        return text.orEmpty()
    }

    /**
     * Prefers the outcome name from the config and falls back to the comment's own outcomeName.
     */
    private fun buildOutcomeText(data: MisliAuthorCommentsResponse): String {

        val betName = veldeRioConfig?.getOutcomeName(
            MarketType(
                data.marketType.orDefault(), data.marketSubType.orDefault()
            ).key, data.outcomeNo.orDefault()
        )

        return betName.orDefault(data.outcomeName.orEmpty())
    }

    /**
     * Holds only the market name; the outcome name is shown separately in mBadgeText.
     */
    private fun buildSpannableTitle(data: MisliAuthorCommentsResponse): SpannableString {
        val marketName = buildMarketTitle(data.marketType, data.marketSubType, data.multiSpecialOddValue)

        return SpannableString("$marketName")
    }

    override fun onBindViewHolder(holder: InputViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class InputViewHolder(val binding: LeagueListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(authorInput: MisliAuthorsInputResponse) {

            authorInput.author?.run {
                binding.mAvatar.loadImage(imgUrl)
                // Joins first and last name with a space, with each null part shown as empty.
                binding.mTitleText.text = firstName.orEmpty().plus(" " + lastName.orEmpty())
            }

            // The subtitle is shown only when a comment exists.
            binding.mSubtitleText.visibility =
                authorInput.comment?.run { View.VISIBLE } ?: View.GONE
            // The comment block below does not run without a comment, so its info and score views
            // are hidden here instead.
            if (authorInput.comment == null) {
                binding.mInfoLayout.visibility = View.GONE
                binding.mScoreText.visibility = View.GONE
            }
            authorInput.comment?.run {
                binding.mSubtitleText.text = content.orEmpty()
                binding.mScoreText.visibility =
                    if (multiSpecialOddValue.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.mScoreText.text = multiSpecialOddValue
                binding.mInfoLayout.visibility =
                    if (outcomeName.isNullOrEmpty()) View.GONE else View.VISIBLE

                binding.mBadgeText.text = buildOutcomeText(this)
                binding.mCountText.text =  FormatUtils.formatCommaDecimal(outcomeOdd?.toFloat() ?: 0.0f)

                // A null mbc is passed to getCouponStatusRes as 1.
                binding.mHeaderLayout.setBackgroundResource(
                    Utils.getCouponStatusRes(this.mbc.orDefault(1), false)
                )


                binding.mStatusText.text = this.mbc.toString()
                // The selection state is re-read from CouponManager on every bind.
                binding.mInfoLayout.isSelected =
                    favoritesManager.isSameOutcomeSelected(
                        eventId,
                        marketId,
                        outcomeNo
                    )
                binding.mInfoLayout.setOnClickListener {

                    // The cache is written before betListener runs, so by then it already holds
                    // this comment and COMMENT_BUTTON.
                    BetSlipCache.authorComments = this
                    BetSlipCache.pendingState = ButtonType.COMMENT_BUTTON

                    binding.mInfoLayout.isSelected = !binding.mInfoLayout.isSelected
                    // Requests a rebind of every row, which sets each selection from CouponManager
                    // again, so the local toggle lasts only until that rebind.
                    notifyDataSetChanged()

                    betListener.onBetClick(
                        this.eventId,
                        this.sportType,
                        this.marketId.orDefault(),
                        ButtonType.COMMENT_BUTTON,
                        this.outcomeNo.orDefault()
                    )
                }
            }
            // With no comment, the text is set to null, which clears what a recycled row showed.
            binding.mTimeText.text = authorInput.comment?.let { buildSpannableTitle(it) }

            // A fresh nested adapter is made on every bind. When there are no coupons the adapter
            // is removed, so a recycled row shows none of the earlier coupons.
            val couponsAdapter = AuthorsCouponsAdapter()
            if (authorInput.coupons == null) binding.mRecyclerView.adapter = null

            authorInput.coupons?.run {
                couponsAdapter.updateCoupons(this, ProfileTab.COUPONS, true)
                binding.mRecyclerView.adapter = couponsAdapter

                // The pending type and the coupon are stored before couponListener is called.
                couponsAdapter.setCouponClickListener { added, type, coupon ->
                    BetSlipCache.pendingState = type
                    BetSlipCache.authorCoupon = coupon
                    couponListener.invoke(added, type)
                }
            }
        }
    }

    fun setBetListener(listener: BannerClickListener) {
        betListener = listener
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    fun setList(authorInputList: List<MisliAuthorsInputResponse>) {
        items = authorInputList
        notifyDataSetChanged()
    }
}
