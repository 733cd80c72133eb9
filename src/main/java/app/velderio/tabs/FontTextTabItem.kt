/*
 * Models a text tab on a TextPairBinding where only secondText is styled and titled. The
 * constructor's selected flag fixes the accent once: blue text on the red oval when it is set,
 * white text on the gray oval otherwise. On each selection change, setSelected swaps the typeface
 * between bold and medium through typefaceFor. It then sets either the accent background or the
 * primary resource, and uses text_deselected for the text when the tab is not selected.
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
import app.ui.binding.TextPairBinding
import app.extensions.valueOrDefault
import app.resources3.ColorResources
import app.resources3.DrawableResources
import app.resources3.IdentifierResources

internal class FontTextTabItem(
    private var tag: Any,
    private var text: String? = null,
    private var selected: Boolean? = null
) : TabItem {

    constructor(tag: Any) : this(tag, null, null)

    private var context: Context = MyApplication.appContext
    /**
     * Resolved on first use from the constructor flag via valueOrDefault and kept for the life of
     * the object.
     */
    private val selectedColorLazy = lazy {
        when (selected.valueOrDefault()) {
            true -> ColorResources.blue
            else -> ColorResources.white
        }
    }
    private val binding = lazy {
        TextPairBinding.inflate(LayoutInflater.from(context))
    }

    fun getBinding(): TextPairBinding = binding.value
    fun selectedColor(): Int = selectedColorLazy.value

    override fun getTitle() = text.orEmpty()

    override fun setSelected(selected: Boolean, view: View?) {
        if (view == null) {
            return
        }

        val deselectedColor = ColorResources.text_deselected
        var selectedBackground = DrawableResources.new_bg_count_gray_oval

        // Here this.selected reads the constructor flag; the bare selected is the current
        // selection state.
        if (this.selected.valueOrDefault()) {
            selectedBackground = DrawableResources.new_bg_count_red_oval
        }

        val color = when (selected) {
            true -> ContextCompat.getColor(context, selectedColor())
            else -> ContextCompat.getColor(context, deselectedColor)
        }

        getBinding().secondText.typeface = typefaceFor(selected)

        val titleText = getBinding().secondText
        when (selected) {
            true -> titleText.setBackgroundResource(selectedBackground)
            else -> titleText.setBackgroundResource(ColorResources.primary)
        }
        titleText.setTextColor(color)
    }

    override fun bindTitle(view: View, text: String) {
        getBinding().secondText.text = text
    }

    override fun getView(): View {
        return getBinding().root.rootView
    }

    override fun getTag(): Any {
        return tag
    }

    /**
     * Returns the bold face for a selected tab and the medium face otherwise, typed as the
     * nullable Typeface that getFont gives.
     */
    fun typefaceFor(selected: Boolean): Typeface? {
        return if (selected) {
            ResourcesCompat.getFont(context, IdentifierResources.aglerighttsans_bold)
        } else {
            ResourcesCompat.getFont(context, IdentifierResources.aglerighttsans_medium)
        }
    }
}
