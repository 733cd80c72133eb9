/*
 * Shows five game buttons, highlights one from a styled attribute, and on a button click opens
 * that game's screen and finishes the hosting activity. Construction reads the index, inflates the
 * binding and wires each button to openGame with its index. Only then does it call setSelected,
 * which needs the binding. openGame and setSelected share one index scheme, so a button's
 * highlight index matches the screen it opens.
 */
package com.milavo.android.ui.views

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.milavo.android.R
import com.milavo.android.ui.scenes.keno.ekspress.EkspressKenoActivity
import com.milavo.android.ui.scenes.keno.superkeno.SuperKenoActivity
import com.milavo.android.ui.scenes.keno.telnolix.KenoTelnoLixActivity
import com.milavo.android.ui.scenes.ixnozo.rendatec.main.RendaTecActivity
import com.milavo.android.ui.scenes.ixnozo.mega.Mega536Activity
import h.a.a.l.KenoHeaderBinding
import h.a.a.t.ActivityNavigator

class KenoHeaderView : RelativeLayout {
    lateinit var binding: KenoHeaderBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // -1 stands for no highlight. It stays when attrs is null or the attribute is absent.
        var selectedIndex = -1

        attrs?.also {
            // Reads the integer at position 4 of the MisliView styleable, and the TypedArray is
            // recycled right after reading.
            val ta = getContext().obtainStyledAttributes(it, R.styleable.MisliView)
            selectedIndex = ta.getInteger(4, -1)
            ta.recycle()
        }

        val inflater = LayoutInflater.from(context)
        binding = KenoHeaderBinding.inflate(inflater, this, true)
        binding.ekspressButton.setOnClickListener { onEkspressKenoClick(this, it) }
        binding.superButton.setOnClickListener { onSuperKenoClick(this, it) }
        binding.telnoLixButton.setOnClickListener { onTelnoLixClick(this, it) }
        binding.rendaTecButton.setOnClickListener {onRendaTecClick(this, it)}
        binding.mega536Button.setOnClickListener { onMega536Click(this, it) }
        
        // The default -1 skips the call, and so does any other negative value.
        if (selectedIndex >= 0) {
            setSelected(selectedIndex)
        }
    }

    /**
     * Indices match setSelected: 0 Ekspress, 1 Super, 2 RendaTec, 3 Mega536, 4 winner check.
     * Any other value does nothing. The view must be hosted by an Activity, because each branch
     * casts context to Activity and finishes it. The new screen is opened before the current one
     * finishes.
     */
    fun openGame(selectedIndex: Int) {
        when (selectedIndex) {
            0 -> {
                // Each game screen gets a bundle with index 0, and only branch 4 passes no bundle.
                val bundle = Bundle()
                bundle.putInt("index", 0)
                ActivityNavigator.openActivity(EkspressKenoActivity::class.java, bundle, false)
                (context as Activity).finish()
            }

            1 -> {
                val bundle = Bundle()
                bundle.putInt("index", 0)
                ActivityNavigator.openActivity(SuperKenoActivity::class.java, bundle, false)
                (context as Activity).finish()
            }

            2 -> {
                val bundle = Bundle()
                bundle.putInt("index", 0)
                ActivityNavigator.openActivity(RendaTecActivity::class.java, bundle, false)
                (context as Activity).finish()

            }

            3 -> {
                val bundle = Bundle()
                bundle.putInt("index", 0)
                ActivityNavigator.openActivity(Mega536Activity::class.java, bundle, false)
                (context as Activity).finish()

            }

            4 -> {
                ActivityNavigator.openActivity(KenoTelnoLixActivity::class.java, null, false)
                (context as Activity).finish()
            }

        }
    }

    /**
     * Overloads View.setSelected(Boolean) by parameter type. All five buttons are cleared first so
     * at most one stays selected. An index outside 0 to 4, such as 5, leaves none selected.
     */
    fun setSelected(selectedIndex: Int) {
        binding.superButton.setSelected(false)
        binding.ekspressButton.setSelected(false)
        binding.rendaTecButton.setSelected(false)
        binding.telnoLixButton.setSelected(false)
        binding.mega536Button.setSelected(false)

        when (selectedIndex) {
            0 -> binding.ekspressButton.setSelected(true)
            1 -> binding.superButton.setSelected(true)
            2 -> binding.rendaTecButton.setSelected(true)
            3 -> binding.mega536Button.setSelected(true)
            4 -> binding.telnoLixButton.setSelected(true)
        }
    }


    /**
     * The click handlers ignore the clicked view and call openGame on the header passed in.
     */
    private fun onEkspressKenoClick(
        kenoHeader: KenoHeaderView,
        view: View,
    ) {
            kenoHeader.openGame(0)

    }

    private fun onSuperKenoClick(
        kenoHeader: KenoHeaderView,
        view: View,
    ) {
            kenoHeader.openGame(1)

    }

    private fun onTelnoLixClick(
        kenoHeader: KenoHeaderView,
        view: View,
    ) {
        // The TelnoLix button uses index 4 even though it is wired third in initView, so its index
        // differs from its wiring order.
        kenoHeader.openGame(4)
    }

    private fun onRendaTecClick(kenoHeader: KenoHeaderView, view: View) {
        kenoHeader.openGame(2)
    }

    private fun onMega536Click(kenoHeader: KenoHeaderView, view: View) {
        kenoHeader.openGame(3)
    }
}
