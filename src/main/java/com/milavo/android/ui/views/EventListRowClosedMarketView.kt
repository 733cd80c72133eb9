/*
 * Shows a closed-market row with a title line and an info line, inflated into this view at
 * construction. setTitleAndInfo and setMarket both drive the same two text views, so whichever
 * runs last decides their text and visibility.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.milavo.android.R
import com.milavo.android.models.Market
import h.a.a.l.EventListRowClosedMarketBinding
import h.a.a.s.d.BaseEventRowView

class EventListRowClosedMarketView : BaseEventRowView {
    
    /**
     * binding for view
     */
    private lateinit var binding: EventListRowClosedMarketBinding
    
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }
    
    
    /*
     * private api
     */
    private fun initView(context: Context?) {
        // The inflater comes from the passed context, and the binding is attached to this view as
        // its parent, so its layout becomes this row's content.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = EventListRowClosedMarketBinding.inflate(inflater, this, true)
    }
    
    
    
    /*
     * public api
     */
    fun setTitleAndInfo(title: String?, info: String?) {
        
        // Each line is hidden when its text is null, so a title alone shows without an empty info
        // line below it.
        binding.fontTextClosedMarketTitle.visibility = if (title != null) {
                VISIBLE
            } else {
                GONE
            }
        binding.fontTextClosedMarketTitle.text = title
        binding.fontTextClosedMarketInfo.visibility = if (info != null) {
            VISIBLE
        } else {
            GONE
        }
        binding.fontTextClosedMarketInfo.text = info
    }
    
    override fun setMarket(market: Market?) {
        // A null market means the market is closed: both lines show the fixed closed and see-all
        // strings. Any non-null market hides both lines, though the strings are still set.
        val showCloseMessage = market == null
        
        binding.fontTextClosedMarketTitle.visibility = if (showCloseMessage) {
            VISIBLE
        } else {
            GONE
        }
        binding.fontTextClosedMarketTitle.text = resources.getString(R.string.lbl_market_closed)
        binding.fontTextClosedMarketInfo.visibility = if (showCloseMessage) {
            VISIBLE
        } else {
            GONE
        }
        binding.fontTextClosedMarketInfo.text = resources.getString(R.string.lbt_see_all)
        
    }
    
}
