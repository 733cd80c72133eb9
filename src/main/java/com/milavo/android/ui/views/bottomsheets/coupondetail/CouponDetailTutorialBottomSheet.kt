/*
 * Shows a bottom sheet dialog holding a single button that closes it, styled with the theme id
 * returned by getTheme.
 */
package com.milavo.android.ui.views.bottomsheets.coupondetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.SingleButtonBinding
import app.resources3.StringIds

class CouponDetailTutorialBottomSheet : BottomSheetDialogFragment() {

    /**
     * The dialog uses this resource id as its theme in place of the default bottom sheet theme.
     */
    override fun getTheme(): Int = StringIds.stringSecond

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SingleButtonBinding.inflate(LayoutInflater.from(context))

        binding.button.setOnClickListener { dismiss() }

        return binding.root
    }
}
