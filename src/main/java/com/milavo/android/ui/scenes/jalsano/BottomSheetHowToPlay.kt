/*
 * Shows a three-page how-to-play pager in a bottom sheet, with a horizontal row of indicator items
 * and two buttons that step the pager back and forward. A page-scroll callback moves the indicator
 * selection and relabels both buttons for the page in view. Each button moves the pager by one
 * page and then dismisses the sheet when its own label equals the literal "Bağla". show() stores a
 * preference flag and reports true to the listener before showing. Cancel and dismiss both report
 * false and reset the pager and indicator to the first page, so the next show starts over.
 */
package com.milavo.android.ui.scenes.jalsano

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.milavo.android.utils.Prefs
import app.ui.binding.BaseSectionBinding
import app.resources3.LayoutIds
import app.zennerex.HowToPlayPagerAdapter
import app.zennerex.SelectionAdapter

class BottomSheetHowToPlay : BaseBehavioralBottomSheet<BaseSectionBinding>() {
    private val fragmentTag = BottomSheetHowToPlay::class.java.simpleName
    /**
     * Starts as a no-op, so show, cancel and dismiss can call it before clickListener is set; it
     * receives true on show and false on close.
     */
    private var onClick: (Boolean) -> Unit = { _ -> }
    private fun componentActivity(): AppCompatActivity = requireActivity() as AppCompatActivity
    /**
     * Shared by the page callback, which moves its selection, and by onCancel and dismiss, which
     * reset it to zero.
     */
    val indicatorAdapter = SelectionAdapter(3)

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): BaseSectionBinding {
        return BaseSectionBinding.inflate(inflater, container, false)
    }

    override fun getHolder(): FrameLayout {
        return binding.frameLayout
    }

    fun clickListener(listener: (Boolean) -> Unit) {
        onClick = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pager.adapter = HowToPlayPagerAdapter(componentActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(componentActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = indicatorAdapter
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // ViewPager2 calls onPageScrolled repeatedly during a drag or smooth scroll,
                    // with position set to the leftmost page in view, so the indicator follows the
                    // scroll as it happens.
                    indicatorAdapter.selectedPosition = position
                    indicatorAdapter.notifyDataSetChanged()

                    // Only positions 0 to 2 have labels; any other position leaves the last labels
                    // in place.
                    when (position) {
                        0 -> {
                            binding.secondaryButton.setText(LayoutIds.close)
                            binding.actionButton.setText(LayoutIds.next)
                        }
                        1 -> {
                            binding.secondaryButton.setText(LayoutIds.previous)
                            binding.actionButton.setText(LayoutIds.next)
                        }
                        2 -> {
                            binding.secondaryButton.setText(LayoutIds.previous)
                            binding.actionButton.setText(LayoutIds.close)
                        }
                    }
                }
            }
        )

        binding.actionButton.setOnClickListener {
            // Page 2 is the last one handled, so a click there does not move the pager.
            if (binding.pager.currentItem < 2) {
                binding.pager.currentItem = binding.pager.currentItem + 1
            }
            // The check reads whatever label is on the button at the moment of the click, after
            // the page change has been requested.
            if (binding.actionButton.text == "Bağla") {
                dismiss()
            }
        }

        binding.secondaryButton.setOnClickListener {
            // Page 0 is the first page, so going back stops there and only the label check below
            // can close the sheet.
            if (binding.pager.currentItem > 0) {
                binding.pager.currentItem = binding.pager.currentItem - 1
            }
            if (binding.secondaryButton.text == "Bağla") {
                dismiss()
            }
        }
    }

    fun show() {
        // Returns early when this instance is already attached, which avoids adding the same
        // fragment twice.
        if (isAdded) return
        // The flag is written on every show that gets past the guard, before the sheet is visible.
        Prefs.getInstance().putBoolean("ZenneRexHowToPlayBottomSheet", true)
        onClick.invoke(true)
        show(
            MyApplication.currentActivity.supportFragmentManager,
            fragmentTag
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onClick.invoke(false)
        // Resets the pager so that a later show opens on the first page, whether the sheet was
        // closed by cancel or by dismiss.
        binding.pager.currentItem = 0
        indicatorAdapter.selectedPosition = 0
    }

    override fun dismiss() {
        super.dismiss()
        onClick.invoke(false)
        binding.pager.currentItem = 0
        indicatorAdapter.selectedPosition = 0
    }
}
