/*
 * Models the same market tab as MarketTabItem, but on a LinearItemBinding2 and with the
 * backgrounds applied to contentLayout. A tag of -2 makes it an icon tab, and any other Int tag
 * makes it a text tab. setSelected restyles the icon selection, typeface, background and title
 * color each time it is called. Every helper besides getBinding is private.
 */
package app.velderio.tabs

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.tablayout.base.TabItem
import app.ui.binding.LinearItemBinding2
import app.resources3.ColorResources
import app.resources3.DrawableResources
import app.resources3.IdentifierResources

class MarketTabItemLite(
    private var tag: Any,
    private var text: String?,
    private val isMenuItem: Boolean
) : TabItem {

    private var selected = false
    private var context: Context = MyApplication.appContext
    /**
     * Inflated on the first getBinding call, so the view returned by getView is the same one that
     * setSelected and bindTitle change.
     */
    private val binding = lazy {
        LinearItemBinding2.inflate(LayoutInflater.from(context))
    }

    fun getBinding(): LinearItemBinding2 = binding.value

    override fun getTitle() = text.orEmpty()

    // A tag of -2 shows the icon instead of the title
    override fun setSelected(selected: Boolean, tabItem: View) {
        this.selected = selected

        // The tag must hold an Int, or the cast throws ClassCastException before any styling is
        // done.
        getBinding().iconImage.visibility = if ((tag as Int) == -2) View.VISIBLE else View.GONE
        getBinding().iconImage.isSelected = selected

        getBinding().titleText.visibility = if ((tag as Int) == -2) View.GONE else View.VISIBLE
        getBinding().titleText.typeface = typefaceFor(selected)

        getBinding().contentLayout.setBackgroundResource(
            if (selected) getSelectedBackgroundRes() else DrawableResources.market_tab_deselected
        )
        // Both branches end at primary, since getSelectedTextColor returns it, so only the
        // typeface and background mark the selection.
        getBinding().titleText.setTextColor(ContextCompat.getColor(context, if (selected) getSelectedTextColor() else ColorResources.primary))
    }

    override fun bindTitle(view: View, text: String) {
        getBinding().titleText.text = text
    }

    override fun getView(): View {
        return getBinding().root.rootView
    }

    private fun getSelectedBackgroundRes(): Int {
        return if (isMenuItem) DrawableResources.market_tab_menu_selected else DrawableResources.market_tab_selected
    }

    private fun getSelectedTextColor(): Int {
        return ColorResources.primary
    }

    private fun typefaceFor(selected: Boolean): Typeface? {
        return if (selected) {
            ResourcesCompat.getFont(context, IdentifierResources.aglerighttsans_bold)
        } else {
            ResourcesCompat.getFont(context, IdentifierResources.aglerighttsans_medium)
        }
    }

    override fun getTag(): Any {
        return tag
    }
}
