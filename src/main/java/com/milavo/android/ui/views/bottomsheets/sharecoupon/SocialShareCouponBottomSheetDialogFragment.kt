/*
 * Shows a bottom sheet of four share channels, but tapping one only reports the chosen
 * ShareChannel to the caller's block and closes the sheet. The actual sharing happens in
 * setIntent. setIntent builds the link from the `from` value stored by an earlier show(), then
 * copies the link or opens the matching app. Because of this, show() must run before setIntent for
 * the right URL prefix to be chosen.
 */
package com.milavo.android.ui.views.bottomsheets.sharecoupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.PanelLayoutBinding
import com.milavo.android.MyApplication
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import app.coupon.period.ShareChannel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.prepend
import com.milavo.android.R
import app.util.LogShareHelper

@AndroidEntryPoint
class SocialShareCouponBottomSheetDialogFragment :
    Hilt_SocialShareCouponBottomSheetDialogFragment<PanelLayoutBinding>() {
    private var socialVisibility = false
    private var sharedOnSocial = false
    /**
     * Receives the tapped channel; the caller decides what to do, typically by calling setIntent.
     */
    private var block: ((ShareChannel) -> Unit)? = null
    private val fragmentTag = SocialShareCouponBottomSheetDialogFragment::class.java.simpleName
    private var link: String? = null
    private var from: String? = null

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = PanelLayoutBinding.inflate(inflater, container, false)

    override fun getHolder(): FrameLayout = binding.frameLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The block is invoked before dismiss, so the callback runs while the sheet is still
            // added.
            contentLayout.setOnClickListener {
                block?.invoke(ShareChannel.COPY_LINK)
                dismiss()
            }

            bottomLayout.setOnClickListener {
                block?.invoke(ShareChannel.WHATSAPP)
                dismiss()
            }

            footerLayout.setOnClickListener {
                block?.invoke(ShareChannel.MESSENGER)
                dismiss()
            }

            buttonLayout.setOnClickListener {
                block?.invoke(ShareChannel.TWITTER)
                dismiss()
            }
        }
    }

    private fun sendFirebaseAnalytics() {
        // An event is sent only for the COPY_LINK path and only when `from` is "SOCIAL_COUPON".
        if (from == "SOCIAL_COUPON") {
            AnalyticsTracker.trackEvent(
                "Profil",
                "Kuponlarım",
                "Kupon_link_paylaş"
            )
        }
    }

    fun show(
        socialVisibility: Boolean = false,
        sharedOnSocial: Boolean = false,
        link: String? = null,
        from: String? = null,
        block: ((ShareChannel) -> Unit)? = null
    ) {
        // Fields are set before the sheet is shown because onViewCreated wires listeners that read
        // block.
        if (!this.isAdded) {
            this.socialVisibility = socialVisibility
            this.sharedOnSocial = sharedOnSocial
            this.block = block
            this.from = from
            this.show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    /**
     * Each call replaces link, so the stored value always reflects the most recent call.
     */
    fun setIntent(link: String?, type: ShareChannel) {
        // "SOCIAL_PROFILE" selects the arena profile prefix; any other value, null included, gets
        // the paylas prefix.
        this.link = link.prepend(
            if (from == "SOCIAL_PROFILE") "https://www.share.example/arena/profil/"
            else
               "https://www.share.example/paylas/"
        )

        // The share helpers take the link alone, so no channel receives this title.
        val title = getString(  if (from == "SOCIAL_PROFILE") R.string.share_msg_sosial_profile_detail
        else    R.string.share_msg_sosial_detail)
       // The branches cover every ShareChannel this class uses; only COPY_LINK records analytics.
       when(type){
           ShareChannel.COPY_LINK ->{
               Utils.copyToClipboard(this.link)
               sendFirebaseAnalytics()
           }
           ShareChannel.WHATSAPP -> {
                // Uses the application's current activity rather than this fragment's host, so the
                // share opens from whichever activity is in front.
                MyApplication.currentActivity.let {
                    LogShareHelper.whatsapp(it,
                        this.link)
                }
            }
           ShareChannel.MESSENGER -> {
                MyApplication.currentActivity.let {
                    LogShareHelper.messenger(
                        it,
                        this.link
                    )
                }
            }
           ShareChannel.TWITTER ->
                MyApplication.currentActivity.let {
                    LogShareHelper.twitter(
                        it,
                        link = this.link,
                        hashtags = null,
                        via = null
                    )
                }
       }
    }
}
