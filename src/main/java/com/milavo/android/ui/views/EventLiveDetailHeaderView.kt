/*
 * A live-event header with two tab icons and a share button that sends the current activity back.
 * Tapping either icon goes through setTab, which tints and selects the chosen icon, clears the
 * other, and then notifies the tab listener. Until setOnTabClickListener is called, that listener
 * does nothing.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.extensions.setOnClickListenerWithDelay
import app.extensions.setTintColor
import app.resources3.ResourceIdsPrimary
import app.resources3.StringResources
import app.ui.binding.AbstractEventDetailHeaderBinding
import androidx.databinding.DataBindingUtil
import com.milavo.android.MyApplication
import com.milavo.android.models.EventDetailHeaderItem

class EventLiveDetailHeaderView(context: Context, attrs: AttributeSet?): RelativeLayout(context, attrs) {

    var binding : AbstractEventDetailHeaderBinding ? = null
    private var onTabClickListener: (Int) -> Unit = { noOpTabChange(it) }

    init {
        initView(context)
    }

    private fun onBackClick(view: View?){
        MyApplication.currentActivity!!.onBackPressed()
    }

    private fun onFirstTabClick(view: View?){
        setTab(0)
    }

    private fun onSecondTabClick(view: View?){
        setTab(1)
    }

    // Default listener until one is set; ignores tab changes
    private fun noOpTabChange(tab: Int){}

    fun initView(context: Context){
        binding = DataBindingUtil.inflate<AbstractEventDetailHeaderBinding>(LayoutInflater.from(context), ResourceIdsPrimary.eventLiveDetailHeaderLayout, this, true)
        binding?.shareButton?.setOnClickListener { onBackClick(it) }
        binding?.icon?.let { view->view.setOnClickListenerWithDelay {onFirstTabClick(it)} }
        binding?.flagIcon?.let { view->view.setOnClickListenerWithDelay {onSecondTabClick(it)} }
    }

    fun setHeaderItem(item: EventDetailHeaderItem?){
        binding?.setHeaderItem(item)
    }

    /**
     * Only later tab changes reach the new listener; it is not called with the current tab.
     */
    fun setOnTabClickListener(onTabClickListener: (Int) -> Unit){
        this.onTabClickListener = onTabClickListener
    }

    /**
     * Index 0 selects icon and index 1 selects flagIcon. Any other index leaves both icons tinted
     * with stringRes73 and unselected, yet the listener still receives that index. Calls from code
     * notify the listener just as taps do.
     */
    fun setTab(index: Int){
        binding?.icon?.let {
            it.setTintColor(if (index == 0) StringResources.stringRes71 else StringResources.stringRes73)
        }
        binding?.flagIcon?.let {
            it.setTintColor(if (index == 1) StringResources.stringRes71 else StringResources.stringRes73)
        }
        binding?.icon?.isSelected = (index == 0)
        binding?.flagIcon?.isSelected = (index == 1)
        onTabClickListener.invoke(index)
    }

}
