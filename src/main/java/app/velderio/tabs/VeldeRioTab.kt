/*
 * Builds and restyles one sports tab from a VeldeRioTabItemData. getView inflates a fresh row from
 * the current activity and fills in the title, icon, phase tag, event count and separator.
 * setSelected stores the flag and restyles the title font, highlight and bottom line on whatever
 * view it is given. Both paths read the selected field, so a view built after setSelected already
 * shows the right state, and getTag hands back the data object so callers can map a tab to its
 * sport.
 */
package app.velderio.tabs

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources3.DrawableResources
import app.resources3.IdentifierResources
import app.resources3.ResourceIds
import app.resources3.ResourceIdsPrimary
import com.milavo.android.MyApplication
import com.milavo.android.models.VeldeRioTabItemData
import com.milavo.android.ui.views.tablayout.base.TabItem
import com.milavo.android.utils.Utils
import androidx.core.content.res.ResourcesCompat

/**
 * Represents a sports tab in the VeldeRio screen, showing the sport's name,
 * icon, betting phase tag and event count.
 *
 * All selection visuals are driven from `selected`.
 */
class VeldeRioTab(
    val sportData: VeldeRioTabItemData
) : TabItem {

    /**
     * This is the single source for selection styling: getView and setSelected both read it, and
     * setSelected keeps it even when no view is passed.
     */
    var selected: Boolean = false

    override fun getTitle(): String = sportData.sportName.orEmpty()

    /**
     * Picks the selected or regular font resource from the selected field and resolves it against
     * the current activity; the !! turns a null font result into an exception.
     */
    private fun getSelectedTypeface(): Typeface {
        val activity = MyApplication.currentActivity
        return if (selected)
            ResourcesCompat.getFont(activity, IdentifierResources.selectedFont)!!
        else
            ResourcesCompat.getFont(activity, IdentifierResources.regularFont)!!
    }

    override fun bindTitle(view: View?, title: String?) {
        // Nothing to bind
    }

    override fun setSelected(selected: Boolean, viewHolder: View?) {
        this.selected = selected

        // With a null view only the flag changes, and each child is looked up by id and skipped if
        // absent.
        viewHolder?.let { holder ->

            val titleView = holder.findViewById<AppCompatTextView>(ResourceIds.tabTitle)
            val topSelectedHighlight = holder.findViewById<android.view.View>(ResourceIds.tabHighlight)
            val bottomLine = holder.findViewById<android.view.View>(ResourceIds.tabBottomLine)

            titleView?.typeface = getSelectedTypeface()
            bottomLine?.visibility = if (selected) View.VISIBLE else View.GONE
            topSelectedHighlight?.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    override fun getTag(): Any = sportData

    override fun getView(): View {
        val view = LayoutInflater
            .from(MyApplication.currentActivity)
            .inflate(ResourceIdsPrimary.veldeRioTabItem, null)

        val titleTv = view.findViewById<AppCompatTextView>(ResourceIds.tabTitle)
        val countTv = view.findViewById<AppCompatTextView>(ResourceIds.tabCount)
        val layoutCount = view.findViewById<RelativeLayout>(ResourceIds.tabCountLayout)

        val iconIv = view.findViewById<AppCompatImageView>(ResourceIds.tabIcon)
        val tvInPlay = view.findViewById<AppCompatTextView>(ResourceIds.tabInPlay)

        val bottomLine = view.findViewById<android.view.View>(ResourceIds.tabBottomLine)
        val topSelectedHighlight = view.findViewById<android.view.View>(ResourceIds.tabHighlight)

        val separatorView = view.findViewById<RelativeLayout>(ResourceIds.tabSeparator)

        // Backgrounds
        topSelectedHighlight?.setBackgroundResource(DrawableResources.tabHighlightBackground)
        bottomLine?.setBackgroundResource(DrawableResources.tabBottomLineBackground)

        // Selection visuals driven by `selected`
        topSelectedHighlight?.visibility = if (selected) View.VISIBLE else View.GONE
        bottomLine?.visibility = if (selected) View.VISIBLE else View.GONE

        // Separator visibility
        separatorView?.visibility = if (sportData.hasSeparator) View.VISIBLE else View.GONE

        // Title
        titleTv?.text = sportData.sportName
        titleTv?.typeface = getSelectedTypeface()


        // Icon
        if (sportData.iconResId != null) {
            iconIv?.setImageResource(sportData.iconResId!!)
        } else {
            iconIv?.let { Utils.loadImage(it, sportData.iconPath) }
        }

        // Betting phase tag
        if (sportData.bettingPhase == 2) {
            tvInPlay?.visibility = View.VISIBLE
            tvInPlay?.text = "UM"
        }

        // Event count
        if (sportData.bettingPhase == 1 && sportData.eventCount > 0) {
            countTv?.text = sportData.eventCount.toString()
            layoutCount?.visibility = View.VISIBLE
        } else {
            layoutCount?.visibility = View.GONE
        }

        return view
    }
}
