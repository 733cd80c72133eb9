/*
 * A bottom sheet where the user sets an integer multiplier for the current coupon and then plays
 * it. The input field is the single source of the amount. The stepper rows, focus loss and a text
 * watcher all write a checked value into it and copy it to `viewModel.couponManager.multiplier`,
 * and each change triggers `loadSelectedEvent` to refresh the figures. Submitting calls
 * `playCoupon`, locks the sheet and disables clicks. LiveData observers registered in
 * `observeViewModel` then react to balance, play and validation results: they unlock the sheet,
 * show prompts or dismiss it. `show` is the entry point; it replaces any instance already shown
 * under the same tag.
 */
package com.milavo.android.ui.views.bottomsheets.basgec

import app.coupon4.CouponViewModel
import app.extensions.addCurrencySuffix
import app.extensions.handleResultWithProgress
import app.extensions.hideKeyboard
import app.extensions.hideKeyboardAndClearFocus
import app.extensions.onSuccessOrError
import app.extensions.orDefault
import app.extensions.setKeyboardVisibilityListener
import app.extensions.setOnDoneAction
import app.extensions.valueOrDefault
import app.util.FormatUtils
import callbacks.DialogCallback
import app.push.SessionManager
import app.resources3.LayoutIds
import app.ui.binding.MaxEarningFormBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.PlayCouponResponse
import com.milavo.android.network.responses.ValidateCouponResponse
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity
import com.milavo.android.ui.views.bottomsheets.coupondetail.CouponSettingsBottomSheet
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.manager.CouponManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt-injected dialog fragment built on an inflated `MaxEarningFormBinding` and a
 * `CouponViewModel`. `binding`, `viewModel`, `setClickable` and `showFailure` are used here but
 * not declared in this class.
 */
@AndroidEntryPoint
class BasgecBottomSheetDialogFragment : Hilt_BasgecBottomSheetDialogFragment<MaxEarningFormBinding, CouponViewModel>(
    CouponViewModel::class.java
) {

    /**
     * Tag under which `show` registers the fragment and later looks up a previous instance to
     * dismiss it.
     */
    private val fragmentTag = BasgecBottomSheetDialogFragment::class.java.simpleName
    /**
     * Both helper sheets are created in `onViewCreated`, so they stay null until the view exists
     * and are reached only through safe calls.
     */
    private var couponSettingsBottomSheet: CouponSettingsBottomSheet? = null
    private var basgecInformationBottomSheet: BasgecInformationBottomSheet? = null
    private var isMultipleFocused = false
    /**
     * Bounds for the stepper rows and button states. The text watcher instead caps typed input at
     * `AppConfigHelper.coupon.maxPrice`, and `ensureDefaultPrice` raises it to
     * `AppConfigHelper.coupon.minPrice`.
     */
    private val minAmount = 1
    private val maxAmount = 2500

    override fun getViewDataBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = MaxEarningFormBinding.inflate(inflater, container, false)

    override fun getHolder(): FrameLayout {
        return binding.progressContainer
    }

    /**
     * Observers are attached before any listener, and the initial text is set before the text
     * watcher is added, so that first `setText` is not clamped or fed back to the multiplier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        couponSettingsBottomSheet = CouponSettingsBottomSheet()
        basgecInformationBottomSheet = BasgecInformationBottomSheet()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        observeViewModel()
        binding.contentLayout.visibility = View.GONE
        // Playing is allowed only with a positive multiple-coupon limit; a missing member or
        // preferences object counts as 0, which gives false.
        viewModel.couponState.canPlay =
            (SessionManager.getMember()?.preferences?.multipleCouponLimit ?: 0) > 0
        setPriceAndMultipleText()
        clickListeners()
        focusChangeListeners()
        editorActionListeners()
        textChangedListeners()
        updateAmountButtons()
        viewModel.loadSelectedEvent()
    }

    private fun clickListeners() = with(binding) {
        topLayout.setOnClickListener {
            couponSettingsBottomSheet?.show(true)
        }
        // A logged-out user has the sheet dismissed first; the input checks below still run
        // afterwards.
        submitButton.setOnClickListener {
            if (!SessionManager.isLoggedIn()) {
                dismissSafely() // Safe dismiss with IllegalStateException handling
            }
            // An empty field does not play; instead it is reset to the minimum price.
            if (inputEdit.text.toString().isEmpty()) {
                inputEdit.hideKeyboardAndClearFocus()
                ensureDefaultPrice()
            } else {
                // Clicks stay disabled until a result observer calls `setClickable(true)`. While
                // logged in, the sheet is also made non-dismissable for the duration of the
                // request.
                setClickable(false)
                canCloseBottomSheet(!SessionManager.isLoggedIn())
                cancelButton.text = getSocialButtonText()
                binding.inputEdit.hideKeyboardAndClearFocus()
                viewModel.playCoupon()
            }
        }
        infoLayout.setOnClickListener {
            PopupDisplay.setPopupsEnabled(true)
            basgecInformationBottomSheet?.show()
        }
        // The sheet always closes, but the coupon is cleared and the coupons screen opened only
        // when the state reports it was played.
        actionButton.setOnClickListener {
            dismiss()
            if (viewModel.couponState.played.orDefault()) {
                viewModel.couponManager.clearCoupon()
                Utils.startActivityWithFlags(MyCouponsActivity::class.java, null, false)
            }
        }

        cancelButton.setOnClickListener {
            viewModel.shareOnSocial(null)
        }

        confirmButton.setOnClickListener {
            dismiss()
            viewModel.couponManager.clearCoupon()
            Utils.startActivityWithFlags(MyCouponsActivity::class.java, null, false)
        }

        // Posted so the caret moves to the end after the tap has placed its own cursor.
        inputEdit.setOnClickListener {
            isMultipleFocused = false
            inputEdit.post {
                inputEdit.text?.length?.let { inputEdit.setSelection(it) }
            }
        }

        // Decrements by one but never below `minAmount`. For example, text "5" becomes 4, while
        // empty or non-numeric text is read as 1 and stays 1. The `setText` also passes through
        // the text watcher.
        firstRow.setOnClickListener {
            val currentAmount = binding.inputEdit.text.toString().toIntOrNull() ?: minAmount
            val newAmount = if (currentAmount > minAmount) currentAmount - 1 else currentAmount
            binding.inputEdit.setText(newAmount.toString())
            viewModel.couponManager.multiplier = newAmount
            updateAmountButtons()
        }

        // Increments by one up to `maxAmount`. For example, 2499 becomes 2500, and 2500 stays
        // 2500.
        secondRow.setOnClickListener {
            val currentAmount = binding.inputEdit.text.toString().toIntOrNull() ?: minAmount
            val newAmount = if (currentAmount < maxAmount) currentAmount + 1 else currentAmount
            binding.inputEdit.setText(newAmount.toString())
            viewModel.couponManager.multiplier = newAmount
            updateAmountButtons()
        }

        startImage.setOnClickListener {
            binding.maxEarningView.visibility = if (binding.maxEarningView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // Hiding the keyboard clears focus, which fires the focus listener and so runs
        // `ensureDefaultPrice`.
        root.setKeyboardVisibilityListener { isKeyboardVisible ->
            if (!isKeyboardVisible) {
                inputEdit.clearFocus()
            }
        }
    }

    private fun focusChangeListeners() = with(binding) {
        // Posted so the check runs after the focus change has finished rather than in the middle
        // of it.
        inputEdit.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                v.post { ensureDefaultPrice() }
            }
        }
    }

    private fun editorActionListeners() {
        binding.inputEdit.setOnDoneAction {
            hideKeyboard()
        }
    }

    /**
     * Raises an empty, non-numeric or too-small entry to the configured minimum. If `minPrice`
     * were 2, the text "1" would become "2", the multiplier would be set to 2 and the event
     * reloaded. Valid values are left untouched.
     */
    private fun ensureDefaultPrice() {
        val minPrice = AppConfigHelper.coupon.minPrice
        val currentText = binding.inputEdit.text.toString()
        val currentValue = currentText.toIntOrNull()
        if (currentText.isEmpty() || currentValue == null || currentValue < minPrice) {
            binding.inputEdit.setText(minPrice.toString())
            viewModel.couponManager.multiplier = minPrice
            viewModel.loadSelectedEvent()
            updateAmountButtons()
        }
    }

    private fun setPriceAndMultipleText() {
        binding.inputEdit.setText(viewModel.couponManager.multiplier.toString())
    }

    /**
     * `isUpdating` stops the watcher from reacting to its own `setText` calls, which re-enter
     * `afterTextChanged`. `previousText` keeps the field content from before each edit.
     */
    private fun textChangedListeners() {
        var isUpdating = false
        var previousText = ""
        
        binding.inputEdit.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s?.toString() ?: ""
            }
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            
            override fun afterTextChanged(s: android.text.Editable?) {
                if (isUpdating) return
                
                val text = s?.toString() ?: ""
                // An empty field is allowed while typing; the multiplier keeps its last value and
                // only the buttons are refreshed.
                if (text.isEmpty()) {
                    updateAmountButtons()
                    return
                }
                
                // `toIntOrNull` returns null for non-digits and also for numbers beyond the `Int`
                // range, so a very long digit string is likewise replaced by `minAmount`.
                val value = text.toIntOrNull()
                if (value == null) {
                    // Non-numeric input falls back to the minimum amount
                    isUpdating = true
                    binding.inputEdit.setText(minAmount.toString())
                    binding.inputEdit.setSelection(binding.inputEdit.text!!.length)
                    isUpdating = false
                    return
                }
                
                // Clamp between min and max
                val clampedValue = when {
                    // A "0" typed into an empty field is erased. A 0 reached from non-empty text,
                    // such as deleting the "1" from "10", becomes `minAmount` instead.
                    value == 0 && previousText.isEmpty() -> {
                        // Allow empty field
                        isUpdating = true
                        binding.inputEdit.setText("")
                        isUpdating = false
                        return
                    }
                    value == 0 -> minAmount // Don't allow 0, use min
                    // For example, with a configured maximum of 1000, typing 1500 rewrites the
                    // field to "1000".
                    value > AppConfigHelper.coupon.maxPrice -> AppConfigHelper.coupon.maxPrice
                    else -> value
                }
                
                // Update text if clamped value is different
                if (text != clampedValue.toString()) {
                    isUpdating = true
                    binding.inputEdit.setText(clampedValue.toString())
                    binding.inputEdit.setSelection(binding.inputEdit.text!!.length)
                    isUpdating = false
                    return
                }
                
                // Update coupon manager
                if (clampedValue != viewModel.couponManager.multiplier) {
                    viewModel.couponManager.multiplier = clampedValue
                    viewModel.loadSelectedEvent()
                }
                
                updateAmountButtons()
            }
        })
    }

    /**
     * Enables each control only if its step stays within bounds. At 2495, both rows and the +5
     * button are enabled (2500 ≤ 2500), but the +10 and +50 buttons are disabled and dimmed to
     * half alpha. Unparseable text is read as `minAmount`.
     */
    private fun updateAmountButtons() {
        val currentAmount = binding.inputEdit.text.toString().toIntOrNull() ?: minAmount
        binding.firstRow.isEnabled = currentAmount > minAmount
        binding.secondRow.isEnabled = currentAmount < maxAmount
        binding.shareButton.isEnabled = currentAmount + 5 <= maxAmount
        binding.saveButton.isEnabled = currentAmount + 10 <= maxAmount
        binding.resetButton.isEnabled = currentAmount + 50 <= maxAmount
        binding.arrowImage.alpha = if (currentAmount > minAmount) 1f else 0.5f
        binding.closeImage.alpha = if (currentAmount < maxAmount) 1f else 0.5f
        binding.shareButton.alpha = if (currentAmount + 5 <= maxAmount) 1f else 0.5f
        binding.saveButton.alpha = if (currentAmount + 10 <= maxAmount) 1f else 0.5f
        binding.resetButton.alpha = if (currentAmount + 50 <= maxAmount) 1f else 0.5f
    }

    private fun observeViewModel() = with(viewModel) {
        binding.setModel(this)
        // The balance request is sent only for logged-in users; its result arrives through
        // `navigationEvent`.
        if (SessionManager.isLoggedIn()) {
            sendNavigation()
        }

        // On success the balance is shown, and the bonus section appears only if the bonus amount
        // is above 0. On failure the amount text is hidden.
        navigationEvent.observe(viewLifecycleOwner) {
            it as Resource<Balance>
            it.handleResultWithProgress({ balance ->
                binding.amountText.visibility = View.VISIBLE
                binding.amountText.text =
                    balance?.let { current ->
                        FormatUtils.formatAmountWithCurrency(current.amount.valueOrDefault(), getString(LayoutIds.balanceFormat))
                    }
                binding.detailsLayout.visibility =
                    if ((balance?.bonusAmount.valueOrDefault()) > 0.0) View.VISIBLE else View.GONE
                binding.errorText.text = FormatUtils.formatAmountWithCurrencyDecimals(balance?.bonusAmount.valueOrDefault(), "AZN")
            }, {
                binding.amountText.visibility = View.GONE
            })
        }

        // After each manager update the caret moves to the end, and the total winning is formatted
        // with grouping and up to two decimals before the currency suffix is added.
        managerLiveData.observe(viewLifecycleOwner) {
            binding.inputEdit.setSelection(binding.inputEdit.text!!.length)
            binding.maxEarningText.text =
                addCurrencySuffix(FormatUtils.formatFloatWithPatternDecimals(CouponManager.instance.totalWinning, ",##0.##"))
        }

        getCouponChangedLiveData().observe(viewLifecycleOwner) {
            viewModel.loadSelectedEvent()
        }

        // Only a true value resets the field from the multiplier. That `setText` then passes
        // through the text watcher.
        oddsChanged.observe(viewLifecycleOwner) {
            if (it) {
                setPriceAndMultipleText()
                updateAmountButtons()
            }
        }

        // A play or share request closes the sheet after dropping the coupon-changed observers
        // owned by the fragment.
        playRequested.observe(viewLifecycleOwner) {
            viewModel.getCouponChangedLiveData().removeObservers(this@BasgecBottomSheetDialogFragment)
            dismiss()
        }

        shareRequested.observe(viewLifecycleOwner) {
            viewModel.getCouponChangedLiveData().removeObservers(this@BasgecBottomSheetDialogFragment)
            dismiss()
        }

        // A false result sends the user to login. Clicks are re-enabled either way.
        validationAllowed.observe(viewLifecycleOwner) {
            if (!it) Utils.openLogin(activity)
            setClickable(true)
        }

        // Dispatches on status: success goes to `handlePlayCouponSuccessResult`, errors are routed
        // by code, and any other status makes the sheet dismissable again.
        playResponse.observe(viewLifecycleOwner) {
            it as Resource<*>
            hideKeyboard()
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    handlePlayCouponSuccessResult(it.data as PlayCouponResponse?)
                }

                Resource.Status.ERROR -> {
                    when (it.errorModel?.code) {
                        "misli.112028", "misli.112030" -> {
                            // For these two codes the user can retry with point use turned off.
                            // onConfirm stores USE_MISLI_POINT as false before playing again.
                            PopupDisplay.showPromptDialog(
                                MyApplication.currentActivity, null,
                                it.errorModel?.message.toString(),
                                getString(LayoutIds.continueWithoutPoints),
                                getString(LayoutIds.close), null,
                                object : DialogCallback {
                                    override fun onConfirm() {
                                        Prefs.getInstance().putBoolean("USE_MISLI_POINT", false)
                                        viewModel.playCoupon()
                                    }

                                    override fun onCancel() {
                                        dismiss()
                                    }
                                })
                        }

                        "misli.383058" -> {
                            // The amount falls back to 0.0 if any link in the error chain is null.
                            // `toInt` truncates it, so 12.75 becomes 12, and this local value
                            // shadows the class's `minAmount`. Confirming sets that amount as the
                            // multiplier and plays again.
                            val minPrice =
                                if (it.errorModel == null || it.errorModel!!.playErrorData == null || it.errorModel!!.playErrorData!!.availableBonusAmount == null) 0.0 else it.errorModel!!.playErrorData!!.availableBonusAmount!!
                            val minAmount = minPrice.toInt()
                            PopupDisplay.showPromptDialog(
                                MyApplication.currentActivity, null,
                                it.errorModel?.message.toString(),
                                getString(LayoutIds.playWithBonus),
                                getString(LayoutIds.close), null,
                                object : DialogCallback {
                                    override fun onConfirm() {
                                        CouponManager.getInstance().setMultiplier(minAmount)
                                        viewModel.playCoupon()
                                    }

                                    override fun onCancel() {
                                        dismiss()
                                    }
                                })
                        }

                        else -> {
                            // Any other error code re-enables clicks and shows the server message.
                            setClickable(true)
                            showFailure(it.errorModel?.message)
                        }
                    }
                }

                else -> {
                    canCloseBottomSheet(true)
                }
            }
        }

        // While validation loads, clicks are disabled and the summary is hidden but keeps its
        // space. On success, the extra layout replaces the summary.
        validateResponse.observe(viewLifecycleOwner) {
            it as Resource<*>
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    setClickable(true)
                    val data = it.data as ValidateCouponResponse?
                    handleValidateResponse(data)
                    binding.extraLayout.visibility = View.VISIBLE
                    binding.summaryLayout.visibility = View.GONE
                }

                Resource.Status.LOADING -> {
                    setClickable(false)
                    binding.extraLayout.visibility = View.VISIBLE
                    binding.summaryLayout.visibility = View.INVISIBLE
                }

                else -> {
                    // Any status other than success or loading makes the sheet dismissable again.
                    canCloseBottomSheet(true)
                }
            }
        }

        validateError.observe(viewLifecycleOwner) {
            it as Resource<*>
            it.onSuccessOrError {
                PopupDisplay.showTypedPopup(
                    MyApplication.currentActivity,
                    null, getString(LayoutIds.successMessage)
                )
            }
        }

        // The message is dropped if the fragment is no longer attached to a context.
        errorMessage.observe(viewLifecycleOwner) { message ->
            context?.let { ctx ->
                PopupDisplay.showTypedPopup(ctx, null, message)
            }
        }

        // A disabled button state makes the sheet dismissable again.
        buttonEnabled.observe(viewLifecycleOwner) {
            if (!it) {
                canCloseBottomSheet(true)
            }
        }
    }

    /**
     * `false` locks the sheet: it cannot be swiped away or hidden, and touching outside does not
     * cancel it. `true` undoes this. If the dialog is not a `BottomSheetDialog`, or has no design
     * bottom sheet view, nothing changes, including the outside-touch setting.
     */
    private fun canCloseBottomSheet(cancel: Boolean) {
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.isHideable = cancel
            bottomSheetBehavior.isDraggable = cancel
            dialog?.setCanceledOnTouchOutside(cancel)
        }
    }

    /**
     * The label depends on the stored social-sharing preference, which defaults to false.
     */
    private fun getSocialButtonText(): String {
        return if (Prefs.getInstance().getBoolean("SHARE_ON_COUPON_SOCIAL", false)) {
            Utils.getResourceString(LayoutIds.shareOnSocialActive)
        } else {
            Utils.getResourceString(LayoutIds.shareOnSocialInactive)
        }
    }

    /**
     * A response with errors re-enables clicks for another attempt. The view model handles the
     * response and the analytics event is sent in every case.
     */
    private fun handlePlayCouponSuccessResult(response: PlayCouponResponse?) {
        val errorCount = response?.errorCount.orDefault()
        if (errorCount > 0) {
            setClickable(true)
        }
        viewModel.handlePlayResponse(response)

        AnalyticsTracker.trackEvent(
            eventName = "HomePage",
            eventAction = "Canlı Widget",
            eventLabel = "Kupon/Şimdi Oyna"
        )
    }

    /**
     * Any instance already registered under the tag is dismissed first. This one is then shown
     * only if it is not yet added and the open setting, which defaults to true, allows it.
     */
    fun show() {
        val manager = MyApplication.currentActivity.supportFragmentManager
        val existing = manager.findFragmentByTag(fragmentTag)
        if (existing is BasgecBottomSheetDialogFragment) {
            existing.dismissSafely()
        }
        if (!isAdded &&
            Prefs.getInstance().getBoolean("SETTING_BASGEC_OPEN", true)
                .orDefault()
        ) {
            show(manager, fragmentTag)
        }

    }

    /**
     * Dismisses only while attached and while the activity is not finishing, allowing state loss.
     * An `IllegalStateException` is logged rather than thrown.
     */
    private fun dismissSafely() {
        try {
            if (isAdded && !isDetached && activity?.isFinishing != true) {
                dismissAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            Utils.logVerbose(tag, e.message)
        }
    }


}
