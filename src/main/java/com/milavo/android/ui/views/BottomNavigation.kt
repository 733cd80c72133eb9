/*
 * A six-tab bar view that inflates its row layout, ties each container to a tab index, and starts
 * the matching screen when a tab is tapped. Container order and tab index differ: first is 2,
 * second 0, third 1, fourth 5, fifth 3, sixth 4, and navigateToTab and setSelected use the same
 * mapping so a tapped container and its highlight agree. A tap vibrates briefly, is ignored if it
 * hits the tab already recorded as selected, and otherwise launches the screen and logs an
 * analytics event named after the tab's title. The selected tab comes from a layout attribute at
 * inflation or from a later setSelected call.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.milavo.android.ui.scenes.epoz.EPozMainActivity
import com.milavo.android.ui.scenes.keno.homepage.IxnozoHomeActivity
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.ui.scenes.menu.MenuActivity
import com.milavo.android.ui.scenes.jalsano.ZenneRexMainActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import app.ui.binding.EventRowBinding
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.resources3.StyleableAttrs

class BottomNavigation : RelativeLayout {
    /**
     * Set only in initView after the edit-mode check; reading it before that throws
     * UninitializedPropertyAccessException, which is the case in the layout editor preview.
     */
    private lateinit var binding: EventRowBinding
    private var vibrator: Vibrator? = null
    private var self: BottomNavigation? = null
    /**
     * -1 matches no tab, so every tap navigates until setSelected records one.
     */
    private var selectedIndex = -1

    /**
     * Constructor
     * @param context current {@link Context}
     * @param attrs {@link AttributeSet} passed from XML
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * highlight the text of the selected tab
     * @param textView {@link CustomFontText} some text view
     */
    private fun setUnderLineStatus(textView: CustomFontText) {
        // Recolours only the given tab's text; setSelected calls it after clearing every
        // container's selection.
        val color = ContextCompat.getColor(context, StringResources.stringRes71)
        textView.setTextColor(color)
    }

    /**
     * handle activity navigation from Bottom Navigation tabs
     * @param index position of tab from 0 to 5
     */
    fun navigateToTab(index: Int) {

        // Vibration comes before the repeat check, so tapping the current tab still vibrates.
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later this is a 70 ms one-shot at amplitude 2 on the 1 to 255
                // scale; older devices use the duration-only call with the same 70 ms.
                vibrator!!.vibrate(
                    VibrationEffect.createOneShot(
                        70,
                        2
                    )
                )
            } else {
                vibrator!!.vibrate(70)
            }
        }

        // Comparing with the recorded selection keeps a tap on the current tab from relaunching
        // its own screen.
        if (index == selectedIndex) return

        when (index) {
            0 -> {
                /* Open Home Activity */
                Utils.startActivityWithFlags(
                    MainActivity::class.java,
                    null,
                    false
                )

                trackTabClick(Utils.getResourceString(LayoutIds.tabHomeTitle))
            }
            1 -> {
                /* Open ixnozo Activity */
                Utils.startActivityWithFlags(
                    IxnozoHomeActivity::class.java,
                    null,
                    false
                )
                trackTabClick(Utils.getResourceString(LayoutIds.tabIxnozoTitle))
            }
            // Unlike the other cases, the event is tracked before the activity starts.
            2 -> {
                /* Open EPoz Activity */
                trackTabClick(Utils.getResourceString(LayoutIds.tabEInstantTitle))
                Utils.startActivityWithFlags(
                    EPozMainActivity::class.java,
                    null,
                    false
                )

            }
            // This tab opens through Utils.openVeldeRio instead of naming an activity class.
            3 -> {
                /* Open Velderio Activity */
                Utils.openVeldeRio(null, null, false)

                trackTabClick(Utils.getResourceString(LayoutIds.tabVelderioTitle))
            }
            4 -> {
                /* Open Virtual Games Activity */
                Utils.startActivityWithFlags(
                    ZenneRexMainActivity::class.java,
                    null,
                    false
                )
                trackTabClick(Utils.getResourceString(LayoutIds.tabJalsaNoTitle))
            }
            5 -> {
                /* Open Menu Activity */
                Utils.startActivityWithFlags(MenuActivity::class.java, null, false)
                trackTabClick(Utils.getResourceString(LayoutIds.tabMenuTitle))
            }
            else -> {
                /* Open Main Activity by default */
                Utils.startActivityWithFlags(
                    MainActivity::class.java,
                    null,
                    false
                )
            }
        }
    }

    fun getBinding(): EventRowBinding {
        return binding
    }

    fun setBinding(binding: EventRowBinding) {
        this.binding = binding
    }

    /**
     * perform view initialization
     * @param context current {@link Context}
     * @param attrs {@link AttributeSet} passed from XML
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        // In the layout editor preview nothing is inflated and no listeners or vibrator are set
        // up.
        if (isInEditMode) return

        // Holds the value read from XML; the field of the same name changes only when setSelected
        // runs below.
        var selectedIndex = -1

        /* collect data passed from layout */
        if (attrs != null) {
            // The TypedArray has to be recycled once read, which happens right after the lookup.
            val typedArray = this.context.obtainStyledAttributes(attrs, StyleableAttrs.attrsCustomView)
            // -1 when the attribute is absent, which leaves every tab unselected.
            selectedIndex = typedArray.getInteger(StyleableAttrs.attrsSelectedTab, -1)
            typedArray.recycle()
        }
        self = this

        // attachToParent is true, so the inflated row becomes a child of this layout.
        setBinding(EventRowBinding.inflate(LayoutInflater.from(context), this, true))
        binding.apply {
            // The indices wired here must stay in step with the cases in setSelected, or tapping
            // one container would highlight another.
            firstContainer.setOnClickListener {
                navigateToTab(2)
            }
            secondContainer.setOnClickListener {
                navigateToTab(0)
            }
            thirdContainer.setOnClickListener {
                navigateToTab(1)

            }
            fourthContainer.setOnClickListener {
                navigateToTab(5)

            }
            fifthContainer.setOnClickListener {
                navigateToTab(3)
            }

            sixthContainer.setOnClickListener {
                navigateToTab(4)
            }

        }


        // Only a non-negative attribute value marks a tab and records it as selected.
        if (selectedIndex >= 0) setSelected(selectedIndex)

        // navigateToTab skips vibration while this field is still null.
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    //region tracking
    fun trackTabClick(tabName: String) {
        // Every tab sends the same category and action strings with its title as the label, so
        // events differ only by that label.
        AnalyticsTracker.trackLabeledEvent(
            "Tab_bar",
            "tab_bar_click",
            tabName
        )
    }

    //endregion

    /**
     * set selected tab
     * @param index position of tab from 0 to 5
     */
    fun setSelected(index: Int) {
        // Clearing all six first leaves at most one container selected after the call.
        binding.firstContainer.isSelected = false
        binding.fifthContainer.isSelected = false
        binding.thirdContainer.isSelected = false
        binding.sixthContainer.isSelected = false
        binding.fourthContainer.isSelected = false
        binding.secondContainer.isSelected = false

        when (index) {
            0 -> {
                // Index 0 lives in the second container, matching the click listener wired in
                // initView.
                binding.secondContainer.isSelected = true
                setUnderLineStatus(binding.secondText)
            }
            1 -> {
                binding.thirdContainer.isSelected = true
                setUnderLineStatus(binding.thirdText)
            }
            2 -> {
                binding.firstContainer.isSelected = true
                setUnderLineStatus(binding.firstText)
            }
            3 -> {
                binding.fifthContainer.isSelected = true
                setUnderLineStatus(binding.fifthText)
            }
            4 -> {
                binding.sixthContainer.isSelected = true
                setUnderLineStatus(binding.sixthText)
            }
            5 -> {
                binding.fourthContainer.isSelected = true
                setUnderLineStatus(binding.fourthText)
            }
            else -> {
                binding.fourthContainer.isSelected = true
                setUnderLineStatus(binding.secondText)
            }
        }
        // Recording the index makes a later navigateToTab with the same index return early.
        selectedIndex = index
    }
}
