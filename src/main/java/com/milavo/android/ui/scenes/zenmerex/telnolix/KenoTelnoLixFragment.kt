/*
 * Runs a Keno ticket check screen: the user types a code into passwordInput, and the bottom button
 * hands it to TelnoLixViewModel and requests a fetch. A LiveData observer on telnoLixState passes
 * each successful, non-empty result to handleTelnoLixResponse, which switches layout visibility by
 * the result's status and, for a prize, fills a list. checkAgain puts the screen back to the empty
 * input form and runs on every onResume. onViewCreated calls initBinding and then initObservers,
 * and the click handler reads the ViewModel through binding, which initObservers assigns.
 */
package com.milavo.android.ui.scenes.zenmerex.telnolix

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.coupon.period.BetOutcome
import app.extensions.hideKeyboard
import app.list.MRecycleAdapter
import app.resources3.LayoutIds
import app.ui.binding.ScrollFormBinding2
import app.telnolix.TelnoLixViewModel
import com.milavo.android.network.responses.WonDrawInfoRow
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.ui.scenes.webview.WebViewActivity
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.keno.TelnoLixUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KenoTelnoLixFragment :
    Hilt_KenoTelnoLixFragment<ScrollFormBinding2, TelnoLixViewModel>(
        TelnoLixViewModel::class.java,
    ) {

    /**
     * Stays null until a winning result with a prize arrives; each such result replaces it with a
     * new adapter.
     */
    private var adapter: MRecycleAdapter? = null

    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): ScrollFormBinding2 {
        return ScrollFormBinding2.inflate(layoutInflater, container, false)
    }

    /**
     * Enables the bottom button as soon as the input holds any character; the length rule is
     * checked only on click, so a short input still reaches the click handler, which then shows
     * titleText.
     */
    class ButtonEnablingTextWatcher(private val binding: ScrollFormBinding2) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.bottomButton.isEnabled = s.isNotEmpty()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private fun initObservers() {
        // The click handler in initBinding reads viewModel back through binding with !!, so this
        // assignment must be in place before the button is pressed; lifecycleOwner lets layout
        // expressions follow LiveData.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.telnoLixState.observe(
            viewLifecycleOwner,
            Observer { response ->
                when {
                    // Only a Success is acted on, and only when hasData is true; every other case
                    // leaves the layouts as they are.
                    response is UiState.Success -> {
                        response.data.let { data ->
                            if(data.hasData){
                                handleTelnoLixResponse(data)
                            }
                        }

                    }
                }
            },
        )
    }

    /**
     * Picks the visible layout by comparing status with BetOutcome values; for example, a status
     * equal to BetOutcome.LOST.value hides the title, input and status layouts and shows
     * formLayout.
     */
    private fun handleTelnoLixResponse(data: TelnoLixUiModel) {
        data.status.let { status ->
            when {
                status == BetOutcome.WIN.value -> {
                    binding.titleText.visibility = View.GONE
                    binding.containerLayout.visibility = View.GONE
                    binding.statusLayout.visibility = View.GONE
                    binding.scrollContainer.visibility = View.VISIBLE
                    // Without hasPrize the scroll container is still shown, but its texts and list
                    // keep whatever they held before.
                    if (data.hasPrize) {
                        binding.statusMessage.text = data.prizeText
                        binding.amountText.text = data.taxText
                        adapter = MRecycleAdapter()
                        // Each won draw entry is wrapped in a WonDrawInfoRow before the adapter
                        // gets the list.
                        adapter!!.setList(data.wonDrawInfoList.map { WonDrawInfoRow(it) })
                        binding.itemList.adapter = adapter
                    }
                }

                status == BetOutcome.LOST.value -> {
                    binding.titleText.visibility = View.GONE
                    binding.containerLayout.visibility = View.GONE
                    binding.statusLayout.visibility = View.GONE
                    binding.formLayout.visibility = View.VISIBLE
                }

                status == BetOutcome.NOT_DETERMINED.value -> {
                    binding.statusLayout.visibility = View.VISIBLE
                    binding.titleText.visibility = View.GONE
                    binding.formLayout.visibility = View.GONE
                    binding.containerLayout.visibility = View.GONE
                }

                else -> {
                    // An unrecognized status only shows titleText, the same view shown for input
                    // that is too short; every other layout keeps its current visibility.
                    binding.titleText.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initBinding() {
        binding.passwordInput.requestFocus()
        binding.passwordInput.addTextChangedListener(ButtonEnablingTextWatcher(binding))
        // Starts disabled because the watcher fires only on a change, and the field is empty at
        // this point.
        binding.bottomButton.isEnabled = false

        binding.bottomButton.setOnClickListener {
            // Only submit input of at least 36 characters, otherwise show the error layout
            if (binding.passwordInput.text.toString().length >= 36) {
                hideKeyboard()
                binding.viewModel!!.barcode = binding.passwordInput.text!!.toString()
                binding.viewModel!!.fetchTelnoLix()
            } else {
                binding.titleText.visibility = View.VISIBLE
            }
        }

        // Cancel, register and actionButtonTwo all open MainActivity the same way, with no extras.
        binding.cancelButton.setOnClickListener {
            Utils.startActivityWithFlags(
                MainActivity::class.java, null, false
            )
        }

        binding.registerButton.setOnClickListener {
            Utils.startActivityWithFlags(
                MainActivity::class.java, null, false
            )
        }

        // Confirm, login and actionButtonOne all return to the empty input form through
        // checkAgain.
        binding.confirmButton.setOnClickListener {
            checkAgain()
        }

        binding.loginButton.setOnClickListener {
            checkAgain()
        }

        binding.descriptionText.setOnClickListener {
            openWebActivity()
        }

        binding.actionButtonOne.setOnClickListener {
            checkAgain()
        }

        binding.actionButtonTwo.setOnClickListener {
            Utils.startActivityWithFlags(
                MainActivity::class.java, null, false
            )
        }
    }

    private fun openWebActivity(){
        val bundle = Bundle()
        // Passes the page address, a title from resources and isLoginRequire set to false as
        // extras to WebViewActivity.
        bundle.putString("url","https://www.lottery.example/FAQ/biletini-yoxla")
        bundle.putString("title",getString(LayoutIds.ticket_check_title))
        bundle.putBoolean("isLoginRequire",false)
        Utils.startActivityWithFlags(
            WebViewActivity::class.java,bundle,false
        )
    }

    private fun checkAgain(){
        binding.formLayout.visibility = View.GONE
        binding.scrollContainer.visibility = View.GONE
        binding.statusLayout.visibility = View.GONE
        binding.containerLayout.visibility = View.VISIBLE
        // Clearing the text fires the watcher with an empty value, which disables bottomButton
        // again.
        binding.passwordInput.setText("")
        binding.passwordInput.requestFocus()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from MainActivity or WebViewActivity drops any shown
        // result and brings back the input form.
        checkAgain()
    }
}
