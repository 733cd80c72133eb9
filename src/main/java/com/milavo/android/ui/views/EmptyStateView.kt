/*
 * An empty-state panel with an icon, a title, a message and two call-to-action buttons, each of
 * which opens an activity. Text can be set through the title and message properties, or all at
 * once through show. show also makes the panel visible and picks an icon. Both paths write the
 * same two text views, but show does not update the properties' stored values.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.resources3.ResourceIdsSecondary
import androidx.core.content.ContextCompat
import app.ui.binding.TwoButtonTextBinding
import com.milavo.android.ui.scenes.instantbet.MostPlayedActivity
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity
import com.milavo.android.utils.Utils

class EmptyStateView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    lateinit var binding: TwoButtonTextBinding
    private var icon: Int = 0

    /**
     * Backs firstText; the setter hides that view when the value is null or empty. The initial
     * null does not run the setter, so binding is not touched before init creates it.
     */
    var message: String? = null
    set(value) {
        field = value
        binding.firstText.visibility = if (field.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.firstText.text = field.orEmpty()
    }


    var title: String? = null
    set(value) {
        field = value
        binding.secondText.visibility = if (field.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.secondText.text = field.orEmpty()
    }


    init {
        initView(attrs)
    }

    private fun onVeldeRioClick(view: View?) {
        Utils.startActivity(VeldeRioActivity::class.java, null)
    }

    private fun onMostPlayedClick(view: View?) {
        Utils.startActivity(MostPlayedActivity::class.java, null)
    }

    /**
     * Maps a code to a drawable. Codes 1, 3 and 4 each have their own icon. Every other code, such
     * as show's default of 2, gets iconDefault.
     */
    fun iconResourceFor(value: Int) : Int {
        return when(value) {
            1 -> ResourceIdsSecondary.iconOne
            3 -> ResourceIdsSecondary.iconThree
            4 -> ResourceIdsSecondary.iconFour
            else -> ResourceIdsSecondary.iconDefault
        }
    }

    fun hide() {
        visibility = GONE
    }

    fun initView(attrs: AttributeSet?) {
        binding = TwoButtonTextBinding.inflate(LayoutInflater.from(context), this, true)
        binding.firstButton.setOnClickListener { onVeldeRioClick(it) }
        binding.secondButton.setOnClickListener { onMostPlayedClick(it) }


    }

    fun showMessage(message: String?) {
        show(null, message)
    }

    fun show(title: String?, message: String?, icon: Int = 2) {
        visibility = VISIBLE
        val iconId = iconResourceFor(icon)
        if (iconId > 0) binding.buttonIcon.setImageResource(iconId)
        if (!title.isNullOrEmpty()){
            binding.secondText.visibility = VISIBLE
            binding.secondText.text = title
        } else {
            binding.secondText.visibility = GONE
        }
        if (!message.isNullOrEmpty()){
            binding.firstText.visibility = VISIBLE
            binding.firstText.text = message
        } else {
            binding.firstText.visibility = GONE
        }

    }

    fun setColor(color: Int) {
        // A value of 0 means keep the current colour. Otherwise color is a colour resource id,
        // resolved through ContextCompat and applied to both text views.
        if (color == 0) return
        binding.firstText.setTextColor(ContextCompat.getColor(context, color))
        binding.secondText.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * The same visibility value goes to both buttons.
     */
    fun setCtaButtonsVisibility(visibility: Int) {
        binding.secondButton.visibility = visibility
        binding.firstButton.visibility = visibility
    }

    fun setIcon(icon: Int) {
        this.icon = iconResourceFor(icon)
        if (icon > 0) binding.buttonIcon.setImageResource(icon)
    }





}
