/*
 * Shows two withdrawal options whose availability depends on the member's identity verification
 * status. On each resume the verification container is hidden and both options are made
 * unclickable, and then login is requested. When the login state reports success, the container is
 * shown and initVerifyLayout restyles it by approval status. Only the APPROVED branch turns the
 * options back on. The balance given to newInstance lives in a field, survives recreation through
 * the saved state, and is passed to the card bottom sheet when the start option is tapped.
 */
package com.milavo.android.ui.scenes.payment.withdraw.type

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FrameRowBinding
import com.milavo.android.MyApplication
import app.announcement.WithdrawCallbacks
import com.milavo.android.ui.base.BaseBindingFragment
import androidx.core.content.ContextCompat
import com.milavo.android.ui.scenes.profile.contact.SupportChatActivity
import com.milavo.android.ui.scenes.profile.settings.accountverify.AccountVerifyActivity
import com.milavo.android.ui.views.bottomsheets.payment.withdraw.WithdrawCardBottomSheet
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import callbacks.DialogCallback
import app.extensions.onSuccess
import app.extensions.setOnClickListenerWithDelay
import app.login.LoginViewModel
import app.resources3.ColorResources
import app.resources3.DrawableResources
import app.resources3.StringResources
import app.push.SessionManager
import app.coupon.period.VerificationStatus

@AndroidEntryPoint
class WithDrawTypeFragment :
    BaseBindingFragment<FrameRowBinding, LoginViewModel>(LoginViewModel::class.java) {

    companion object {
        /**
         * The amount is set straight on the field, not in arguments, so onSaveInstanceState is the
         * only thing that keeps it across recreation.
         */
        fun newInstance(amount: Double): WithDrawTypeFragment {
            var fragment = WithDrawTypeFragment()
            fragment.balance = amount
            return fragment
        }
    }

    /**
     * This is held in this field and not in the fragment arguments. It is kept through the
     * saved instance state if the system recreates the fragment.
     */
    private var balance = 0.0

    /**
     * Written under the "balance" key, which onViewCreated reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putDouble("balance", balance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores only when saved state exists, and the current field value is the fallback if
        // the key is absent.
        savedInstanceState?.let { balance = it.getDouble("balance", balance) }
        initBinding()
        initAnalytic()
    }

    private fun initAnalytic() {
        sendAnalytics("Payment", "Pul_Götür_Page", "Pul_Götür")
    }

    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): FrameRowBinding {
        return FrameRowBinding.inflate(layoutInflater, container, false)
    }

    private fun initBinding() {
        (activity as WithdrawCallbacks).onError(getString(StringResources.card_already_added))
        initListeners()
        initChatButton()

        // Bound to viewLifecycleOwner, so it stops with the view. Each success shows the container
        // and then applies the status layout, and the APPROVED branch hides the container again.
        viewModel.loginState.observe(viewLifecycleOwner) {
            it.onSuccess {
                binding.linearContainer.visibility = View.VISIBLE
                initVerifyLayout()
            }
        }
    }

    private fun initChatButton() {
        binding.relativeContainer.visibility =
            if (SessionManager.isChatEnabled())
                View.VISIBLE
            else
                View.GONE

    }

    /**
     * Runs on every resume, so options and container are reset before a fresh login result
     * arrives. isEnabled is not touched here, only isClickable.
     */
    override fun onResume() {
        super.onResume()
        onHandleOpeningView()
        viewModel.login()
    }

    private fun initListeners() {
        // With no member, no click handlers are attached to any of the four views.
        if (SessionManager.getMember() == null) return
        binding.frameStart.setOnClickListenerWithDelay {
            if (SessionManager.isLoggedIn()) {
                SessionStore.reset()
                // SessionStore is reset before the sheet opens with the current balance.
                WithdrawCardBottomSheet().show(balance) {
                }
            }
        }
        binding.frameEnd.setOnClickListenerWithDelay {
        }
        binding.titleText.setOnClickListener {
            Utils.startActivityWithFlags(AccountVerifyActivity::class.java, null, false)
        }
        binding.iconRight.setOnClickListener {
            Utils.startActivityWithFlags(SupportChatActivity::class.java, null, false)
        }
    }

    /**
     * Returns early with no member. Otherwise it sets the subtitle, chooses a layout by approval
     * status, and then may rewrite the subtitle.
     */
    private fun initVerifyLayout() {
        if (SessionManager.getMember() == null) return
        // An empty reason becomes reject_message, while a null reason or member leaves null
        // because ifEmpty is reached only through the safe call.
        val reason = SessionManager.getMember()?.rejectionReason?.ifEmpty {
            getString(StringResources.reject_message)
        }
        binding.subtitleText.text = reason
        try {
            // valueOf throws IllegalArgumentException for a string that matches no enum name. The
            // catch below logs it and skips the rest, including the subtitle rewrite. A null
            // status falls to the empty else branch.
            when (val status = SessionManager.getMember()?.approvalStatus?.let { approvalStatus ->
                VerificationStatus.valueOf(approvalStatus)
            }) {
                VerificationStatus.APPROVED -> {
                    binding.dividerTop.visibility = View.GONE
                    binding.dividerBottom.visibility = View.GONE
                    binding.frameEnd.isClickable = true
                    binding.frameStart.isClickable = true
                    binding.frameEnd.isEnabled = true
                    binding.frameStart.isEnabled = true
                    binding.linearContainer.visibility = View.GONE
                }

                // Pending states disable both options and grey out the container, icon and
                // subtitle, and the title link is hidden.
                VerificationStatus.IN_PROGRESS, VerificationStatus.PENDING -> {
                    binding.dividerTop.visibility = View.VISIBLE
                    binding.dividerBottom.visibility = View.VISIBLE
                    binding.linearContainer.visibility = View.VISIBLE
                    binding.frameEnd.isEnabled = false
                    binding.frameStart.isEnabled = false
                    binding.titleText.visibility = View.GONE
                    binding.linearContainer.setBackgroundResource(DrawableResources.radius_8dp_gray)
                    binding.subtitleText.setTextColor(
                        ContextCompat.getColor(
                            MyApplication.getContext(),
                            ColorResources.icons_gray
                        )
                    )
                    binding.iconLeft.setImageResource(DrawableResources.ic_verify_pending)
                }

                // These statuses disable the options but keep the default styling. Only an expired
                // ID changes the text and opens a dialog.
                VerificationStatus.NEED_SELFIE, VerificationStatus.NOT_STARTED, VerificationStatus.REJECTED, VerificationStatus.IDENTITY_CARD_EXPIRED -> {
                    binding.dividerTop.visibility = View.VISIBLE
                    binding.dividerBottom.visibility = View.VISIBLE
                    binding.linearContainer.visibility = View.VISIBLE
                    binding.frameEnd.isEnabled = false
                    binding.frameStart.isEnabled = false
                    // This subtitle survives because the check below skips IDENTITY_CARD_EXPIRED.
                    if (status == VerificationStatus.IDENTITY_CARD_EXPIRED) {
                        binding.subtitleText.text = getString(StringResources.id_expired)
                        showExpireDateDialog()
                    }
                }

                else -> {}
            }
            // Compares the raw string with the enum name, so an unknown status never reaches here;
            // the exception has already jumped to the catch. Unlike the earlier assignment, null
            // and empty both map to reject_message: a reason of "" or null gives reject_message,
            // and a reason of "Blurry photo" stays as it is.
            if (SessionManager.getMember()?.approvalStatus != VerificationStatus.IDENTITY_CARD_EXPIRED.name)
                binding.subtitleText.text =
                    if (SessionManager.getMember()?.rejectionReason.isNullOrEmpty())
                        getString(StringResources.reject_message)
                    else
                        SessionManager.getMember()?.rejectionReason
        } catch (e: Exception) {
            Log.d("WithDrawTypeFragment", "${e.message}")
        }
    }

    /**
     * Called from onResume before login, so the container stays hidden until a successful login
     * result shows it again.
     */
    private fun onHandleOpeningView() {
        binding.linearContainer.visibility = View.GONE
        binding.frameEnd.isClickable = false
        binding.frameStart.isClickable = false
    }

    private fun sendAnalytics(string: String, string2: String, string3: String) {
        AnalyticsTracker.trackEvent(string, string2, string3)
    }

    /**
     * Confirming hides the container and opens the verification screen. Cancel does nothing.
     */
    private fun showExpireDateDialog() {
        PopupDisplay.showFlaggedDialog(
            MyApplication.getContext(),
            null,
            getString(StringResources.id_expired),
            getString(StringResources.update_id_card),
            getString(StringResources.ok),
            null,
            false,
            object : DialogCallback {
                override fun onConfirm() {
                    binding.linearContainer.visibility = View.GONE
                    Utils.startActivityWithFlags(AccountVerifyActivity::class.java, null, false)
                }

                override fun onCancel() {
                }
            }
        )
    }
}
