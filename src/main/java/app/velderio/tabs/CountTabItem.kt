/*
 * Models a tab on an inflated IconTextItemBinding2 that shows an icon for the tag "SAVED" and
 * otherwise a text, which serves as both title and badge count. The constructor's selected flag is
 * fixed at creation and picks the accent: blue text on the red oval when it is set, white text on
 * the gray oval otherwise. setSelected applies that accent when the tab is selected, and the
 * deselected oval with text_deselected otherwise. setBadgeCount and setCount write into the same
 * titleText that bindTitle fills.
 */
package app.velderio.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.tablayout.base.TabItem
import app.ui.binding.IconTextItemBinding2
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.resources3.ColorResources
import app.resources3.DrawableResources

internal class CountTabItem(
    private var tag: Any,
    private var text: String? = null,
    private var selected: Boolean? = null
) : TabItem {

    constructor(tag: Any) : this(tag, null, null)

    private var context: Context = MyApplication.appContext
    /**
     * Evaluated once, on first use, from the constructor flag through valueOrDefault.
     */
    private val selectedColorLazy = lazy {
        when (selected.valueOrDefault()) {
            true -> ColorResources.blue
            else -> ColorResources.white
        }
    }
    private val binding = lazy {
        IconTextItemBinding2.inflate(LayoutInflater.from(context))
    }

    // The saved tab shows an icon instead of the title
    init {
        // Runs during construction and forces the binding to inflate at once. It must stay below
        // the binding property, since Kotlin runs initializers in declaration order.
        getBinding().iconView.setVisibility(if (getTag() == "SAVED") View.VISIBLE else View.GONE)
        getBinding().titleText.setVisibility(if (getTag() == "SAVED") View.GONE else View.VISIBLE)
    }

    fun getBinding(): IconTextItemBinding2 = binding.value
    private fun selectedColor(): Int = selectedColorLazy.value

    override fun getTitle() = text.orEmpty()

    override fun setSelected(selected: Boolean, view: View?) {
        if (view == null) {
            return
        }

        val deselectedColor = ColorResources.text_deselected
        var selectedBackground = DrawableResources.new_bg_count_gray_oval

        // this.selected is the constructor flag, not the selection parameter that shadows it.
        if (this.selected.valueOrDefault()) {
            selectedBackground = DrawableResources.new_bg_count_red_oval
        }

        val color = when (selected) {
            true -> ContextCompat.getColor(context, selectedColor())
            else -> ContextCompat.getColor(context, deselectedColor)
        }

        val root = getBinding().root
        when (selected) {
            true -> root.setBackgroundResource(selectedBackground)
            else -> root.setBackgroundResource(DrawableResources.new_bg_deselected_oval)
        }
        getBinding().titleText.setTextColor(color)
    }

    override fun bindTitle(view: View, text: String) {
        getBinding().titleText.text = text
    }

    override fun getTag(): Any {
        return tag
    }

    override fun getView(): View {
        return getBinding().root.rootView
    }

    fun setBadgeCount(badgeCount: Int?) {
        val countText= getBinding().titleText
        // Counts at or below zero hide the text: setBadgeCount(3) shows "3", while
        // setBadgeCount(0) hides the view but still writes "0".
        countText.visibility = if (badgeCount.orDefault() > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        countText.text = badgeCount.orDefault().toString()
    }

    fun setCount(count: Int?) {
        setBadgeCount(count)
    }

}
