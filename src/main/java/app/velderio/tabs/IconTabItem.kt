/*
 * Models an icon tab described by a VeldeRioTabItemData, which is also its tag. getView inflates a
 * new layout on each call and fills it from the data: a fixed icon resource or an image loaded
 * from iconPath, an optional separator, and an event count badge. setSelected remembers the state
 * and toggles the highlight and arrow inside whichever view it is given. A view built later
 * therefore starts with the matching highlight.
 */
package app.velderio.tabs

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.milavo.android.MyApplication
import com.milavo.android.models.VeldeRioTabItemData
import com.milavo.android.ui.views.tablayout.base.TabItem
import com.milavo.android.utils.Utils
import app.extensions.orDefault
import app.resources3.DrawableResources
import app.resources3.IdResources
import app.resources3.LayoutResources

internal class IconTabItem(
    private val data: VeldeRioTabItemData
) : TabItem {

    /**
     * Read by getView so that a freshly inflated view reflects the last selection.
     */
    private var selected = false
    private var separatorView: View? = null
    private var indicatorView: View? = null

    override fun getTitle() = ""

    override fun setSelected(selected: Boolean, itemView: View?) {
        this.selected = selected
        indicatorView = itemView

        // With a null itemView, the state and indicatorView are still updated but no view changes.
        itemView?.findViewById<View>(IdResources.highlightView)?.visibility = if (selected) View.VISIBLE else View.GONE
        indicatorView?.findViewById<AppCompatImageView>(IdResources.arrowImage)?.visibility =
            if (selected) View.VISIBLE else View.GONE
    }

    override fun bindTitle(view: View?, text: String?) {
        // no-op
    }

    override fun getTag(): Any {
        return data
    }

    override fun getView(): View {
        // Inflated with a null parent and not cached, so each call returns a separate view, and
        // separatorView is overwritten with the newest one.
        val view = LayoutInflater.from(MyApplication.appContext)
            .inflate(LayoutResources.layout_vertical_icon_tab_item, null)
        val iconImageView = view.findViewById<AppCompatImageView>(IdResources.iconImageView)
        val eventCountTextView = view.findViewById<AppCompatTextView>(IdResources.eventCountTextView)
        val eventCountContainer = view.findViewById<RelativeLayout>(IdResources.eventCountContainer)
        val highlightView = view.findViewById<View>(IdResources.highlightView)
        separatorView = view.findViewById(IdResources.separatorView)

        highlightView.setBackgroundResource(DrawableResources.highlightBackground)
        highlightView.visibility = if (selected) View.VISIBLE else View.GONE
        separatorView?.visibility = if (data.hasSeparator) View.VISIBLE else View.GONE

        if (data.iconResId != null) {
            iconImageView.setImageResource(data.iconResId.orDefault())
        } else {
            Utils.loadImage(iconImageView, data.iconPath)
        }

        // The badge appears only in betting phase 1 with a positive count. Phase 1 with 5 events
        // shows "5"; phase 2, or a count of 0, hides the container.
        if (data.bettingPhase == 1 && data.eventCount > 0) {
            eventCountTextView.text = data.eventCount.toString()
            eventCountContainer.visibility = View.VISIBLE
        } else {
            eventCountContainer.visibility = View.GONE
        }
        return view
    }
}
