/*
 * Builds a text-only tab that shows the sport name of its data object and marks selection by the
 * title color. getView inflates a new tab_sport_text_item layout on each call. setSelected, in
 * contrast, looks up titleText inside the view passed to it.
 */
package app.velderio.tabs

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.milavo.android.MyApplication
import com.milavo.android.models.VeldeRioTabItemData
import com.milavo.android.ui.views.tablayout.base.TabItem
import app.resources3.ColorResources
import app.resources3.IdResources
import app.resources3.LayoutResources

/**
 * The tag is the data object itself, so callers match tabs by VeldeRioTabItemData rather than by
 * a string.
 */
internal class SportNameTabItem(
    private val data: VeldeRioTabItemData
) : TabItem {

    /**
     * Holds the title of the most recently inflated view; setSelected does not use it.
     */
    private var titleView: AppCompatTextView? = null

    override fun getTitle() = ""

    override fun setSelected(selected: Boolean, itemView: View?) {
        val textView = itemView?.findViewById<AppCompatTextView>(IdResources.titleText)
        val colorRes = if (selected) ColorResources.primary else ColorResources.c_gray4
        // Selected tabs take primary and others take c_gray4; with a null itemView or a missing
        // titleText, nothing is changed.
        textView?.setTextColor(textView.context?.getColor(colorRes) ?: return)
    }

    override fun bindTitle(view: View?, text: String?) {
        // no-op
    }

    override fun getTag(): Any {
        return data
    }

    override fun getView(): View {
        val view = LayoutInflater.from(MyApplication.appContext)
            .inflate(LayoutResources.tab_sport_text_item, null)
        titleView = view.findViewById(IdResources.titleText)
        titleView?.text = data.sportName
        return view
    }
}
