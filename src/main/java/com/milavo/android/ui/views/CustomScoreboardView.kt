/*
 * Wraps a scoreboard item layout that is inflated into this view during construction.
 * setCustomScoreboardData then makes the top container visible and passes the item, including
 * null, to the binding.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.ui.binding.ScoreboardItemBinding3
import com.milavo.android.models.observables.CustomScoreboardViewItem

class CustomScoreboardView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {


    lateinit var binding: ScoreboardItemBinding3


    init {

        inflateBinding(context)
    }

    fun inflateBinding(context: Context) {
        binding = ScoreboardItemBinding3.inflate(LayoutInflater.from(context), this , true)
    }

    fun setCustomScoreboardData(customScoreboardViewItem: CustomScoreboardViewItem?) {
        binding.topContainer.visibility = VISIBLE
        binding.setItem(customScoreboardViewItem)
    }




}
