/*
 * Builds a tab, titled by its string tag, whose view comes from a ListFooterBinding inflated from
 * the application context. Selection recolors the divider background and the message text through
 * pickColor. Both take purple_500 when the tab is selected; otherwise the divider takes border and
 * the text takes secondary_text.
 */
package app.velderio.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.tablayout.base.TabItem
import app.ui.binding.ListFooterBinding
import app.resources3.ColorResources

internal class ColoredTabItem(
    private var tag: String
) : TabItem {

    private var context: Context = MyApplication.appContext
    /**
     * Inflated on the first getBinding call and reused after that, so getView, setSelected and
     * bindTitle all work on the same view.
     */
    private val binding = lazy {
        ListFooterBinding.inflate(LayoutInflater.from(context))
    }

    fun getBinding(): ListFooterBinding = binding.value

    override fun getTitle() = tag

    override fun setSelected(selected: Boolean, view: View?) {
        // The passed view is only checked for null; the styling goes to this item's own binding.
        if (view == null) {
            return
        }
        val current = getBinding()
        val unselect = ColorResources.border
        val textUnselect = ColorResources.secondary_text

        val bg = pickColor(selected, unselect)
        val text = pickColor(selected, textUnselect)
        current.apply {
            divider.setBackgroundColor(bg)
            messageText.setTextColor(text)
        }
    }

    override fun bindTitle(view: View?, text: String?) {
        getBinding().messageText.text = text
    }

    /**
     * For example, pickColor(false, ColorResources.border) resolves border, while any call with
     * true ignores other and resolves purple_500.
     */
    fun pickColor(selected: Boolean, other: Int): Int {
        return when (selected) {
            true -> ContextCompat.getColor(context, ColorResources.purple_500)
            else -> ContextCompat.getColor(context, other)
        }
    }

    override fun getTag(): Any {
        return tag
    }

    override fun getView(): View {
        return getBinding().root.rootView
    }
}
