/*
 * A detail-screen header inflated through DataBindingUtil. Its left button sends the current
 * activity back, and its content comes from setHeaderItem via the binding.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.resources3.ResourceIdsPrimary
import app.ui.binding.EventDetailHeaderBinding2
import androidx.databinding.DataBindingUtil
import com.milavo.android.MyApplication
import com.milavo.android.models.EventDetailHeaderItem

class EventDetailHeaderView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    var binding: EventDetailHeaderBinding2? = null

    init {
        initView(context)
    }

    private fun onBackClick(view: View?) {

        // Requires a current activity; if there is none, the !! throws a NullPointerException.
        MyApplication.currentActivity!!.onBackPressed()
    }


    fun initView(context: Context) {
       binding = DataBindingUtil.inflate<EventDetailHeaderBinding2>(LayoutInflater.from(context), ResourceIdsPrimary.eventDetailHeaderLayout, this, true)
        binding?.leftButton?.setOnClickListener { onBackClick(it) }
    }

    fun setHeaderItem(item: EventDetailHeaderItem?) {
        // A null item is passed to the binding as is. Nothing happens if binding is null.
        binding?.setItem(item)
    }


}
