/*
 * Models an icon-only tab backed by an IconItemBinding: its title is always empty and bindTitle
 * does nothing. On selection the separator switches between separator_selected and border colors.
 * The icon background is then reapplied from the tag through getBackgroundForTag.
 */
package app.velderio.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.tablayout.base.TabItem
import app.ui.binding.IconItemBinding
import app.resources3.ColorResources
import app.resources3.DrawableResources

internal class CouponTabItem(
    private var tag: String
) : TabItem {

    private var context: Context = MyApplication.appContext
    private val binding = lazy {
        IconItemBinding.inflate(LayoutInflater.from(context))
    }

    fun getBinding(): IconItemBinding = binding.value

    override fun getTitle() = ""

    override fun setSelected(selected: Boolean, view: View?) {
        if (view == null) {
            return
        }

        val unselect = ColorResources.border
        val select = ColorResources.separator_selected
        val separatorColor = if (selected) {
            ContextCompat.getColor(context, select)
        } else {
            ContextCompat.getColor(context, unselect)
        }

        val current = getBinding()
        current.separator.setBackgroundColor(separatorColor)
        // This is set only inside setSelected, so the drawable appears only after setSelected has
        // run with a non-null view.
        current.iconView.setBackgroundResource(getBackgroundForTag())
    }

    override fun bindTitle(view: View?, text: String?) {
        // ignore
    }

    fun getBackgroundForTag(): Int {
        // Maps WON_COUPON, ALL_COUPON and POPULAR_USER to their drawables. Any other tag gives 0,
        // which setBackgroundResource treats as removing the background.
        return when (tag) {
            "WON_COUPON" -> DrawableResources.won_coupon_tab
            "ALL_COUPON" -> DrawableResources.all_coupon_tab
            "POPULAR_USER" -> DrawableResources.popular_user_tab
            else -> 0
        }
    }

    override fun getTag(): Any {
        return tag
    }

    override fun getView(): View {
        return getBinding().root.rootView
    }
}
