/*
 * Shows a bottom sheet of share options for a coupon link: copy to the clipboard, WhatsApp, a
 * social row, Twitter and Messenger. The caller sets everything through show(), which stores the
 * values in fields and then adds the sheet to the current activity's fragment manager.
 * onViewCreated reads those fields when it wires the rows. Each share row acts on the stored link
 * and closes the sheet. The social row instead hands control back to the caller's block, sometimes
 * after an info sheet.
 */
package com.milavo.android.ui.views.bottomsheets.sharecoupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding.ListItemBinding
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.bottomsheets.info.InfoBottomSheetDialogFragment
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.withActivity
import com.milavo.android.R
import app.util.LogShareHelper

@AndroidEntryPoint
class ShareCouponBottomSheetDialogFragment :
    Hilt_ShareCouponBottomSheetDialogFragment<ListItemBinding>() {
    /**
     * Together with sharedOnSocial, this decides the third row. It shows only for socialVisibility
     * true and sharedOnSocial false, so true/false shows it and true/true hides it.
     */
    private var socialVisibility = false
    private var sharedOnSocial = false
    /**
     * Run from the social row, either directly or after the info sheet closes.
     */
    private var block: (() -> Unit)? = null
    private val fragmentTag = ShareCouponBottomSheetDialogFragment::class.java.simpleName
    /**
     * Holds the full URL built in show(), not the raw value the caller passed.
     */
    private var link: String? = null
    private var from: String? = null

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ListItemBinding.inflate(inflater, container, false)

    override fun getHolder(): FrameLayout = binding.frameContainer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            thirdRow.isVisible = !sharedOnSocial && socialVisibility

            firstRow.setOnClickListener {
                Utils.copyToClipboard(link)
                dismiss()
                sendFirebaseAnalytics()
            }

            secondRow.setOnClickListener {
                withActivity { LogShareHelper.whatsapp(this, link) }
                dismiss()
            }

            thirdRow.setOnClickListener {
                dismiss()

                // Once the flag is stored, the info sheet is skipped and the block runs straight
                // away.
                if (Prefs.getInstance().getBoolean("DISMISS_SHARE_ON_SOCIAL", false)) block?.invoke()
                else {
                    InfoBottomSheetDialogFragment().show(
                        null,
                        null,
                        getString(R.string.share_social_info_title),
                        getString(R.string.share_social_info_message),
                        getString(R.string.share_social_info_button)
                    ) {
                        // A true result stores the flag so later taps skip the sheet; the block
                        // runs in both cases.
                        if (it) Prefs.getInstance().putBoolean("DISMISS_SHARE_ON_SOCIAL", true)
                        block?.invoke()
                    }
                }
            }

            fourthRow.setOnClickListener {
                withActivity { LogShareHelper.twitter(this, link = link, hashtags = null, via = null) }
                dismiss()
            }

            fifthRow.setOnClickListener {
                withActivity { LogShareHelper.messenger(this, link) }
                dismiss()
            }
        }
    }

    private fun sendFirebaseAnalytics() {
        // Only the copy row calls this, and only callers passing "CouponsDetailFragment" produce
        // an event.
        if (from == "CouponsDetailFragment") {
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
        block: (() -> Unit)? = null
    ) {
        // A sheet that is already added ignores the call and keeps its current fields.
        if (!this.isAdded) {
            this.link = link?.let { "https://www.share.example/paylas/$it" }
            this.socialVisibility = socialVisibility
            this.sharedOnSocial = sharedOnSocial
            this.block = block
            this.from = from
            this.show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }
}
