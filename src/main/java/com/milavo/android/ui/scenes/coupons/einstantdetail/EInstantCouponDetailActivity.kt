/*
 * Shows one e-instant bet history entry from the launching intent and lets the user copy its share
 * code, reopen the game or share the coupon. The entry arrives as a JSON string, and the date,
 * earnings and won flag arrive as separate extras. populateViews fills the bound views and sets
 * the click handlers. The share click only asks ShareLinkViewModel to shorten a link, and the
 * result comes back through the LiveData that observeShortenedUrl watches, which then opens the
 * share bottom sheet. Both run from onCreate after super.onCreate, so the share sheet opens only
 * because that observer is attached there.
 */
package com.milavo.android.ui.scenes.coupons.einstantdetail

import android.os.Bundle
import android.view.View
import com.milavo.android.R
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.network.responses.VirtualHistoryResponse
import com.milavo.android.ui.scenes.game.GameWebViewActivity
import com.milavo.android.ui.scenes.game.GameWebViewLandscapeActivity
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.utils.Utils
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import databinding.CouponDetailBinding
import app.coupon.period.GameProvider
import app.coupon.period.GameType
import app.extensions.onSuccessOrError
import app.extensions.orDefault
import app.extensions.withDeeplink
import app.util.FormatUtils
import app.sharelink.ShareLinkViewModel

@AndroidEntryPoint
class EInstantCouponDetailActivity :
    Hilt_EInstantCouponDetailActivity() {

    override val layoutId = R.layout.activity_e_instant_coupon_detail

    /**
     * Both methods below cast viewModel to ShareLinkViewModel, so they rely on the view model
     * being of the class returned here.
     */
    override fun getViewModelClass() = ShareLinkViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        populateViews()
        observeShortenedUrl()
    }

    private fun populateViews() {
        (binding as CouponDetailBinding).apply {
            viewModel = this@EInstantCouponDetailActivity.viewModel as ShareLinkViewModel
            lifecycleOwner = this@EInstantCouponDetailActivity
            val bundle = intent.extras
            // With no extras, no view is filled and no click handler is set, so the screen keeps
            // its layout defaults.
            if (bundle != null) {
                val gson = Gson()
                // Only the history entry is parsed from JSON under "historyItem"; earnings, date
                // and the won flag are read from their own extras and not from the entry.
                val eInstantHistoryItem = gson.fromJson(
                    bundle.getString("historyItem"),
                    VirtualHistoryResponse.VirtualHistory::class.java
                )
                val gameProvider = eInstantHistoryItem.provider
                val operatorBetId = eInstantHistoryItem.operatorBetId
                // The bet id followed by a provider query, e.g. bet id "A1" and provider "X" give
                // "A1?provider=X"; the copy button copies this exact string and the share button
                // turns it into a deeplink.
                val shareLink = "$operatorBetId?provider=$gameProvider"
                // A null stake is formatted as 0, with an empty string passed as the currency
                // argument.
                val amount = FormatUtils.formatFloatWithCurrency(eInstantHistoryItem.stake ?: 0f, "")
                val earningText = bundle.getString("earning_amount")
                val date = bundle.getString("date")
                val game = eInstantHistoryItem.getGameDescription()
                // getBoolean returns false when the key is missing, so a missing flag is shown as
                // a lost bet: share icon hidden and earnings row removed.
                val isWon = bundle.getBoolean("isWon")

                backButton.setOnClickListener {
                    onBackPressed()
                }
                // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the
                // earnings text below.
                ivShareCoupon.visibility = if (isWon.not()) View.INVISIBLE else View.VISIBLE
                operatorBetIdText.text = operatorBetId
                titleText.text = getString(R.string.e_instant_coupon_detail_title, amount)
                dateText.text = date
                gameDescriptionText.text = game
                if (isWon) {
                    // substringAfter drops everything up to the first "+", e.g. "+12,50" becomes
                    // "12,50"; a string without "+" is used whole.
                    textEarningAmount.text = getString(
                        R.string.e_instant_coupon_detail_earning_amount,
                        earningText?.substringAfter("+")
                    )
                } else {
                    textEarningAmount.visibility = View.GONE
                }
                copyCodeButton.setOnClickListener {
                    Utils.copyToClipboard(shareLink)
                }
                // Groove games open in the in-app web view, other providers through the instant game launcher
                openGameButton.setOnClickListener {
                    if (gameProvider in GameProvider.GROOVE.providerList) {
                        val data = Bundle().apply {
                            putSerializable("gameType", GameType.GROOVE)
                            putString("gameName", eInstantHistoryItem.slug)
                            putString("gameId", eInstantHistoryItem.gameId.toString())
                            putString("playType", "REAL")
                        }
                        // isSpecialGameId picks the landscape web view for those ids and the
                        // portrait one for every other Groove game.
                        if (Utils.isSpecialGameId(eInstantHistoryItem.gameId.orDefault())) {
                            Utils.startActivity(
                                GameWebViewLandscapeActivity::class.java,
                                data
                            )
                        } else {
                            Utils.startActivity(
                                GameWebViewActivity::class.java,
                                data
                            )
                        }
                    } else {
                        // For a non-Groove provider with a null gameId the click does nothing.
                        eInstantHistoryItem.gameId?.let { gameId ->
                            Utils.openInstantGame(
                                gameId,
                                false,
                                eInstantHistoryItem.provider.orDefault()
                            )
                        }
                    }
                }
                // Picks the deeplink base with the same Groove provider test as the open button;
                // the shortened result reaches the observer set up in observeShortenedUrl, not
                // this handler.
                ivShareCoupon.setOnClickListener {
                    if (gameProvider !in GameProvider.GROOVE.providerList) {
                        // viewModel here is the binding's variable set in populateViews, hence the
                        // null-safe call.
                        viewModel?.shortenUrl(shareLink.withDeeplink("https://www.coupons.example/paylasilan-kupon/epoz-qazan/"))
                    } else {
                        viewModel?.shortenUrl(shareLink.withDeeplink("https://www.coupons.example/paylasilan-kupon/groove/"))
                    }
                }
            }
        }
    }

    /**
     * Sets the same binding variables as populateViews before observing the short url LiveData
     * with this activity as lifecycle owner.
     */
    private fun observeShortenedUrl() {
        (binding as CouponDetailBinding).apply {
            viewModel = this@EInstantCouponDetailActivity.viewModel as ShareLinkViewModel
            lifecycleOwner = this@EInstantCouponDetailActivity
        }
        (viewModel as ShareLinkViewModel).getShortUrlOf().observe(this) { result ->
            result.onSuccessOrError { data ->
                (data as ShortenerSharedUrlResponse?).openShareSheet()
            }
        }
    }

    private fun ShortenerSharedUrlResponse?.openShareSheet() {
        // The sheet receives the response's id, not a full url.
        this?.id.orDefault().showShareCouponSheet()
    }

    /**
     * The string receiver becomes the sheet's third argument; the two false flags are passed as
     * they are.
     */
    private fun String.showShareCouponSheet() {
        ShareCouponBottomSheetDialogFragment().apply {
            show(
                false,
                false,
                this@showShareCouponSheet
            )
        }
    }
}
