/*
 * Hosts a data-bound success layout inside a RelativeLayout. The binding is inflated during
 * construction, and setCouponSuccessItem hands the item to the binding so the layout's expressions
 * render its fields.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.resources3.ResourceIdsPrimary
import app.ui.binding.CouponSuccessBinding2
import com.milavo.android.models.observables.CouponSuccessItem

class CouponSuccessView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private lateinit var binding: CouponSuccessBinding2

    private fun inflateBinding(context: Context) {
        binding = DataBindingUtil.inflate<CouponSuccessBinding2>(LayoutInflater.from(context), ResourceIdsPrimary.couponSuccessView, this, true)
    }

    /**
     * Usable right after construction because init has already assigned binding; a null item is
     * passed through to the binding as is.
     */
    fun setCouponSuccessItem(couponSuccessItem: CouponSuccessItem?) {
        binding.setCouponSuccessItem(couponSuccessItem)
    }
    init {
        inflateBinding(context)
    }
}
