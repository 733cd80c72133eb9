/*
 * Shows the outcome of a withdrawal, taken from values held in SessionStore, and offers either a
 * retry or a return to the main screen. When the view is created, initResult fills in the texts,
 * colour and icon for one of three states: success, failed, or anything else, which is treated as
 * waiting. initListeners then wires up a copy icon and the main button. The fragment reaches its
 * host only through WithdrawCallbacks, so the host activity must implement that interface or the
 * casts throw. Store values are consumed here: a shown accountNumber is cleared, and a button
 * click resets the store.
 */
package com.milavo.android.ui.scenes.payment.withdraw.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CouponDetailBinding2
import com.milavo.android.ui.base.BaseBindingFragment
import app.coupon.period.TransactionStatus
import app.extensions.setFormattedText
import androidx.core.content.ContextCompat
import app.util.DateUtils
import app.util.FormatUtils
import app.announcement.WithdrawCallbacks
import app.payment.di.PaymentBaseViewModel

/**
 * Renders the result entirely from SessionStore. Here currency is read as the RRN, email
 * as the status, customerId as the action bar title, phoneNumber as the date, balance as the
 * amount and accountNumber as the description.
 */
@AndroidEntryPoint
class WithDrawResultFragment : BaseBindingFragment<CouponDetailBinding2, PaymentBaseViewModel>(
        PaymentBaseViewModel::class.java,
    ) {
    /**
     * Inflates the view without attaching it to the container; the fragment manager adds the view
     * itself.
     */
    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        suggestions: ViewGroup?
    ): CouponDetailBinding2 = CouponDetailBinding2.inflate(layoutInflater, suggestions, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
    }

    private fun initBinding() {
        initResult()
        initListeners()
    }

    private fun initListeners() {
        with(binding) {
            // Copies the same RRN value that initResult shows in valueText.
            firstImage.setOnClickListener {
                Utils.copyToClipboard(SessionStore.currency)
            }
            // The status is read again at click time. FAILED asks the host to reopen the type
            // screen, and any other status starts MainActivity. reset runs after either branch, so
            // the store is emptied once the user leaves this screen.
            button.setOnClickListener {
                with(SessionStore) {
                    if (email == TransactionStatus.FAILED.value) {
                        (activity as WithdrawCallbacks).onRetry()
                    } else {
                        Utils.startActivityWithFlags(MainActivity::class.java, null, false)
                    }
                    reset()
                }
            }
        }
    }

    private fun initResult() {
        with(binding) {
            with(SessionStore) {
                val rrn = currency
                // An empty RRN hides both container and amountText, but valueText is still
                // formatted with the empty value.
                container.isVisible = rrn != ""
                amountText.isVisible = rrn != ""
                valueText.setFormattedText(
                    getString(
                        com.milavo.presentation.R.string.str_payment_rrn,
                        rrn,
                    ))

                (activity as WithdrawCallbacks).onError(customerId)
                // The host's action bar title has just been set to customerId through onError. The
                // amount is formatted with the currency string resource.
                titleText.text =
                    getString(
                        com.milavo.presentation.R.string.str_payment_amount,
                        FormatUtils.formatAmountWithCurrencyDecimals(
                            balance,
                            getString(com.milavo.presentation.R.string.str_currency),
                        ),
                    )
                // phoneNumber is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown with the
                // pattern "dd.MM.yyyy HH:mm".
                subtitleText.text =
                    getString(
                        com.milavo.presentation.R.string.str_payment_date,
                        DateUtils.reformat(
                            phoneNumber,
                            "yyyy-MM-dd HH:mm:ss",
                            "dd.MM.yyyy HH:mm",
                        ),
                    )
                // Only exact matches with the SUCCESS and FAILED values get their own branches;
                // every other status, empty included, takes the waiting branch.
                val status = email
                if (status == TransactionStatus.SUCCESS.value) {
                    labelText.visibility = View.GONE
                    statusText.text = getString(com.milavo.presentation.R.string.str_payment_withdraw_success)
                    // Colour and icon are applied only while the fragment has a context; without
                    // one, the layout defaults stay.
                    context?.let { urgentContext ->
                        statusText.setTextColor(
                            ContextCompat.getColor(urgentContext, com.milavo.presentation.R.color.color_c0f286),
                        )
                        secondImage.setImageDrawable(
                            ContextCompat.getDrawable(urgentContext, com.milavo.android.R.drawable.ic_wallet_2),
                        )
                    }
                    // A non-empty accountNumber is shown once and then cleared in the store, so a
                    // later render falls back to the default label. After this, the success branch
                    // calls onCancel so the host tracks a screen view.
                    if (accountNumber == "") {
                        labelText.text = getString(com.milavo.presentation.R.string.str_payment_your_account)
                    } else {
                        labelText.text = accountNumber
                        accountNumber = ""
                    }
                    (activity as WithdrawCallbacks).onCancel()
                } else if (status == TransactionStatus.FAILED.value) {
                    statusText.text = getString(com.milavo.presentation.R.string.str_payment_withdraw_success_failed)
                    context?.let { urgentContext ->
                        statusText.setTextColor(
                            ContextCompat.getColor(
                                urgentContext,
                                com.milavo.presentation.R.color.color_ff0e4b,
                            ),
                        )
                        secondImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                urgentContext,
                                com.milavo.android.R.drawable.ic_wallet,
                            ),
                        )
                    }
                    if (accountNumber == "") {
                        labelText.text =
                            getString(
                                com.milavo.presentation.R.string.str_payment_payment_error,
                            )
                    } else {
                        labelText.text = accountNumber
                        accountNumber = ""
                    }
                    // Only the failed branch relabels the button as try again, which matches the
                    // click handler sending FAILED to onRetry.
                    button.text = getString(com.milavo.presentation.R.string.str_common_try_again)
                } else {
                    // The waiting branch sets no text colour and shows track info as the default
                    // label.
                    statusText.text = getString(com.milavo.presentation.R.string.str_payment_withdraw_wait)
                    context?.let { urgentContext ->
                        secondImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                urgentContext,
                                com.milavo.android.R.drawable.ic_error_70_stroked,
                            ),
                        )
                    }
                    if (accountNumber == "") {
                        labelText.text = getString(com.milavo.presentation.R.string.str_payment_track_info)
                    } else {
                        labelText.text = accountNumber
                        accountNumber = ""
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, because every value shown is read from SessionStore.
         */
        fun newInstance() = WithDrawResultFragment()
    }
}
