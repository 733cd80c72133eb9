/*
 * Shows the outcome of a deposit using values earlier steps left in PaymentState: reference
 * number, amount, timestamp, optional message and a status code compared against ProcessStatus
 * codes. On view creation it hides the progress dialog, fills the views, then wires the copy and
 * action buttons. A success tells the host activity to reload announcements, a failure relabels
 * the button as retry that returns to deposit type selection, and any other code shows a pending
 * screen. The action button resets PaymentState after it navigates.
 */
package com.milavo.android.ui.scenes.payment.deposit.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.PaymentState
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CouponDetailBinding2
import content.viewmodel.PaymentDepositHandler
import app.coupon.period.ProcessStatus
import app.extensions.setFormattedText
import resources.R
import app.util.DateUtils
import app.util.FormatUtils
import app.payment.di.PaymentBaseViewModel

@AndroidEntryPoint
class DepositResultFragment : Hilt_DepositResultFragment<CouponDetailBinding2, PaymentBaseViewModel>(PaymentBaseViewModel::class.java) {

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): CouponDetailBinding2 {
        return CouponDetailBinding2.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
    }

    private fun initBinding() {
        hideProgressDialog()
        initResult()
        initListeners()
    }

    private fun initListeners() {
        binding.apply {
            firstImage.setOnClickListener {
                // Copies the draft input, the same value shown as the reference number in
                // initResult.
                Utils.copyToClipboard(PaymentState.getDraftInput())
            }

            button.setOnClickListener {
                // Failure returns to type selection inside the host, which must implement
                // PaymentDepositHandler, while every other status opens MainActivity. The reset
                // comes after the branch so the status is still readable when it is checked.
                if(PaymentState.getInstallmentCount() == ProcessStatus.FAILED.code) {
                    (activity as PaymentDepositHandler).openDepositType()
                } else {
                    Utils.startActivityWithFlags(MainActivity::class.java, null, false)
                }

                PaymentState.reset()
            }
        }
    }

    private fun initResult() {
        val rrnValue = PaymentState.getDraftInput()
        // An empty reference hides both its container and amountText, though valueText is still
        // formatted with the empty value.
        binding.container.visibility = if(rrnValue.isNotEmpty()) View.VISIBLE else View.GONE
        binding.amountText.visibility = if(rrnValue.isNotEmpty()) View.VISIBLE else View.GONE
        binding.valueText.setFormattedText(getString(R.string.rrn_format, rrnValue))
        binding.titleText.text = getString(
            R.string.amount_label_format,
            FormatUtils.formatAmountWithCurrencyDecimals(PaymentState.getAmount(), getString(R.string.currency_name))
        )
        // The stored time is expected as yyyy-MM-dd HH:mm:ss and shown day first as dd.MM.yyyy
        // HH:mm, so the seconds are dropped.
        val dateTime = PaymentState.getLastInput()
        binding.subtitleText.text = getString(
            R.string.date_label_format,
            DateUtils.reformat(
                dateTime,
                "yyyy-MM-dd HH:mm:ss",
                "dd.MM.yyyy HH:mm"
            )
        )
        val status = PaymentState.getInstallmentCount()
        // Only a success calls retryLoad on the host, and only this branch makes labelText
        // visible. The other branches leave it as the layout sets it.
        if (status == ProcessStatus.SUCCESS.code) {
            binding.labelText.visibility = View.VISIBLE
            binding.statusText.text = getString(R.string.success_title)
            // Without a context the colour and picture are skipped, but the texts are still set.
            context?.let {
                binding.statusText.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.azerbaijan_state_success_900
                    )
                )
                binding.secondImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.app_il_picture_11
                    )
                )
            }

            // A non-empty pending input replaces the default description and is then cleared, so
            // that message appears once.
            if(PaymentState.getPendingInput().isEmpty()) {
                binding.labelText.text = getString(R.string.success_description)
            } else {
                binding.labelText.text = PaymentState.getPendingInput()
                PaymentState.setPendingInput("")
            }

            (activity as PaymentDepositHandler).retryLoad()

        } else if (status == ProcessStatus.FAILED.code) {
            binding.statusText.text = getString(R.string.failure_title)
            context?.let {
                binding.statusText.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.azerbaijan_secondary_error_300
                    )
                )
                binding.secondImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.app_il_picture_12
                    )
                )
            }

            if(PaymentState.getPendingInput().isEmpty()) {
                binding.labelText.text = getString(R.string.failure_description)
            } else {
                binding.labelText.text = PaymentState.getPendingInput()
                PaymentState.setPendingInput("")
            }

            // Only a failure changes the button label, and success and pending keep the layout
            // text.
            binding.button.text = getString(R.string.retry_button_text)
        } else {
            // Any status other than the success and failure codes lands here, including an unset
            // one. No colour is applied, so statusText keeps its previous colour.
            binding.statusText.text = getString(R.string.pending_title)
            context?.let {
                binding.secondImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.app_il_picture_13
                    )
                )
            }
            binding.labelText.text = getString(R.string.pending_description)
        }
    }

    companion object {

        /**
         * Takes no arguments because every value is read from PaymentState, which must be filled
         * before this fragment is shown.
         */
        fun newInstance(): DepositResultFragment {
            return DepositResultFragment()
        }
    }
}
