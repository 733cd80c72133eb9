/*
 * Shows one digital game coupon whose details come from intent extras, and lets the user copy its
 * bet id, open the matching game or share it. onCreate binds the extras to the views and wires the
 * click listeners, then subscribes to the short URL result of the view model. The gameType field,
 * read from extras during binding, is the state both the game and share handlers branch on.
 * Sharing runs either straight to the share sheet, or through shortenUrl on the view model, whose
 * result comes back through the observer into handleShortenedUrl and then showShareSheet.
 */
package com.milavo.android.ui.scenes.coupons.cybemex

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.ui.scenes.SceneActivity
import com.milavo.android.ui.scenes.game.GameWebViewActivity
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.utils.Utils
import app.ui.binding.EventRowBinding2
import app.coupon.period.GameType
import app.extensions.onSuccessOrError
import app.extensions.withDeeplink
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.sharelink.ShareLinkViewModel

class CybeMexCouponDetailActivity : SceneActivity() {

    /**
     * Set only from the extras in bindCouponDetails; stays null when there are no extras, and is
     * compared against fixed literals in the click handlers.
     */
    private var gameType: String? = null

    override val layoutId = LayoutIds.activityCybeMexCouponDetail

    override fun getViewModelClass() = ShareLinkViewModel::class.java

    /**
     * Handle back navigation from UI.
     */
    fun onBackClick(view: View) = onBackPressed()

    /**
     * Handle coupon number copy action.
     */
    fun onCopyClick(betId: String?, view: View) = Utils.copyToClipboard(betId)

    /**
     * Open digital game by resolved game type.
     */
    fun onGameClick(gameId: String?, view: View) {
        // A null or unmatched gameType opens nothing; only the NVNVKolor branch passes gameId on
        // as the game link.
        when (gameType) {
            "MINES" -> openGame(GameType.DIGITAL_QIZIL_TARLA_GAME)
            "PLINKO" -> openGame(GameType.DIGITAL_PLINKO_GAME)
            "NVNVKolor" -> openGame(GameType.NSOFT, gameId)
            "ZEPPELIN" -> openGame(GameType.DIGITAL_ZEPPELIN_GAME)
        }
    }

    /**
     * Shares the coupon directly for NSOFT games, otherwise requests a shortened share url.
     */
    fun onShareClick(betId: String?, b: EventRowBinding2, view: View) {
        // A null gameType falls into the else branch, so it is shortened; a null betId is shared
        // as an empty string.
        when (gameType) {
            "NVNVKolor" -> showShareSheet(betId.orEmpty())
            else -> b.viewModel?.shortenUrl(betId.withDeeplink("https://www.lottery.example/paylasilan-kupon/digital-oyunlar/"))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindCouponDetails()
        observeShortenerResult()
    }

    private fun bindCouponDetails() {
        // The cast throws if the layout's generated binding is not EventRowBinding2.
        val b = binding as EventRowBinding2
        b.setLifecycleOwner(this)
        b.viewModel = viewModel as ShareLinkViewModel

        // Without extras no text or click listener is set at all and gameType stays null.
        intent.extras?.let { args ->
            val betId = args.getString("betId")
            val couponAmount = args.getString("coupon_amount")
            val earningAmount = args.getString("earning_amount")
            val date = args.getString("date")
            val description = args.getString("description")
            // getBoolean returns false for a missing key, so a missing flag hides both the share
            // icon and the winnings text.
            val isWon = args.getBoolean("isWon")
            gameType = args.getString("gameType")
            val gameId = args.getString("gameId")
            b.actionButton.setOnClickListener( {onBackClick(it)})
            // The share listener sits on this icon, so sharing can only be reached for won
            // coupons.
            b.rightIcon.isVisible = isWon
            b.badgeText.text = betId

            b.timeText.text = getString(StringResources.couponPriceWrapper, couponAmount)
            b.nameText.text = date
            b.scoreText.text = description
            // substringAfter drops everything up to the first plus sign, e.g. "+12,50" becomes
            // "12,50"; text without a plus is kept whole, and a null amount stays null.
            if (!isWon) b.oddsText.isVisible = false
            else b.oddsText.text =
                getString(StringResources.winnings2Wrapper, earningAmount?.substringAfter("+"))
            b.leftIcon.setOnClickListener( {onCopyClick(betId, it)})
            b.stateText.setOnClickListener( {onGameClick(gameId, it)})
            b.rightIcon.setOnClickListener( {onShareClick(betId, b, it)})
        }
    }

    private fun observeShortenerResult() {
        (viewModel as ShareLinkViewModel).getShortUrlOf().observe(this) { handleShortenerResource(it) }
    }

    private fun handleShortenerResource(shortUrlResource: Resource<*>) =
        shortUrlResource.onSuccessOrError { handleShortenedUrl(it as ShortenerSharedUrlResponse?) }

    /**
     * Responsible for handling the state of shortened url, which will be shared.
     */
    private fun handleShortenedUrl(shareUrl: ShortenerSharedUrlResponse?) {
        // A null response or id reaches the share sheet as an empty string.
        showShareSheet(shareUrl?.id.orEmpty())
    }

    fun showShareSheet(url: String) {
        ShareCouponBottomSheetDialogFragment().show(false, false, url)
    }

    /**
     * The game type always goes into the bundle, while the link is stored under "gameName" only
     * when it is non-null.
     */
    fun openGame(type: GameType, link: String? = null) {
        val bundle = Bundle().apply {
            putSerializable("gameType", type)
            link?.let { putString("gameName", it) }
        }
        Utils.startActivity(GameWebViewActivity::class.java, bundle)
    }
}
