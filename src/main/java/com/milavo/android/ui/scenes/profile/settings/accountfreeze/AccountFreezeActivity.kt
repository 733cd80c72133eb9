/*
 * Walks the user through freezing their account using two panels that replace each other: a reason
 * panel (navigation) and a period panel (drawerContent). The reason panel has a radio group, a
 * free-text field and a confirm button. Picking a reason writes an UnsubscribeReason into the view
 * model's selectionState and decides whether the confirm button is enabled. Confirming a valid
 * reason swaps to the period panel and fills its spinner. Freezing then runs a confirmation
 * dialog, a phone dialog and a success popup, and dismissing that popup logs the user out and
 * returns to MainActivity.
 */
package com.milavo.android.ui.scenes.profile.settings.accountfreeze

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import app.ui.binding.ActionBarBinding7
import callbacks.DialogCallback
import app.coupon.period.PeriodOption
import app.coupon.period.UnsubscribeReason
import app.dialog.PhoneDialog
import app.freeze.AccountFreezeViewModel
import app.push.SessionManager
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.ui.scenes.webview.WebViewActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountFreezeActivity : HiltAccountFreezeActivity() {

    override val layoutId :Int
        get() = R.layout.activity_account_freeze

    override fun getViewModelClass(): Class<AccountFreezeViewModel> = AccountFreezeViewModel::class.java

    private inline val vm get() = viewModel as AccountFreezeViewModel

    private inline val screen get() = binding as ActionBarBinding7

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh create freezeRadioButton is not initialized yet, so setupRadioGroup leaves
        // the confirm button disabled until a reason is checked.
        setupRadioGroup()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        screen.drawerContent.root.visibility = View.GONE
        // Resets the shared reason to NON_SELECT so the view model does not keep this screen's
        // choice after the activity is gone.
        vm.selectionState = UnsubscribeReason.NON_SELECT

    }
    /**
     * Both buttons of the success popup call logoutUser, so closing it either way signs the user
     * out. A new callback object is built each time the property is read.
     */
    private val LogoutCallback: DialogCallback
        get() = object : DialogCallback {
            override fun onConfirm() {
                logoutUser()
            }

            override fun onCancel() {
                logoutUser()
            }
        }

        /**
         * Runs each time a valid reason is confirmed, so the adapter and listener are rebuilt and
         * the selection returns to the first period. Spinner positions are indexes into
         * R.array.freeze_periods and are passed raw to vm.selectPeriod.
         */
        private fun setupSpinner() {
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.freeze_periods,
            R.layout.list_spinner_item
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown)

        val spinner = screen.drawerContent.spinner
        spinner.adapter = adapter
        spinner.setSelection(0)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                vm.selectPeriod(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private lateinit var freezeRadioButton: RadioButton

    private fun setupRadioGroup() {
        // freezeRadioButton is lateinit and is only set by the first check change, so the
        // isInitialized guard avoids an exception and falls back to a disabled button.
        screen.navigation.primaryButton.isEnabled = if (::freezeRadioButton.isInitialized) {
            freezeRadioButton.isChecked
        } else {
            false
        }

        screen.navigation.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onFreezeReasonChanged(group, checkedId)
        }

        screen.drawerContent.titleText.setOnClickListener {
            openHelp()
        }

    }

    /**
     * Runs on every check change. Example: checking option six (OTHER) with an empty field first
     * enables the button because the checked button reports isChecked, then the OTHER branch
     * disables it again; typing text later re-enables it through the TextWatcher. Any other option
     * disables the text field and leaves the button enabled.
     */
    fun onFreezeReasonChanged(group: RadioGroup, checkedId: Int) {
        freezeRadioButton = group.findViewById(checkedId)
        screen.navigation.primaryButton.isEnabled = freezeRadioButton.isChecked
        screen.navigation.editText.isEnabled = (checkedId == R.id.searchFilterOptionSix)

        val keyboardStatusEditText = screen.navigation.editText
        keyboardStatus(false, keyboardStatusEditText)
        when (checkedId) {
            R.id.searchFilterOptionOne -> {
                vm.selectionState = UnsubscribeReason.TEMPORARY_LEAVE
            }

            R.id.searchFilterOptionTwo -> {
                vm.selectionState = UnsubscribeReason.NO_LONGER_INTERESTED
            }

            R.id.searchFilterOptionThree -> {
                vm.selectionState = UnsubscribeReason.USER_STOLEN
            }

            R.id.searchFilterOptionFour -> {
                vm.selectionState = UnsubscribeReason.USER_CREATED_WITHOUT_KNOWLEDGE
            }

            R.id.searchFilterOptionFive -> {
                vm.selectionState = UnsubscribeReason.UNWANTED_NOTIFICATIONS
            }

            R.id.searchFilterOptionSix -> {
                vm.selectionState = UnsubscribeReason.OTHER
                if (screen.navigation.editText.text.isNullOrEmpty()) {
                    screen.navigation.primaryButton.isEnabled = false
                }
            }
        }
    }

    private fun onMainClicked(view: View) {
        Utils.startActivityWithFlags(MainActivity::class.java, null, false)
        finish()
    }

    private fun onHomeClicked(view: View) {
        Utils.startActivityWithFlags(MainActivity::class.java, null, false)
        finish()
    }

    /**
     * The two panels are mutually exclusive: true shows the period panel and hides the reason
     * panel, false does the reverse.
     */
    private fun setFormVisible(visible: Boolean) {
        screen.drawerContent.root.visibility = if (visible) View.VISIBLE else View.GONE
        screen.navigation.root.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    /**
     * Example: OTHER with empty text keeps the reason panel and returns early. OTHER with text, or
     * any other reason, opens the period panel and sets up the spinner. NON_SELECT stays on the
     * reason panel.
     */
    private fun onConfirmClicked(view: View) {

        if (vm.selectionState == UnsubscribeReason.OTHER) {
            val myEditText = screen.navigation.editText
            if (myEditText.text.isNullOrEmpty()) {
                setFormVisible(false)
                return
            }
        }

        if (vm.selectionState != UnsubscribeReason.NON_SELECT) {
            setFormVisible(true)
            setupSpinner()
        } else {
            setFormVisible(false)
        }
    }

    private fun onFreezeClicked(view: View) {

        showFreezeConfirmation()
    }

    /**
     * messageRes is formatted with vm.periodLabel as its argument. Proceed opens PhoneDialog with
     * the member's mobile number, which is null when SessionManager has no member. The help
     * button's callback does nothing.
     */
    private fun showConfirmDialog(messageRes: Int) {
        PopupDisplay.showFlaggedDialog(
            this,
            getString(R.string.freeze_tip),
            getString(messageRes, vm.periodLabel),
           getString(R.string.proceed),
            getString(R.string.help_and_support),
            null,
            false,
            object : DialogCallback {
                override fun onConfirm() {
                    // Confirming the phone dialog shows the success popup wired to LogoutCallback.
                    // Cancelling reopens the freeze confirmation instead of leaving the flow.
                    PhoneDialog.show(
                        phoneNumber = SessionManager.getMember()?.mobileNumber,
                        onConfirm = {
                            PopupDisplay.showTypedPopup(
                                this@AccountFreezeActivity,
                                getString(R.string.freeze_success_title),
                                getString(R.string.freeze_success_message),
                                getString(R.string.ok),
                                R.drawable.notification_success,
                                LogoutCallback,
                                1
                            )

                        },
                        onCancel = { showFreezeConfirmation() }
                    )

                }

                override fun onCancel() {}
            }
        )
    }

    private fun showFreezeConfirmation() {
        // UNLIMITED uses its own message string and every other period uses the standard one. Both
        // are filled with periodLabel.
        if (vm.freezePeriod == PeriodOption.UNLIMITED) {
            showConfirmDialog(R.string.freeze_confirm_messageu)
        } else {
            showConfirmDialog(R.string.freeze_confirm_message)
        }
    }

    /**
     * The stored credentials entry is removed and the app session cleared before MainActivity is
     * restarted, so the next screen starts signed out.
     */
    private fun logoutUser(){

        val prefs = Prefs.getInstance()
        prefs.remove("USER_CREDENTIALS")
        MyApplication.clearSession()
        Utils.startActivityWithFlags(MainActivity::class.java, null, false)
        finish()
    }

    private fun openHelp() {
        val bundle = Bundle()
        bundle.putString("url", "https://www.help-center.example/komek-webview")
        bundle.putString("title", getString(R.string.faq_title))
        bundle.putBoolean("isLoginRequire", false)
        Utils.startActivityWithFlags(WebViewActivity::class.java, bundle, false)
    }

    /**
     * Both back buttons restart MainActivity and finish this one. The period panel's first button
     * starts the freeze dialogs, and the primary button confirms the chosen reason.
     */
    private fun setupListeners() {
        screen.navigation.secondaryButton.setOnClickListener { onMainClicked(it) }
        screen.drawerContent.secondButton.setOnClickListener { onHomeClicked(it) }
        screen.drawerContent.firstButton.setOnClickListener { onFreezeClicked(it) }
        screen.navigation.primaryButton.setOnClickListener { onConfirmClicked(it) }

        screen.navigation.editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Confirm is enabled whenever the text is non-blank. Clearing the text disables
                // the button, but the previous selectedDate value stays in place because it is
                // only written for non-blank input.
                screen.navigation.primaryButton.isEnabled = !s.isNullOrBlank()
                if (!s.isNullOrBlank()) {
                    vm.selectedDate = s.trim().toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

    }

}
