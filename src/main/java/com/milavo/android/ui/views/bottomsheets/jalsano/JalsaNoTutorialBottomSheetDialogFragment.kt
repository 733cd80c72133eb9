/*
 * Shows a three-page tutorial in a bottom sheet: a ViewPager, a page indicator bound to it, and
 * Previous/Next buttons whose labels and click actions PageChangeListener rewrites on each page
 * change. The listener knows only the last page index and the fragment, and it reaches the pager
 * and buttons through the fragment's binding, so it must be attached after the binding exists. On
 * the last page the Next button closes the sheet and opens JalsaNoActivity. On the first page the
 * Previous button closes the sheet.
 */
package com.milavo.android.ui.views.bottomsheets.jalsano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.resources3.LayoutIds
import app.ui.binding.ImageSliderBinding
import app.jalsano.ui.JalsaNoPagerAdapter
import com.milavo.android.ui.scenes.jalsano.JalsaNoActivity
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JalsaNoTutorialBottomSheetDialogFragment :
    Hilt_JalsaNoTutorialBottomSheetDialogFragment<ImageSliderBinding>() {

    private val tagName = this.javaClass.simpleName

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ImageSliderBinding {
        return ImageSliderBinding.inflate(inflater, container, false)
    }

    override fun getHolder(): FrameLayout {
        return binding.mFrame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // pageIndex is the zero-based index of the last of numPages, so the two must change
        // together; with 3 pages it is 2.
        val numPages = 3
        val pageIndex = 2

        binding.mDivider.setOnClickListener {
            dismiss()
        }
        binding.mImage.setOnClickListener {
            dismiss()
        }
        // The adapter builds numPages pages from the context. The indicator is then bound to the
        // pager so it follows page changes.
        binding.mViewPager.adapter = JalsaNoPagerAdapter(
            context,
            numPages
        )
        binding.mIndicator.setViewPager(binding.mViewPager)
        binding.mViewPager.addOnPageChangeListener(PageChangeListener(pageIndex, this))
        // Marks the first page on the indicator at start. The buttons are set up separately, by
        // the listener's first settled scroll callback.
        binding.mIndicator.onPageSelected(0)
    }

    class PageChangeListener(
        private val index: Int,
        val fragment: JalsaNoTutorialBottomSheetDialogFragment
    ) : ViewPager.OnPageChangeListener {
        // On the first settled scroll callback, set up the buttons for the first page.
        private var pendingInitialSelect = true

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Runs once, on the first callback where the pager rests exactly on a page, to give
            // the buttons their page-0 setup before the user selects any page.
            if (pendingInitialSelect && positionOffset == 0f && positionOffsetPixels == 0) {
                onPageSelected(0)
                pendingInitialSelect = false
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}

        /**
         * With index 2 the buttons read Close/Next on page 0, Previous/Next on page 1 and
         * Previous/Open on page 2. Each call replaces the click listeners set by the previous
         * call.
         */
        override fun onPageSelected(position: Int) {
            if(position == index) {
                fragment.binding.mNextButton.text = fragment.getString(LayoutIds.openJalsaNo)
                fragment.binding.mNextButton.setOnClickListener {
                    fragment.dismiss()
                    Utils.startActivityWithFlags(JalsaNoActivity::class.java, null, false)
                }
            } else {
                fragment.binding.mNextButton.text = fragment.getString(LayoutIds.nextPage)
                fragment.binding.mNextButton.setOnClickListener {
                    val pager = fragment.binding.mViewPager
                    // Stops the Next button from moving past the last page.
                    if (pager.currentItem < index) {
                        pager.setCurrentItem(pager.currentItem+1, true)
                    }
                }
            }
            val pager = fragment.binding.mViewPager
            if(position == 0) {
                fragment.binding.mPrevButton.text = fragment.getString(LayoutIds.close)
                fragment.binding.mPrevButton.setOnClickListener {
                    fragment.dismiss()
                }
            } else {
                fragment.binding.mPrevButton.text = fragment.getString(LayoutIds.previousPage)
                fragment.binding.mPrevButton.setOnClickListener {
                    // Reached only when position is not 0, so the target page is at least 0.
                    pager.setCurrentItem(pager.currentItem-1, true)
                }
            }
        }
    }
}
