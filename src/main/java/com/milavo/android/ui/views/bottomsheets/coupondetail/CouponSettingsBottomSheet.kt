package com.milavo.android.ui.views.bottomsheets.coupondetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import app.ui.binding.ActionPanelBinding
import kotlin.jvm.internal.Ref
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.support2.ColorUtils

class CouponSettingsBottomSheet : BaseBehavioralBottomSheet<ActionPanelBinding>() {

    private val fragmentTag: String = CouponSettingsBottomSheet::class.java.simpleName
    private var preferenceHelper: Prefs? = null
    private var isBonusChecked: Boolean = false
    private var isBasgecChecked: Boolean = false
    private var isMisliShareChecked: Boolean = false
    private var acceptHigherOddChanges: Boolean = false
    private var acceptLowerOddChanges: Boolean = false
    private var isBasgec: Boolean = false

    override fun getHolder(): FrameLayout = binding.holderSliderBar

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActionPanelBinding = ActionPanelBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While this is null, every read falls back to its default and every write is skipped.
        preferenceHelper = Prefs.getInstance()
        // setupUI runs before initListeners, so the checkbox states it sets do not fire the
        // listeners. That is why setupUI stores any values it resets itself.
        setupUI()
        initListeners()
    }

    /**
     * Initializes click listeners for confirm, dismiss, and checkbox state management.
     */
    private fun initListeners() = binding.run {
        firstLinearLayout.setOnClickListener { dismiss() }

        confirmButton.setOnClickListener { dismiss() }

        // The two checkboxes act as a radio pair and exactly one stays checked. Remember accepts
        // both higher and lower odd changes; accept allows only higher ones.
        rememberCheckBox.setOnCheckedChangeListener { _, isChecked ->
            when {
                isChecked -> {
                    acceptHigherOddChanges = true
                    acceptLowerOddChanges = true
                    // Unchecking the other box fires its listener with isChecked false. This box
                    // is already checked, so that listener skips both branches and just stores the
                    // values set here.
                    acceptCheckBox.isChecked = false
                }

                // Unchecking remember while accept is off is undone. Re-checking fires this
                // listener again, which stores the values, so this call returns without writing.
                !acceptCheckBox.isChecked -> {
                    rememberCheckBox.isChecked = true
                    return@setOnCheckedChangeListener
                }
            }

            // These keys must match the ones read in setupUI exactly, including ODD versus ODDS.
            preferenceHelper?.putBoolean("ACCEPT_HIGHER_ODD_CHANGES", acceptHigherOddChanges)
            preferenceHelper?.putBoolean("ACCEPT_LOWER_ODDS_CHANGES", acceptLowerOddChanges)
            updateCheckboxDrawables()
        }

        acceptCheckBox.setOnCheckedChangeListener { _, isChecked ->
            when {
                isChecked -> {
                    acceptHigherOddChanges = true
                    acceptLowerOddChanges = false
                    rememberCheckBox.isChecked = false
                }

                // Unchecking accept while remember is off is undone. The nested callback stores
                // the values, so this call returns early.
                !rememberCheckBox.isChecked -> {
                    acceptCheckBox.isChecked = true
                    return@setOnCheckedChangeListener
                }
            }

            preferenceHelper?.putBoolean("ACCEPT_HIGHER_ODD_CHANGES", acceptHigherOddChanges)
            preferenceHelper?.putBoolean("ACCEPT_LOWER_ODDS_CHANGES", acceptLowerOddChanges)
            updateCheckboxDrawables()
        }
    }

    /**
     * Initializes toggle switches and their initial states.
     */
    private fun initSwitches() = binding.run {
        setupToggle(
            frame = customBasgecSwitch,
            thumb = toggleBasgecThumb,
            isChecked = preferenceHelper?.getBoolean("SETTING_BASGEC_OPEN", true) ?: true
        ) {
            isBasgecChecked = it
            preferenceHelper?.putBoolean("SETTING_BASGEC_OPEN", it)
        }

        setupToggle(
            frame = customBonusSwitch,
            thumb = toggleBonusThumb,
            isChecked = preferenceHelper?.getBoolean("USE_MISLI_POINT", false) ?: false
        ) {
            isBonusChecked = it
            preferenceHelper?.putBoolean("USE_MISLI_POINT", it)
        }

        setupToggle(
            frame = customMisliShareSwitch,
            thumb = toggleMisliShareThumb,
            isChecked = preferenceHelper?.getBoolean("SHARE_ON_COUPON_SOCIAL", false) ?: false
        ) {
            isMisliShareChecked = it
            preferenceHelper?.putBoolean("SHARE_ON_COUPON_SOCIAL", it)
        }
    }

    /**
     * Sets up a toggle button with the provided frame, thumb, and initial state, and updates its UI.
     *
     * @param frame The FrameLayout container of the thumb.
     * @param thumb The View representing the toggle's thumb.
     * @param isChecked The initial checked state of the toggle.
     * @param onToggled Callback triggered when the toggle state changes.
     */
    private fun setupToggle(
        frame: FrameLayout,
        thumb: View,
        isChecked: Boolean,
        onToggled: (Boolean) -> Unit
    ) {
        // The click listener and a deferred ThumbLayoutListener share this box, so the layout pass
        // positions the thumb from the latest state rather than the starting one.
        val state = Ref.BooleanRef().apply { element = isChecked }

        frame.setOnClickListener {
            state.element = !state.element
            onToggled(state.element)
            updateThumb(frame, thumb, state)
        }

        // Before the first layout the widths are 0, which would give a wrong travel distance, so
        // positioning waits for the next layout.
        if (frame.isLaidOut && !frame.isLayoutRequested) {
            updateThumb(frame, thumb, state)
        } else {
            frame.addOnLayoutChangeListener(ThumbLayoutListener(frame, thumb, state))
        }
    }

    /**
     * Updates the position and background of a toggle thumb based on the toggle state.
     *
     * @param frame The FrameLayout containing the thumb.
     * @param thumb The View representing the thumb.
     * @param state The current toggle state (`true` = ON, `false` = OFF).
     */
    private fun updateThumb(frame: FrameLayout, thumb: View, state: Ref.BooleanRef) {
        // Travel distance of the thumb inside the padded frame. For example, a frame 100 px wide
        // with padding 4 and 4 and a thumb 40 px wide gives 100 - 4 - 4 - 40 = 52 px when on and 0
        // when off.
        val maxTranslationX = (frame.width - frame.paddingStart - frame.paddingEnd - thumb.width).toFloat()
        val targetTranslationX = if (!state.element) 0f else maxTranslationX

        thumb.animate()
            .translationX(targetTranslationX)
            .setDuration(150)
            .start()

        frame.isSelected = state.element
        // The background is chosen from isBasgec, so it follows the mode given to show().
        frame.setBackgroundResource(
            if (isBasgec) DrawableResources.basgecToggleBackground else DrawableResources.toggleBackground
        )
    }

    private fun setupUI() = binding.run {
        initSwitches()
        updateCheckboxDrawables()
        updateToggleBackgrounds()
        updateDismissButtonStyle()

        // initSwitches does not set this field, so it is read here with the same default of true.
        isBasgecChecked = preferenceHelper?.getBoolean("SETTING_BASGEC_OPEN", true) ?: true
        customBasgecSwitch.isSelected = isBasgecChecked

        acceptHigherOddChanges = preferenceHelper?.getBoolean(
            "ACCEPT_HIGHER_ODD_CHANGES",
            true
        ) ?: true
        acceptLowerOddChanges = preferenceHelper?.getBoolean(
            "ACCEPT_LOWER_ODDS_CHANGES",
            false
        ) ?: false

        // Only two stored combinations are kept: both true, or higher only. Anything with higher
        // false is reset to remember, and the reset is stored.
        if (acceptHigherOddChanges && acceptLowerOddChanges) {
            rememberCheckBox.isChecked = true
            acceptCheckBox.isChecked = false
        } else if (acceptHigherOddChanges && !acceptLowerOddChanges) {
            rememberCheckBox.isChecked = false
            acceptCheckBox.isChecked = true
        } else {
            rememberCheckBox.isChecked = true
            acceptCheckBox.isChecked = false

            acceptHigherOddChanges = true
            acceptLowerOddChanges = true

            preferenceHelper?.putBoolean("ACCEPT_HIGHER_ODD_CHANGES", acceptHigherOddChanges)
            preferenceHelper?.putBoolean("ACCEPT_LOWER_ODDS_CHANGES", acceptLowerOddChanges)
        }

        // The Basgec thumb is positioned a second time here from isBasgecChecked, deferred like
        // setupToggle until widths are known.
        if (customBasgecSwitch.isLaidOut && !customBasgecSwitch.isLayoutRequested) {
            updateToggleUI()
        } else {
            customBasgecSwitch.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener makes it run only for the first layout after it is
                    // added.
                    v.removeOnLayoutChangeListener(this)
                    updateToggleUI()
                }
            })
        }

        messageText.text = if (isBasgec) {
            // Falls back to Utils when the fragment has no context.
            context?.getString(LayoutIds.basgecMessage) ?: Utils.getResourceString(LayoutIds.basgecMessage)
        } else {
            context?.getString(LayoutIds.standardMessage) ?: Utils.getResourceString(LayoutIds.standardMessage)
        }
    }

    /**
     * Updates the drawables and colors of the remember and accept checkboxes
     * based on whether the UI is in BASGEC mode or not.
     *
     * This ensures the checkbox icons and text colors reflect the selected theme.
     */
    private fun updateCheckboxDrawables() = binding.run {
        val isDark = isBasgec

        rememberCheckBox.setCompoundDrawablesWithIntrinsicBounds(
            ColorUtils.getDrawable(requireContext(), if (isDark) DrawableResources.basgecCheckbox else DrawableResources.checkbox), null, null, null
        )

        acceptCheckBox.setCompoundDrawablesWithIntrinsicBounds(
            ColorUtils.getDrawable(requireContext(), if (isDark) DrawableResources.basgecCheckbox else DrawableResources.checkbox), null, null, null
        )

        val textColorRes = if (isBasgec) StringResources.basgecCheckboxText else StringResources.checkboxText
        rememberCheckBox.setTextColor(ColorUtils.getColor(requireContext(), textColorRes))
        acceptCheckBox.setTextColor(ColorUtils.getColor(requireContext(), textColorRes))
    }

    /**
     * Updates the style of the dismiss button based on whether the UI is in BASGEC mode.
     *
     * This ensures the button background and text color correspond to the current theme.
     */
    private fun updateDismissButtonStyle() = binding.run {
        if (isBasgec) {
            confirmButton.setBackgroundResource(DrawableResources.basgecDismissButton)
            confirmButton.setTextColor(ColorUtils.getColor(requireContext(), StringResources.basgecDismissButtonText))
        } else {
            confirmButton.setBackgroundResource(DrawableResources.dismissButton)
            confirmButton.setTextColor(ColorUtils.getColor(requireContext(), StringResources.dismissButtonText))
        }
    }

    /**
     * Updates the background resources of all toggle frames based on the current UI theme.
     *
     * Applies the BASGEC toggle background if in BASGEC mode, otherwise uses the default toggle background.
     */
    private fun updateToggleBackgrounds() = binding.run {
        val toggleBackgroundResId =
            if (isBasgec) DrawableResources.basgecToggleBackground else DrawableResources.toggleBackground

        customBasgecSwitch.setBackgroundResource(toggleBackgroundResId)
        customBonusSwitch.setBackgroundResource(toggleBackgroundResId)
        customMisliShareSwitch.setBackgroundResource(toggleBackgroundResId)
    }

    /**
     * Updates the Basgec toggle UI based on its checked state.
     *
     * This method sets the selected state of the Basgec switch and animates the thumb
     * to the appropriate position depending on whether the toggle is ON or OFF.
     */
    private fun updateToggleUI() = binding.run {
        customBasgecSwitch.isSelected = isBasgecChecked

        val maxTranslationX =
            (customBasgecSwitch.width - customBasgecSwitch.paddingStart - customBasgecSwitch.paddingEnd - toggleBasgecThumb.width)
        val targetTranslationX = if (isBasgecChecked) maxTranslationX.toFloat() else 0f

        toggleBasgecThumb.animate()
            .translationX(targetTranslationX)
            .setDuration(150)
            .start()
    }

    /**
     * Displays the bottom sheet if it is not already added.
     *
     * @param isBasgec Determines whether the Basgec mode is enabled.
     */
    fun show(isBasgec: Boolean) {
        // Must be set before the view is created: setupUI and the styling methods read it once,
        // and a later change does not restyle an open sheet.
        this.isBasgec = isBasgec

        // The isAdded check stops the same instance from being added to the fragment manager
        // twice.
        if (!isAdded) {
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    /**
     * A layout change listener that updates the toggle thumb once the frame is fully laid out.
     *
     * This ensures the thumb position and background are correctly set only after
     * the layout measurements are complete.
     *
     * @property frame The FrameLayout containing the thumb.
     * @property thumb The View representing the toggle's thumb.
     * @property state The current toggle state (`true` = ON, `false` = OFF).
     */
    private inner class ThumbLayoutListener(
        private val frame: FrameLayout,
        private val thumb: View,
        private val state: Ref.BooleanRef
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Removing the listener makes it run once, so later layouts do not restart the thumb
            // animation.
            v.removeOnLayoutChangeListener(this)
            updateThumb(frame, thumb, state)
        }
    }
}
