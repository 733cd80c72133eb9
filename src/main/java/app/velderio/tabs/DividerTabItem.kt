/*
 * Models a text tab on a ConstraintTextBinding whose divider view shows only while the tab is
 * selected. setSelected also switches the title color between gray_text3 when selected and
 * text_color_1 otherwise. bindTitle writes the text into the same titleText.
 */
package app.velderio.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.tablayout.base.TabItem
import app.ui.binding.ConstraintTextBinding
import app.resources3.ColorResources

internal class DividerTabItem(
    private var tag: Any,
    private var text: String? = null) : TabItem {

    /**
     * Leaves text null, so getTitle returns an empty string.
     */
    constructor(tag: Any) : this(tag, null)

    private var context: Context = MyApplication.appContext
    /**
     * Inflated once on first access; every method works on this single view, not on the view
     * passed to setSelected.
     */
    private val binding = lazy {
        ConstraintTextBinding.inflate(LayoutInflater.from(context))
    }

    fun getBinding(): ConstraintTextBinding = binding.value

    override fun getTitle() = text.orEmpty()

    override fun setSelected(selected: Boolean, view: View?) {
        if (view == null) {
            return
        }

        val unselectedColor = ColorResources.text_color_1
        val selectedColor = ColorResources.gray_text3;
        val color = when (selected) {
            true -> ContextCompat.getColor(context, selectedColor)
            else -> ContextCompat.getColor(context, unselectedColor)
        }

        getBinding().dividerView.visibility = if (selected) View.VISIBLE else View.GONE
        getBinding().titleText.setTextColor(color)
    }

    override fun bindTitle(view: View, text: String) {
        getBinding().titleText.text = text
    }

    override fun getView(): View {
        return getBinding().root.rootView
    }

    override fun getTag(): Any {
        return tag
    }
}
