/*
 * Builds a tab whose icon and title are fixed rather than taken from the sport data, and keeps
 * references to its child views so later calls can restyle them. getView must run first, because
 * it records the current activity as the context and caches the views. getTitle, getTypeface,
 * setSelected and bindTitle dereference those with !!. Selection state lives in selected and is
 * applied both when the view is built and on each setSelected call.
 */
package app.velderio.tabs

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources3.DrawableResources
import app.resources3.IdentifierResources
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.ResourceIdsPrimary
import com.milavo.android.MyApplication
import com.milavo.android.models.VeldeRioTabItemData
import com.milavo.android.ui.views.tablayout.base.TabItem
import androidx.core.content.res.ResourcesCompat

/**
 * Holder-based tab item with a fixed icon and title; the title can be
 * replaced through bindTitle().
 */
class VeldeRioTabHolder(
    val sportData: VeldeRioTabItemData
) : TabItem {

    /**
     * Set only by getView; getTitle and the font lookup throw if they run before it.
     */
    var context: Context? = null

    var titleView: AppCompatTextView? = null
    var iconView: AppCompatImageView? = null
    var badgeContainer: RelativeLayout? = null
    var highlightView: View? = null
    var dividerView: View? = null
    var separatorView: RelativeLayout? = null

    var selected: Boolean = false
    /**
     * These two are backgrounds for separate views, the highlight and the bottom divider, rather
     * than alternatives swapped on selection.
     */
    val selectedBackground: Int = DrawableResources.tabHighlightBackground
    val unselectedBackground: Int = DrawableResources.tabBottomLineBackground

    private fun getTypeface(selected: Boolean): Typeface {
        return if (selected) {
            ResourcesCompat.getFont(context!!, IdentifierResources.selectedFont)!!
        } else {
            ResourcesCompat.getFont(context!!, IdentifierResources.regularFont)!!
        }
    }

    override fun getTitle(): String =
        context!!.getString(LayoutIds.eventTabTitle)

    /**
     * Restyles the cached children of the last view built by getView, not the passed view.
     */
    override fun setSelected(selected: Boolean, tabItem: View) {
        this.selected = selected
        titleView!!.typeface = getTypeface(selected)
        dividerView!!.visibility = if (selected) View.VISIBLE else View.GONE
        highlightView!!.visibility = if (selected) View.VISIBLE else View.GONE
    }

    /**
     * Writes the title into the cached title view from getView rather than into the given view.
     */
    override fun bindTitle(view: View, title: String) {
        titleView!!.text = title
    }

    override fun getTag(): Any = sportData

    override fun getView(): View {
        val ctx = MyApplication.currentActivity.also { context = it }

        val view = LayoutInflater.from(ctx).inflate(ResourceIdsPrimary.veldeRioTabItem, null)

        titleView = view.findViewById(ResourceIds.tabTitle)
        badgeContainer = view.findViewById(ResourceIds.tabCountLayout)
        iconView = view.findViewById(ResourceIds.tabIcon)
        highlightView = view.findViewById(ResourceIds.tabHighlight)
        dividerView = view.findViewById(ResourceIds.tabBottomLine)
        separatorView = view.findViewById(ResourceIds.tabSeparator)

        // Backgrounds
        highlightView?.setBackgroundResource(selectedBackground)
        dividerView?.setBackgroundResource(unselectedBackground)

        // Selection state
        highlightView?.visibility = if (selected) View.VISIBLE else View.GONE
        dividerView?.visibility = if (selected) View.VISIBLE else View.GONE

        // Separator visibility
        separatorView?.visibility = if (sportData.hasSeparator) View.VISIBLE else View.GONE

        // Icon
        iconView?.setImageResource(DrawableResources.eventTabIcon)

        // Title
        titleView?.text = "D\u00c7 2026"

        return view
    }
}
