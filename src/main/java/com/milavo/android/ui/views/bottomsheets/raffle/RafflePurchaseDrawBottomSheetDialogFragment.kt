/*
 * Lets the user pick how many tickets of a raffle draw to buy and hands the choice back to the
 * caller. show stores the draw and a callback, then either opens the sheet or, if it is already
 * added, rebinds the views in place. The plus and minus images, the number field and the confirm
 * button all read and write the shared multiplier. Each change from the images or the field
 * recomputes the price label and the minus icon. Confirming passes the draw id and the multiplier
 * to the callback and closes the sheet, unless the count is above 100.
 */
package com.milavo.android.ui.views.bottomsheets.raffle

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.milavo.android.MyApplication
import com.milavo.android.models.RaffleDraw
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractEditFormBinding
import app.extensions.loadImage
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.resources3.DrawableResources
import app.resources3.StringIds
import app.resources3.StyleIds
import app.raffle.list.RaffleViewModel

@AndroidEntryPoint
class RafflePurchaseDrawBottomSheetDialogFragment : Hilt_RafflePurchaseDrawBottomSheetDialogFragment<AbstractEditFormBinding, RaffleViewModel>(RaffleViewModel::class.java) {
    private val fragmentTag = RafflePurchaseDrawBottomSheetDialogFragment::class.java.simpleName

    private var raffleDraw: RaffleDraw? = null
    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AbstractEditFormBinding =
        AbstractEditFormBinding.inflate(inflater, container, false)

    override fun getHolder(): FrameLayout = binding.frame

    override fun getTheme(): Int = StyleIds.AppBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
    }

    private fun initBinding() {
        // The nullable field is copied into a local val so it can be smart-cast, and the click
        // listeners capture the draw that was current at bind time.
        val draw = raffleDraw
        if (draw == null) {
            Log.w("RafflePurchaseDrawBottomSheetDialogFragment", "raffleDraw not initialized, skipping initBinding")
            return
        }
        
        binding.apply {
            firstImage.loadImage(draw.image)
            handlePrice(multiplier)
            labelText.text = draw.name

            thirdImage.setOnClickListener {
                // setText below also fires onTextChanged, which parses the new value and
                // recomputes the warning, icon and price; for example, a count of 1 becomes 2, the
                // minus icon is enabled, and the price shows twice the ticket price.
                valueText.visibility = if (multiplier > 100) View.VISIBLE else View.GONE
                multiplier++
                setRemoveIcon(multiplier == 1)
                handlePrice(multiplier)
                inputField.setText("$multiplier")
            }

            secondImage.setOnClickListener {
                if (multiplier == 100) valueText.visibility = View.GONE
                // At a count of 1, the minus tap closes the sheet instead of going to 0, so this
                // button never drops the count below 1.
                if (multiplier == 1) return@setOnClickListener dismiss()
                multiplier--
                setRemoveIcon(multiplier == 1)
                handlePrice(multiplier)
                inputField.setText("$multiplier")
            }

            button.setOnClickListener {
                // Counts above 100 are refused and the sheet stays open; these are the same counts
                // for which valueText is made visible.
                if (multiplier > 100) return@setOnClickListener
                block?.invoke(draw.id.orDefault(), multiplier)
                dismiss()
            }

            inputField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Invalid numbers are ignored and leave the multiplier unchanged
                    runCatching {
                        // The condition is true exactly when s is null or empty, since empty text
                        // is also blank; the count then falls back to 1 and the button stops being
                        // clickable.
                        multiplier = if (s.isNullOrEmpty() && s.isNullOrBlank()) {
                            button.isClickable = false
                            1
                        } else {
                            // toInt throws on text that is not a number, and runCatching swallows
                            // the error before multiplier is assigned; the filters allow at most
                            // three digits with no leading zero, so typed values range from 1 to
                            // 999.
                            button.isClickable = s.toString().toInt() > 0
                            s.toString().toInt()
                        }
                        valueText.visibility = if (multiplier > 100) View.VISIBLE else View.GONE
                        setRemoveIcon(multiplier <= 1)
                        handlePrice(multiplier)
                    }
                }
            })

            // Accepts digits only and rejects any input that would start with zero
            inputField.filters = arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    val builder = StringBuilder()
                        .append(dest.toString().substring(0, dstart))
                        .append(source.toString())
                        .append(
                            dest.toString().substring(dend)
                        ).toString()
                    // builder holds the text as it would read after the edit; if it would start
                    // with 0, the replaced span of dest is returned and the edit is undone; for
                    // example, deleting the 1 from 105 would give 05, so the deletion is refused.
                    if (builder.startsWith("0")) {
                        dest.subSequence(dstart, dend)
                    } else if (source.matches("[0-9]+".toRegex())) {
                        source
                    } else {
                        ""
                    }
                },
                InputFilter.LengthFilter(3)
            )
        }
    }

    /**
     * Only the drawable changes; the minus listener still runs at 1 and closes the sheet.
     */
    private fun setRemoveIcon(isDisabled: Boolean) {
        binding.secondImage.setImageResource(
            if (isDisabled)
                DrawableResources.minusIconDisabled
            else DrawableResources.minusIconEnabled
        )
    }

    /**
     * The multiplier starts at 1 and is never reset by show, so a later show keeps the previous
     * count.
     */
    private var multiplier: Int = 1
    /**
     * The callback is set by show and receives the draw id (through orDefault) and the multiplier
     * when the purchase is confirmed.
     */
    private var block: ((Int, Int) -> Unit)? = null

    /**
     * The draw and the callback are replaced even when the sheet is already added, and the views
     * are then rebound in place.
     */
    fun show(raffleDraw: RaffleDraw, block: (Int, Int) -> Unit) {
        this.raffleDraw = raffleDraw
        this.block = block
        if (!isAdded) {
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        } else {
            initBinding()
        }
    }

    private fun handlePrice(value: Int = 1) {
        val draw = raffleDraw
        if (draw == null) {
            Log.w("RafflePurchaseDrawBottomSheetDialogFragment", "raffleDraw not initialized in handlePrice")
            return
        }
        // For example, a ticketPrice of 5 after valueOrDefault and a value of 3 give 15, which is
        // formatted into priceLabel.
        val price = draw.ticketPrice.valueOrDefault() * value
        binding.hintText.text = getString(StringIds.priceLabel, price.toString())
    }
}
